/*
 * Drives the ad entry points AndroidHelper offers the script and checks what reaches the script
 * side and the screen. Script calls are read from the JS bridge log after the GL thread is
 * drained. Banner and interstitial work posted to the UI thread runs when the main looper is
 * idled, before the views and dialogs are inspected. Every test starts from a fully set-up
 * AppActivity.
 */
package org.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melvilia.flybird.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

/**
 * The ads as the game's script calls them through AndroidHelper, with AppActivity in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidHelperAdsTest {
    private AppActivity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Waits until the GL thread has run all that was posted to it, then returns the scripts evaluated. */
    private static List<String> scripts() throws Exception {
        // An empty task posted last acts as a marker: since the GL thread runs posts in order,
        // everything posted earlier has run once get returns.
        FutureTask<Void> drained = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
            }
        }, null);
        Cocos2dxHelper.runOnGLThread(drained);
        drained.get();
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void rewardedVideoEventsReachTheScriptOnTheGLThreadInOrder() throws Exception {
        // Holding the GL thread on a latch makes the ad events queue up, which shows they are
        // posted to that thread rather than evaluated on the caller.
        final CountDownLatch release = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        AndroidHelper.PlayTTVideo("user1", "reward_code");
        // The events wait behind the busy GL thread: nothing was evaluated on the calling thread.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
        // Releasing the latch lets the queued scripts run, and scripts() then waits for them
        // behind its marker.
        release.countDown();

        assertEquals(Arrays.asList(
                "JSUtils.onVideoCallback('onRewardVideoAdLoad','')",
                "JSUtils.onVideoCallback('onAdShow','')",
                "JSUtils.onVideoCallback('onVideoComplete','')",
                "JSUtils.onVideoCallback('onRewardVerify','true')",
                "JSUtils.onVideoCallback('onAdClose','')"),
                scripts());
    }

    @Test
    public void videoLoadErrorReachesTheScript() throws Exception {
        // An empty code id fails at load. Each flow reports the error through its own script
        // function: onVideoCallback for rewarded, onFulladCallBack for full-screen.
        AndroidHelper.PlayTTVideo("user1", "");
        AndroidHelper.PlayTTFullScreenVideoAd("");
        assertEquals(Arrays.asList(
                "JSUtils.onVideoCallback('onError','ad code id is empty')",
                "JSUtils.onFulladCallBack('onError','ad code id is empty')"),
                scripts());
    }

    @Test
    public void fullScreenVideoEventsReachTheScript() throws Exception {
        AndroidHelper.PlayTTFullScreenVideoAd("full_code");
        assertEquals(Arrays.asList(
                "JSUtils.onFulladCallBack('onFullScreenVideoAdLoad','')",
                "JSUtils.onFulladCallBack('onAdShow','')",
                "JSUtils.onFulladCallBack('onVideoComplete','')",
                "JSUtils.onFulladCallBack('onAdClose','')"),
                scripts());
    }

    @Test
    public void scriptValuesAreEscaped() throws Exception {
        // escapeJs is private, so it is reached by reflection; invoking it with a null receiver
        // works because it is static.
        Method escapeJs = AndroidHelper.class.getDeclaredMethod("escapeJs", String.class);
        escapeJs.setAccessible(true);
        assertEquals("it\\'s", escapeJs.invoke(null, "it's"));
        // The input holds a backslash, a newline and a carriage return; each comes out as a
        // backslash followed by a backslash, n or r.
        assertEquals("a\\\\b\\nc\\rd", escapeJs.invoke(null, "a\\b\nc\rd"));
        // The cast to Object passes one null argument rather than a null varargs array.
        assertNull(escapeJs.invoke(null, (Object) null));
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() {
        AndroidHelper.LargeBannerCode("banner_code");
        shadowOf(Looper.getMainLooper()).idle();
        // A release build shows the player no toast with the code id.
        assertFalse(ShadowToast.showedToast("banner_code"));
        // The content view's first child is the game frame, whose first child is the banner
        // container AppActivity added at the bottom.
        ViewGroup game = (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup banner = (ViewGroup) game.getChildAt(0);
        // Exactly one rendered ad view sits in the container after the load.
        assertEquals(1, banner.getChildCount());

        AndroidHelper.LargeBannerHide();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding empties the container but keeps it in place.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsTheAdInTheDialogAndCloses() {
        AndroidHelper.InsertScreen("insert_code");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's window must carry the scale animation that the interstitial sets.
        assertEquals(R.style.ScaleAnimStyle, dialog.getWindow().getAttributes().windowAnimations);
        RelativeLayout container = dialog.findViewById(R.id.insert_screen_rl);
        assertEquals(1, container.getChildCount());

        // A click on the close view must dismiss the dialog.
        dialog.findViewById(R.id.insert_screen_close).performClick();
        assertFalse(dialog.isShowing());

        // The code id the script passes is the one loaded: an empty one gets no ad.
        AndroidHelper.InsertScreen("");
        shadowOf(Looper.getMainLooper()).idle();
        container = ShadowDialog.getLatestDialog().findViewById(R.id.insert_screen_rl);
        assertEquals(0, container.getChildCount());
    }
}
