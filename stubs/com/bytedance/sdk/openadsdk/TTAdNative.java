package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK's loader. There is no network: a request with an empty code id fails,
 * any other is answered at once with a blank ad.
 */
public class TTAdNative {
    /** 广告位 ID 为空 */
    public static final int ERROR_CODE_ID_EMPTY = 40004;
    private static final String ERROR_MESSAGE_CODE_ID_EMPTY = "ad code id is empty";

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * In this stub the timeout is ignored and onTimeout is never called, unlike the SDK, which
     * gives up on a splash load that takes too long; every answer comes before the call returns.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, ERROR_MESSAGE_CODE_ID_EMPTY);
        } else {
            listener.onSplashAdLoad(new TTSplashAd(mContext));
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, ERROR_MESSAGE_CODE_ID_EMPTY);
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, ERROR_MESSAGE_CODE_ID_EMPTY);
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_CODE_ID_EMPTY, ERROR_MESSAGE_CODE_ID_EMPTY);
        } else {
            listener.onNativeExpressAdLoad(new TTNativeExpressAd(mContext, adSlot.mExpressWidth, adSlot.mExpressHeight));
        }
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }
}
