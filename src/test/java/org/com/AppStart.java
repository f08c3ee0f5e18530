/*
 * Runs one launch of the Android side, from the splash screen into the next activity, and prints
 * what happened without asserting anything. It lets the splash finish its queued work, grants
 * whatever permissions it asked for and answers the request. It then starts the activity the
 * splash launched and dumps the whole log, plus the class left in front.
 */
package org.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.com.tetris.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start (README): the Android host's part of a launch, run alone by `mvn test -Dtest=AppStart`;
 * the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The app from the manifest is already created; launch the launcher and let the splash ad end.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // runToEndOfTasks also runs delayed posts, so timed splash steps complete without real
        // waiting.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        // The user allows what is asked.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] grantResults = new int[request.requestedPermissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            // The shadow grant changes what permission checks report, and this call delivers the
            // answer the way the system would.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        }

        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The next activity is taken from the intent's component class, so the run follows
        // wherever the splash goes; it expects the splash to have started one by now.
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity front = Robolectric.buildActivity(next, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        System.out.println("In front: " + front.getClass().getName());
    }
}
