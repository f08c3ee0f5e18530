/*
 * Builds the device and app details sent as request header info, kept in one static map. Each
 * entry is filled only when its key is missing, so the first call fixes most values until clear()
 * empties the map. device_ids and xposed are computed again on every call and overwrite the
 * earlier entries. The three getters turn the map into JSON, and one of them Base64-encodes that
 * JSON.
 */
package org.com.utils;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.melvilia.dyid.sdk.openapi.DyIdApi;
import com.melvilia.flybird.BuildConfig;

import java.util.HashMap;
import java.util.Map;

import org.com.FeedPigApp;
import org.json.JSONObject;

public class HttpHeaderUtil {
    /**
     * Shared, publicly writable cache; whatever is in it is reused by every later call.
     */
    public static Map<String, String> map = new HashMap<>();

    public static Map<String, String> getHeaderInfoMap() {
        Context context = FeedPigApp.getApp();
        // One try block covers all cached fields. An exception stops the remaining fields for this
        // call only; their keys stay missing, so the next call tries them again.
        try {

            if (!map.containsKey("utdid")) {
                // Raw SDK device ID, without the hashing that DeviceIdUtils.getDyId applies.
                String deviceId = DyIdApi.getApi().getDeviceId(
                        context);
                map.put("utdid", deviceId);
            }


            if (!map.containsKey("app_id")) {
                String appId = "YOUR_APP_ID";
                map.put("app_id", appId);
            }

            if (!map.containsKey("device_type")) {
                map.put("device_type", "1");
            }


            if (!map.containsKey("ppi")) {
                int width = ScreenUtils.getScreenWidth(context);
                int height = ScreenUtils.getScreenHeight(context);
                // Stored as "width*height", for example "1080*2340".
                map.put("ppi", width + "*" + height);
            }

            if (!map.containsKey("boottime")) {
                // Milliseconds since boot at the first call; the value is cached and not updated
                // on later calls.
                String bootTime = SystemClock.elapsedRealtime() + "";
                map.put("boottime", bootTime);
            }
            if (!map.containsKey("sim")) {
                int sim = CommonUtils.hasSimCard();
                map.put("sim", sim + "");
            }
            if (!map.containsKey("network")) {
                map.put("network", NetworkUtils.getNetworkState(context) + "");
            }
            if (!map.containsKey("installtime")) {
                long appInstallTime = CommonUtils.getAppInstallTime();
                map.put("installtime", appInstallTime + "");
            }

            if (!map.containsKey("appname")) {
                map.put("appname", CommonUtils.getAppName());
            }

            if (!map.containsKey("osversion")) {
                map.put("osversion", Build.VERSION.RELEASE);
            }
            if (!map.containsKey("phonemodel")) {
                map.put("phonemodel", Build.MODEL);
            }

            if (!map.containsKey("os")) {
                map.put("os", Build.BRAND);
            }
            if (!map.containsKey("packagename")) {
                map.put("packagename", BuildConfig.APPLICATION_ID);
            }


            if (!map.containsKey("versioncode")) {
                map.put("versioncode", BuildConfig.VERSION_CODE + "");
            }
            if (!map.containsKey("versionname")) {
                map.put("versionname", BuildConfig.VERSION_NAME);
            }
            if (!map.containsKey("channel")) {
                map.put("channel", BuildConfig.UMENG_CHANNEL);
            }
            if (!map.containsKey("mac")) {
                String macAddress = DeviceInfoUtils.getMacAddress(context);
                map.put("mac", macAddress);
            }

            if (!map.containsKey("app_name")) {
                String appName = DeviceInfoUtils.getName();
                map.put("app_name", appName);
            }

            if (!map.containsKey("package_name")) {
                String packageName = DeviceInfoUtils.getPackageName();
                map.put("package_name", packageName);
            }

            if (!map.containsKey("install_time")) {
                String installTime = DeviceInfoUtils.getInstallTime();
                map.put("install_time", installTime);
            }

            if (!map.containsKey("devicekey")) {
                // May store null if the setting is unavailable.
                String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                map.put("devicekey", androidId);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a separate try so that a failure above does not skip these two entries; both are
        // refreshed on every call.
        try {
            JSONObject jsonObject = DeviceIdUtils.getDeviceIds(context);
            map.put("device_ids", jsonObject.toString());
            map.put("xposed", XPosedUtil.getXposedVersion() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getHeaderInfoJsonString() {
        String headerInfoJsonString = "";
        try {
            JSONObject jsonObject = new JSONObject(getHeaderInfoMap());
            headerInfoJsonString = jsonObject.toString();
            // Logs the full JSON under the tag "设备" each time this variant is used.
            Log.e("设备", headerInfoJsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headerInfoJsonString;
    }


    public static String getHeaderInfoString() {
        String headerInfoString = "";
        try {
            // Same JSON as getHeaderInfoJsonString, without logging.
            JSONObject jsonObject = new JSONObject(getHeaderInfoMap());
            headerInfoString = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headerInfoString;
    }


    public static String getHeaderInfoJsonStringBase64() {
        String headerInfoJsonStringBase64 = "";
        try {
            String headerInfoJsonString = getHeaderInfoJsonString();
            // Uses the platform default charset for the bytes; NO_WRAP keeps the output on one
            // line so it can be used as a single header value.
            headerInfoJsonStringBase64 = Base64.encodeToString(headerInfoJsonString.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headerInfoJsonStringBase64;
    }

    public static void clear() {
        if (map != null) {
            // After clearing, the next getHeaderInfoMap call collects every field again.
            map.clear();
        }
    }
}
