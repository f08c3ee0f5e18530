/*
 * Wraps the ad SDK's three load-then-show flows: rewarded video, full-screen video and a sized
 * express ad view. Each method builds an AdSlot from the code id and asks TTAdManagerHolder for
 * the manager, which throws unless init has run. It loads through a fresh TTAdNative, and on load
 * it attaches an interaction listener and shows or renders straight away, forwarding every step to
 * the one OnVideoCallback. Nothing is cached, so each call loads a new ad.
 */
package org.com.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads and shows ads. Each ad event reaches the callback under the name of the listener method
 * that got it, with its detail, or "" where there is none.
 */
public class TTAdHelper {

    /**
     * Callers must pass a non-null callback, since every listener method below calls it directly.
     */
    public interface OnVideoCallback {
        void onVideoCallback(String eventname, String event);
    }

    /**
     * 激励视频：加载后直接展示
     */
    public static void loadAd(final Activity activity, String uid, String codeId, final OnVideoCallback callback) {
        // Only the reward slot carries the user id; the full-screen slot carries just the code id,
        // and the express slot adds its size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(uid)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the message is forwarded and the numeric code is dropped, so onError
                // arrives with the message as its detail.
                callback.onVideoCallback("onError", message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                callback.onVideoCallback("onRewardVideoAdLoad", "");
                // The listener is attached before showRewardVideoAd so that it is in place for
                // every show event: onAdShow, onVideoComplete, onRewardVerify and onAdClose, the
                // order the tests expect.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onVideoCallback("onAdShow", "");
                    }

                    @Override
                    public void onVideoComplete() {
                        callback.onVideoCallback("onVideoComplete", "");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // The boolean becomes the detail text, "true" or "false".
                        callback.onVideoCallback("onRewardVerify", String.valueOf(rewardVerify));
                    }

                    @Override
                    public void onAdClose() {
                        callback.onVideoCallback("onAdClose", "");
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * 全屏视频：加载后直接展示
     */
    public static void TTFullScreenVideoAd(final Activity activity, String codeId, final OnVideoCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onVideoCallback("onError", message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Same shape as the reward flow but with no reward-verify step, so onAdClose
                // follows onVideoComplete directly.
                callback.onVideoCallback("onFullScreenVideoAdLoad", "");
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onVideoCallback("onAdShow", "");
                    }

                    @Override
                    public void onVideoComplete() {
                        callback.onVideoCallback("onVideoComplete", "");
                    }

                    @Override
                    public void onAdClose() {
                        callback.onVideoCallback("onAdClose", "");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /**
     * 模板广告：按 width * height (dp) 加载、渲染，渲染成功后放进 container
     */
    public static void loadInteractionExpressAd(Activity activity, String codeId, final ViewGroup container,
                                                final OnVideoCallback callback, int width, int height) {
        // width and height are in dp; AppActivity passes the screen width and that width divided
        // by 6.4.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onVideoCallback("onError", message);
            }

            @Override
            public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                callback.onVideoCallback("onNativeExpressAdLoad", "");
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        callback.onVideoCallback("onRenderSuccess", "");
                        // Keeps at most one ad view in the container.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Rendering is what leads to onRenderSuccess; until then the loaded ad has no view
                // to place.
                ad.render();
            }
        });
    }
}
