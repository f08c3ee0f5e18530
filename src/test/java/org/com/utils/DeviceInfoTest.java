/*
 * Tests the device header under Robolectric. getDeviceInfo's Base64 text decodes to JSON with a
 * fixed key set, and its device_ids object holds the stored OAID under "7" and the dy id under
 * "8". setUp clears the static header map first, so each test builds it again. The other tests
 * cover how getDeviceIds drops a repeated telephony id and how clear rebuilds an edited cache.
 */
package org.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.com.AndroidHelper;
import org.com.FeedPigApp;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Before
    public void setUp() {
        // The header map is static and outlives each test's app.
        HttpHeaderUtil.clear();
    }

    @Test
    public void deviceInfoIsTheBase64JsonHeader() throws Exception {
        JSONObject header = new JSONObject(new String(Base64.decode(AndroidHelper.getDeviceInfo(), Base64.NO_WRAP)));

        String[] keys = {"utdid", "app_id", "device_type", "ppi", "boottime", "sim", "network", "installtime",
                "appname", "osversion", "phonemodel", "os", "packagename", "versioncode", "versionname", "channel",
                "mac", "app_name", "package_name", "install_time", "devicekey", "device_ids", "xposed"};
        for (String key : keys) {
            assertTrue(key, header.has(key));
        }
        assertEquals("小游戏", header.getString("appname"));
        assertEquals("0", header.getString("xposed"));

        JSONObject ids = new JSONObject(header.getString("device_ids"));
        // The OAID must already be stored once the header has been built, or the next check fails.
        String oaid = SPManager.getValue("oaid", "");
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, ids.getString("7"));
        String dyId = ids.getString("8");
        // Length 17 and '1' at index 9 pin the format of the dy id that DeviceIdUtils builds, so a
        // change there breaks this test.
        assertEquals(17, dyId.length());
        assertEquals('1', dyId.charAt(9));
        assertEquals(DeviceIdUtils.getDyId(FeedPigApp.getApp()), dyId);
    }

    @Test
    public void repeatedIdStandsOnlyUnderItsLowerKey() throws Exception {
        Context app = FeedPigApp.getApp();
        // Robolectric's telephony shadow hands out device ids and IMEIs only while this permission
        // is granted.
        shadowOf(FeedPigApp.getApp()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id equals slot 0's IMEI, so "111" is the repeated value: it must stand once,
        // under key "1", while slot 1's "222" keeps key "4".
        shadowOf(telephony).setDeviceId(0, "111");
        shadowOf(telephony).setImei(0, "111");
        shadowOf(telephony).setImei(1, "222");

        JSONObject ids = DeviceIdUtils.getDeviceIds(app);
        assertEquals("111", ids.getString("1"));
        assertFalse(ids.has("3"));
        assertEquals("222", ids.getString("4"));
    }

    @Test
    public void clearRebuildsTheCachedKeys() {
        // The map returned is the live cache, so this edit shows until clear runs.
        HttpHeaderUtil.getHeaderInfoMap().put("appname", "stale");
        assertEquals("stale", HttpHeaderUtil.getHeaderInfoMap().get("appname"));

        HttpHeaderUtil.clear();
        assertEquals("小游戏", HttpHeaderUtil.getHeaderInfoMap().get("appname"));
    }
}
