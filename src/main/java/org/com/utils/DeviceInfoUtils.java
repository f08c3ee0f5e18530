/*
 * Reads the Wi-Fi MAC address by a method chosen from the API level, and reads package details
 * (first install time, package name, label) through the FeedPigApp application instance. MAC
 * lookup uses WifiManager below API 23, the wlan0 sysfs file on API 23, and the wlan0 network
 * interface from API 24 on. Failure paths mostly return "02:00:00:00:00:00", but getMacDefault
 * returns null without connection info and getMacFromHardware returns "" when wlan0 has no
 * hardware address. The package getters return "" when the lookup throws.
 */
package org.com.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.com.FeedPigApp;

public class DeviceInfoUtils {
    private static String getMacDefault(Context context) {
        // Returned when there is no context or no WifiManager.
        String mac = "02:00:00:00:00:00";
        if (context == null) {
            return mac;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info = null;
        try {
            // Exceptions are swallowed; info then stays null and the method returns null instead
            // of the default string.
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // Uppercased with an English locale, so the result does not depend on the device
            // language.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    private static String getMacFromFile() {
        String mac = "02:00:00:00:00:00";
        // Takes only the first line of the file; try-with-resources closes the reader, and any
        // failure keeps the default.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            mac = reader.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 counts; if none exists, the loop ends and the
                // default string is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is removed afterwards. Example: bytes 0x0A and 0xFF give "0A:FF".
                    macBuilder.append(String.format("%02X:", b));
                }
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                return macBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacAddress(Context context) {
        String mac = "02:00:00:00:00:00";
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            mac = getMacFromFile();
        } else if (Build.VERSION.SDK_INT >= 24) {
            mac = getMacFromHardware();
        }
        return mac;
    }

    public static String getInstallTime() {
        try {
            PackageInfo pInfo = FeedPigApp.getApp().getPackageManager()
                    .getPackageInfo(FeedPigApp.getApp().getPackageName(), 0);
            // firstInstallTime in milliseconds, returned as a decimal string.
            return pInfo.firstInstallTime + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPackageName() {
        try {
            PackageInfo pInfo = FeedPigApp.getApp().getPackageManager()
                    .getPackageInfo(FeedPigApp.getApp().getPackageName(), 0);
            return pInfo.packageName + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getName() {
        String name = "";
        try {
            PackageInfo pInfo = FeedPigApp.getApp().getPackageManager()
                    .getPackageInfo(FeedPigApp.getApp().getPackageName(), 0);
            int labelRes = pInfo.applicationInfo.labelRes;
            // If the label is not a string resource, labelRes is 0 and getString throws; that is
            // caught and "" is returned.
            name = FeedPigApp.getApp().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
}
