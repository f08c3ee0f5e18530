/*
 * Shortens an MD5 digest to 16 hex digits.
 */
package org.com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignUtil {

    /**
     * The 16 middle hex digits of the MD5 of the string's UTF-8 bytes, "" when it can't be made.
     */
    public static String MD5_16(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a negative byte as its unsigned value, so -1 becomes ff and every
                // byte keeps exactly two digits.
                hex.append(String.format("%02x", b));
            }
            // The 16-byte digest gives 32 hex digits; substring(8, 24) keeps digits 8 to 23, that
            // is bytes 4 to 11.
            return hex.substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
