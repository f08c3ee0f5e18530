package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad: a blank view with a countdown on the main looper.
 */
public class TTSplashAd {
    /** 倒计时，毫秒 */
    public static final long COUNTDOWN_MILLIS = 3000;
    /** 空白广告没有交互 */
    private static final int INTERACTION_TYPE_NONE = 0;

    private final View mSplashView;

    TTSplashAd(Context context) {
        mSplashView = new View(context);
    }

    public View getSplashView() {
        return mSplashView;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_NONE;
    }

    /**
     * Reports the show at once, a click on the view as it comes, and the end of the countdown.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        mSplashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked(view, INTERACTION_TYPE_NONE);
            }
        });
        listener.onAdShow(mSplashView, INTERACTION_TYPE_NONE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, COUNTDOWN_MILLIS);
    }

    /**
     * A blank ad downloads nothing, so the listener is never called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        /**
         * No skip button is drawn, so onAdSkip is never called in this stub, unlike the SDK's
         * splash, which offers one.
         */
        void onAdSkip();

        void onAdTimeOver();
    }
}
