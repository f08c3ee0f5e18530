/*
 * Gathers device identifiers from several sources and merges them into one JSON object. The
 * sources are telephony IDs per SIM slot and by default, reached through reflection or the direct
 * API, an OAID read from SPManager, an SDK device ID that is hashed and altered, and the Android
 * ID. Each getter catches its exceptions and returns an empty string, so getDeviceIds can test
 * every value with TextUtils.isEmpty. Sources are checked in a fixed order, and a value already
 * taken by an earlier source is not stored again.
 */
package org.com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melvilia.dyid.sdk.openapi.DyIdApi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceIdUtils {
    /**
     * Looks up getDeviceId(int) on the runtime class of the telephony manager. A missing method, a
     * null manager or a failed invocation gives ""; a null result from the call is returned as
     * null, which getDeviceIds also treats as empty.
     */
    public static String getDeviceId(Context context, int slotId) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            Method getDeviceIdMethod = telephonyClass.getMethod("getDeviceId", int.class);
            return (String) getDeviceIdMethod.invoke(telephony, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective lookup as getDeviceId(Context, int), but for getImei(int), with the same ""
     * or null outcomes.
     */
    public static String getImei(Context context, int slotId) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            Method getImeiMethod = telephonyClass.getMethod("getImei", int.class);
            return (String) getImeiMethod.invoke(telephony, slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Direct call without reflection. The annotation only silences lint; a missing permission
     * still throws, and that is caught and turned into "".
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses reflection for the no-argument getImei, so a platform without that method gives ""
     * instead of failing to link.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = telephonyManager.getClass().getMethod("getImei");
            return (String) getImeiMethod.invoke(telephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The order of the checks below decides which key a shared value lands under. Example: if slot
     * 0's device ID and slot 0's IMEI are both "A", key "1" holds "A" and key "3" is absent.
     */
    public static JSONObject getDeviceIds(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            String deviceId0 = getDeviceId(context, 0);
            String deviceId1 = getDeviceId(context, 1);
            String imei0 = getImei(context, 0);
            String imei1 = getImei(context, 1);
            String deviceId = getDeviceId(context);
            String imei = getImei(context);
            // The OAID is only read here from SPManager under "oaid"; an absent entry is treated
            // as empty.
            String oaid = SPManager.getValue("oaid", "");
            String dyDeviceId = getDyId(context);
            String deviceIdSetting = getAndroidId(context);
            // Each distinct id is stored under its type number (1-9)
            List<String> otherIds = new ArrayList<>();
            if (!TextUtils.isEmpty(deviceId0) && !otherIds.contains(deviceId0)) {
                otherIds.add(deviceId0);
                jsonObject.put(String.valueOf(1), deviceId0);
            }
            if (!TextUtils.isEmpty(deviceId1) && !otherIds.contains(deviceId1)) {
                otherIds.add(deviceId1);
                jsonObject.put(String.valueOf(2), deviceId1);
            }
            if (!TextUtils.isEmpty(imei0) && !otherIds.contains(imei0)) {
                otherIds.add(imei0);
                jsonObject.put(String.valueOf(3), imei0);
            }
            if (!TextUtils.isEmpty(imei1) && !otherIds.contains(imei1)) {
                otherIds.add(imei1);
                jsonObject.put(String.valueOf(4), imei1);
            }
            if (!TextUtils.isEmpty(deviceId) && !otherIds.contains(deviceId)) {
                otherIds.add(deviceId);
                jsonObject.put(String.valueOf(5), deviceId);
            }
            if (!TextUtils.isEmpty(imei) && !otherIds.contains(imei)) {
                otherIds.add(imei);
                jsonObject.put(String.valueOf(6), imei);
            }
            if (!TextUtils.isEmpty(oaid) && !otherIds.contains(oaid)) {
                otherIds.add(oaid);
                jsonObject.put(String.valueOf(7), oaid);
            }
            if (!TextUtils.isEmpty(dyDeviceId) && !otherIds.contains(dyDeviceId)) {
                otherIds.add(dyDeviceId);
                jsonObject.put(String.valueOf(8), dyDeviceId);
            }

            if (!TextUtils.isEmpty(deviceIdSetting) && !otherIds.contains(deviceIdSetting)) {
                otherIds.add(deviceIdSetting);
                jsonObject.put(String.valueOf(9), deviceIdSetting);
            }
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception an empty object is returned rather than the partly filled one.
        return new JSONObject();
    }

    public static String getAndroidId(Context context) {
        try {
            // Reads the ANDROID_ID key through Settings.System; the result may be null, which
            // getDeviceIds skips.
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDyId(Context context) {
        // The SDK device ID is reduced with SignUtil.MD5_16 and then altered below, so this value
        // differs from the raw ID that HttpHeaderUtil sends as utdid.
        String dyId = DyIdApi.getApi().getDeviceId(context);
        dyId = SignUtil.MD5_16(dyId);
        if (!TextUtils.isEmpty(dyId) && dyId.length() > 9) {
            String prefix = dyId.substring(0, 9);
            String suffix = dyId.substring(9);
            // Inserts the character "1" after the first nine characters. Example:
            // "abcdefghijklmnop" becomes "abcdefghi1jklmnop". Values of nine characters or fewer
            // are returned unchanged.
            dyId = prefix + 1 + suffix;
        }
        return dyId;
    }
}
