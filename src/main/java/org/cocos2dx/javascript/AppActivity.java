/*
 * Puts a banner ad at the bottom of the game screen and clears it again. LargeBannerCode creates
 * the container once, inside the inherited game frame. It then sizes the ad to the screen width in
 * dp and hands both to TTAdHelper, which swaps the rendered view in. LargeBannerHide only empties
 * the container, so the next call reuses it.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.com.sdk.TTAdHelper;
import org.com.utils.ScreenUtils;

/**
 * 游戏主界面
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";
    /**
     * Banner 容器，贴在游戏界面底部，第一次展示时创建
     */
    private FrameLayout mBannerContainer;

    /**
     * Banner广告：宽为屏宽，宽高比 6.4
     */
    public void LargeBannerCode(String codeId) {
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(this);
            mFrameLayout.addView(mBannerContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Dividing pixels by density gives dp: 1080 px at density 3.0 is 360 dp, and the height
        // passed below is (int) (360 / 6.4) = 56 dp.
        int width = (int) (ScreenUtils.getScreenWidth(this) / getResources().getDisplayMetrics().density);
        TTAdHelper.loadInteractionExpressAd(this, codeId, mBannerContainer, new TTAdHelper.OnVideoCallback() {
            @Override
            public void onVideoCallback(String eventname, String event) {
                Log.e(TAG, eventname + "          " + event);
            }
        }, width, (int) (width / 6.4f));
    }

    /**
     * 关闭Banner广告
     */
    public void LargeBannerHide() {
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
        }
    }
}
