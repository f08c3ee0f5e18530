/*
 * Checks how SplashActivity moves from its splash ad to the game, depending on permissions. Tests
 * either set the splash up fully and run the main looper so the ad ends, or only create it and
 * feed onRequestPermissionsResult directly. The outcome is read from the started intents, the
 * finishing flag, the latest alert dialog and the latest toast.
 */
package org.com.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.melvilia.flybird.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * The order the splash requests them in; answer() passes its results in this same order.
     */
    private static final String[] ALL = {READ, WRITE, PHONE, LOCATION};

    /**
     * Grants all but location, which is enough for the splash to go straight to the game.
     */
    private static void grantForced() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE, PHONE);
    }

    private static boolean startedGame(ShadowActivity splash) {
        // Consumes every started intent, so a second call sees only intents started after the
        // first.
        for (Intent intent = splash.getNextStartedActivity(); intent != null; intent = splash.getNextStartedActivity()) {
            if (intent.getComponent() != null && AppActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashAdEndsInGameWhenPermissionsAreGranted() {
        grantForced();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup the splash ad view is already in the container and the game hasn't
        // started yet.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        assertFalse(startedGame(shadowOf(splash)));

        // Running even delayed tasks lets the splash ad end, which starts the game and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        assertTrue(startedGame(shadowOf(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdEndAsksForPermissionsWhenMissing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Without grants, the end of the ad leads to a request with code 0 for all four
        // permissions, and the splash stays open.
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(ALL), Arrays.asList(request.requestedPermissions));
        assertFalse(startedGame(shadowOf(splash)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashLoadErrorToastsAndGoesOn() throws Exception {
        grantForced();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        Field codeId = SplashActivity.class.getDeclaredField("mCodeId");
        codeId.setAccessible(true);
        // The field is set on the instance before setup, so onCreate already loads with the empty
        // code id.
        codeId.set(controller.get(), "");
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(startedGame(shadowOf(controller.get())));
        // The load error is shown as a toast, and the game still starts.
        assertEquals("ad code id is empty", ShadowToast.getTextOfLatestToast());
    }

    private static SplashActivity answer(String[] permissions, int... results) {
        // The activity is only created, not started, so just the permission answer drives what
        // happens.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.onRequestPermissionsResult(0, permissions, results);
        return splash;
    }

    @Test
    public void deniedStorageWriteBlocksAndOpensSettings() {
        int g = PackageManager.PERMISSION_GRANTED;
        SplashActivity splash = answer(ALL, g, PackageManager.PERMISSION_DENIED, g, g);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Denying storage write shows a dialog the user can't cancel, and the game stays closed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(startedGame(shadowOf(splash)));

        // The positive button must dismiss the dialog and open this app's details page in system
        // settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.melvilia.flybird", settings.getDataString());
    }

    @Test
    public void deniedPhoneStateBlocksAndAsksAgainWhenRationaleIsShown() {
        // With a rationale due for phone state, the dialog's button asks again instead of opening
        // settings.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        int g = PackageManager.PERMISSION_GRANTED;
        SplashActivity splash = answer(ALL, g, g, PackageManager.PERMISSION_DENIED, g);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(startedGame(shadowOf(splash)));
        // The repeat request asks for read, write and phone state only, leaving location out.
        assertEquals(Arrays.asList(READ, WRITE, PHONE), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void otherAnswersOpenTheGame() {
        int d = PackageManager.PERMISSION_DENIED;
        // Denying read storage and location while granting write and phone state must not block:
        // no dialog appears, the game starts and the splash finishes.
        SplashActivity splash = answer(ALL, d, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, d);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(startedGame(shadowOf(splash)));
        assertTrue(splash.isFinishing());
    }
}
