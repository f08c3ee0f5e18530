package com.melvilia.dyid.sdk.openapi;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device-id SDK: an id made once and kept in the app's preferences.
 */
public class DyIdApi {
    private static final String PREFS = "dyid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final DyIdApi sApi = new DyIdApi();

    public static DyIdApi getApi() {
        return sApi;
    }

    public synchronized String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
