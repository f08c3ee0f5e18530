package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

/**
 * Stand-in for the OAID provider, the phone maker's id service: an OAID made once and kept, handed
 * to the listener at once.
 */
public class MdidSdkHelper {
    private static final String PREFS = "mdid";
    private static final String KEY_OAID = "oaid";

    /**
     * Returns 0: the request was answered.
     */
    public static int InitSdk(Context context, IIdentifierListener listener) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_OAID, null);
        if (stored == null) {
            // Here the OAID is a random UUID in app preferences, whereas a real OAID comes from
            // the system.
            stored = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_OAID, stored).apply();
        }
        final String oaid = stored;
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
