/*
 * Static entry points for the game's script layer: each method either hands work to the Android UI
 * thread (ads, banner, dialog) or forwards analytics data straight to TalkingDataUtils. Ad results
 * travel back the other way: whatever thread the ad callback arrives on, it is reposted with
 * runOnGLThread, and only there is it turned into a JSUtils call through the Cocos2d-x JavaScript
 * bridge. Strings placed inside those generated calls pass through escapeJs first, so they cannot
 * break the single-quoted JS literals.
 */
package org.com;

import android.util.Log;

import com.melvilia.flybird.BuildConfig;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.com.dialog.InsertScreenDialog;
import org.com.sdk.TTAdHelper;
import org.com.utils.HttpHeaderUtil;
import org.com.utils.ToastUtils;

public class AndroidHelper extends Cocos2dxHelper {

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        // Returns the header string unchanged; the log line only records it.
        String deviceInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();
        Log.e("获取设备信息", deviceInfo);
        return deviceInfo;
    }

    /**
     * 转义 JS 单引号字符串中的特殊字符
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the escapes added by the later replacements are not
        // doubled again; for example a'b becomes a\'b. A null value passes through, and
        // String.format then prints it as the text null.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * 激励视频
     **/
    public static void PlayTTVideo(final String uid, final String codeId) {
        Log.e("onVideoCallback", uid + "          " + codeId);
        // The ad helper is always invoked on the UI thread, never on the caller's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdHelper.loadAd(getActivity(), uid, codeId, new TTAdHelper.OnVideoCallback() {
                    @Override
                    public void onVideoCallback(final String eventname, final String event) {
                        Log.e("onVideoCallback", eventname + "          " + event);
                        // evalString must run on the Cocos GL thread, so the result is reposted
                        // there rather than evaluated on the thread that delivered the callback.
                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Produces a call such as JSUtils.onVideoCallback('close','1'), so
                                // the script side must define that function with two string
                                // parameters.
                                Cocos2dxJavascriptJavaBridge.evalString(String.format("JSUtils.onVideoCallback('%s','%s')", escapeJs(eventname), escapeJs(event)));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 全屏视频
     **/
    public static void PlayTTFullScreenVideoAd(final String codeId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAdHelper.TTFullScreenVideoAd(getActivity(), codeId, new TTAdHelper.OnVideoCallback() {
                    @Override
                    public void onVideoCallback(final String eventname, final String event) {
                        Log.e("onVideoCallback", eventname + "          " + event);
                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same bridging as the rewarded video, but reported to
                                // JSUtils.onFulladCallBack so script code can tell the two ad
                                // types apart.
                                Cocos2dxJavascriptJavaBridge.evalString(String.format("JSUtils.onFulladCallBack('%s','%s')", escapeJs(eventname), escapeJs(event)));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Banner广告
     **/
    public static void LargeBannerCode(final String codeId) {
        // DEBUG is false in the shown build config, so this toast appears only in debug builds.
        if (BuildConfig.DEBUG) {
            ToastUtils.showLong(codeId);
        }
        // The cast below requires the Cocos activity to be an AppActivity; any other activity
        // throws ClassCastException on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AppActivity) getActivity()).LargeBannerCode(codeId);
            }
        });
    }

    /**
     * 关闭Banner广告
     **/
    public static void LargeBannerHide() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AppActivity) getActivity()).LargeBannerHide();
            }
        });
    }

    /**
     * 插屏广告
     **/
    public static void InsertScreen(final String codeId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCodeId runs before show, so the ad load into the dialog's container starts
                // before the dialog is displayed.
                new InsertScreenDialog.Builder(getActivity())
                        .setCodeId(codeId)
                        .show();
            }
        });
    }

    /*** talkingData*/
    public static void setAccount(String json) {
        // Account and level calls need the activity context; the analytics calls below pass their
        // arguments through without one and run on the caller's thread.
        TalkingDataUtils.setAccount(getActivity(), json);
    }

    public static void setLevel(int level) {
        TalkingDataUtils.setLevel(getActivity(), level);
    }

    public static void onReward(double coins, String reason) {
        TalkingDataUtils.onReward(coins, reason);
    }

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataUtils.onPurchase(item, itemNumber, priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataUtils.onUse(item, itemNumber);
    }

    public static void onBegin(String missionId) {
        TalkingDataUtils.onBegin(missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataUtils.onCompleted(missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataUtils.onFailed(missionId, cause);
    }

    public static void onEvent(String eventId, String json) {
        TalkingDataUtils.onEvent(eventId, json);
    }

}
