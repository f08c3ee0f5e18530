/*
 * Initialises the ad SDK once per process and hands out its manager. The static sInit flag gates
 * both: init runs the SDK setup only on its first call, and get refuses to return a manager until
 * that call has happened.
 */
package org.com.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melvilia.flybird.R;

/**
 * 广告 SDK 初始化，只初始化一次
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * init must have run first; FeedPigApp.onCreate calls it.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_TT_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }
}
