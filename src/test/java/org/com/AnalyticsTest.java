/*
 * Checks the analytics calls AndroidHelper makes by reading, in order, what the analytics SDK logs
 * under its tag. Each test triggers calls, then compares the logged messages, minus init lines,
 * with the exact list expected. The account tests build AppActivity first, while the events test
 * calls AndroidHelper with no activity.
 */
package org.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

/**
 * The analytics calls as the game's script makes them through AndroidHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /** What the analytics SDK was sent since the app started, less its init. */
    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) {
            // Init lines are dropped so the lists below hold only what the script asked for.
            if (!item.msg.startsWith("init ")) {
                sent.add(item.msg);
            }
        }
        return sent;
    }

    @Test
    public void accountAndLevel() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The test expects loginType 1 to map to QQ and gender 1 to MALE, with every later call
        // tagged by the uid.
        AndroidHelper.setAccount("{\"uid\":\"u7\",\"username\":\"pig\",\"loginType\":1,\"gender\":1,\"age\":12}");
        AndroidHelper.setLevel(5);

        assertEquals(Arrays.asList(
                "setAccount u7",
                "setAccountType u7 QQ",
                "setAccountName u7 pig",
                "setGender u7 MALE",
                "setAge u7 12",
                "setLevel u7 5"),
                sent());
    }

    @Test
    public void malformedAccountSetsNone() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AndroidHelper.setAccount("{\"uid\":");
        // JSON that fails to parse must leave no partial account: not even setAccount is logged.
        assertEquals(new ArrayList<String>(), sent());
    }

    @Test
    public void events() {
        AndroidHelper.onEvent("e1", "{\"a\":1}");
        AndroidHelper.onEvent("e2", " ");
        AndroidHelper.onReward(10.5, "daily");
        AndroidHelper.onPurchase("hat", 2, 30.0);
        AndroidHelper.onUse("hat", 1);
        AndroidHelper.onBegin("m1");
        AndroidHelper.onCompleted("m1");
        AndroidHelper.onFailed("m2", "timeout");

        // Object params appear as a map, {a=1}, and a blank params string gives the event name
        // alone.
        assertEquals(Arrays.asList(
                "onEvent e1 {a=1}",
                "onEvent e2",
                "onReward 10.5 daily",
                "onPurchase hat 2 30.0",
                "onUse hat 1",
                "onBegin m1",
                "onCompleted m1",
                "onFailed m2 timeout"),
                sent());
    }
}
