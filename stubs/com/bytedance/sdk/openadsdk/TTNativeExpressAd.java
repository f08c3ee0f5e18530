package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's express ad: renders a blank view of the requested size in dp.
 */
public class TTNativeExpressAd {
    private final View mExpressView;
    private final float mWidth;
    private final float mHeight;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, float width, float height) {
        mWidth = width;
        mHeight = height;
        float density = context.getResources().getDisplayMetrics().density;
        mExpressView = new View(context);
        mExpressView.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        if (mListener != null) {
            mListener.onRenderSuccess(mExpressView, mWidth, mHeight);
        }
    }

    /**
     * The SDK's listener also reports clicks, shows and render failures; this stub declares and
     * calls only onRenderSuccess.
     */
    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);
    }
}
