/*
 * Small device and app queries that turn failures into 0, plus a shortcut to the system
 * app-details screen.
 */
package org.com.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.com.FeedPigApp;

public class CommonUtils {

    /**
     * 1 when a SIM card is ready, else 0.
     */
    public static int hasSimCard() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) FeedPigApp.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            // Absent, locked or unknown SIM states all fall through to 0, as does any exception
            // from the service lookup.
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * First install time in milliseconds since the epoch, 0 when it can't be read.
     */
    public static long getAppInstallTime() {
        try {
            // Text that isn't a plain decimal long, null included, makes parseLong throw, and the
            // method then returns 0.
            return Long.parseLong(DeviceInfoUtils.getInstallTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getAppName() {
        return DeviceInfoUtils.getName();
    }

    /**
     * 打开应用详情设置页
     */
    public static void launchAppDetailsSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The URI comes out as package:<name>, e.g. package:com.melvilia.flybird, the form the
        // settings screen reads.
        intent.setData(Uri.fromParts("package", packageName, null));
        context.startActivity(intent);
    }
}
