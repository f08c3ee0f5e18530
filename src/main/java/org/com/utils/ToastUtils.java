/*
 * Shows long toasts from any thread by posting each one to the main looper with the application
 * context.
 */
package org.com.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.com.FeedPigApp;

public class ToastUtils {

    /**
     * 长吐司；可在任意线程调用，吐司总在主线程显示
     */
    public static void showLong(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FeedPigApp.getApp(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
