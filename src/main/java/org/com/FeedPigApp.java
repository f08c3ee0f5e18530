/*
 * Process-wide setup: keeps the instance for getApp, starts the analytics and ad SDKs, and on API
 * 29 and above asks MiitHelper for the OAID and saves it in SPManager under the key oaid.
 */
package org.com;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import androidx.annotation.NonNull;

import org.com.sdk.TTAdManagerHolder;
import org.com.utils.MiitHelper;
import org.com.utils.SPManager;

public class FeedPigApp extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK init, so code reached from those calls can already use getApp.
        app = this;
        TalkingDataUtils.init(this);
        TTAdManagerHolder.init(this);
        // Any exception from the OAID lookup is printed and ignored, so startup goes on without a
        // stored oaid.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(@NonNull String oaid) {
                        Log.i("json", "oaid = " + oaid);
                        SPManager.putValue("oaid", oaid);
                    }
                });
                Log.i("json", "oaid = 获取OAID");
                miitHelper.getDeviceIds(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so secondary dex classes are loadable when the
        // SDKs start.
        MultiDex.install(base);
    }


    private static FeedPigApp app;

    public static FeedPigApp getApp() {
        return app;
    }
}
