/*
 * Shows a splash ad loaded through the ad SDK inside a full-screen container, then moves on to
 * AppActivity once the ad fails, times out, is skipped or runs out. Every exit path goes through
 * goToMainActivity. That method starts the main screen only when the three forced permissions are
 * granted; otherwise it requests all four permissions and leaves the decision to
 * onRequestPermissionsResult. onStop sets mForceGoMain, so coming back to this activity, for
 * example from a screen an ad click opened or from the app settings page, makes onResume go
 * straight to the main screen once permissions are granted. For download-type ads, a listener
 * leaves the splash when the download reports idle after a click.
 */
package org.com.tetris;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melvilia.flybird.R;

import org.cocos2dx.javascript.AppActivity;
import org.com.sdk.TTAdManagerHolder;
import org.com.utils.CommonUtils;
import org.com.utils.DialogSafeUtils;
import org.com.utils.ToastUtils;

public class SplashActivity extends Activity {

    /**
     * Load timeout in milliseconds, passed as the last argument of loadSplashAd; if no ad arrives
     * in time, the SDK calls onTimeout, which leads to goToMainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;
    private static final String TAG = "SplashActivity";
    /**
     * Set in onStop and never reset, so after the first stop every later onResume tries to leave
     * the splash.
     */
    private boolean mForceGoMain;
    /**
     * Requested by goToMainActivity. It includes fine location, which hasPermission does not
     * check, so a denied location permission alone never blocks the way to the main screen.
     */
    private String[] allPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Slot ID placed in the AdSlot and logged in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    /**
     * 广告被点击后置为 true，下载空闲时据此进入主页面
     */
    private boolean mIsClicked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);

        // Must be assigned before loadSplashAd, which dereferences mTTAdNative at once; the field
        // is declared further down in the class.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only leaves when the activity was stopped before and the forced permissions are now
        // granted; otherwise the splash stays as it is.
        if (mForceGoMain) {
            if (hasPermission()) {
                startActivity(new Intent(SplashActivity.this, AppActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;

    }

    private TTAdNative mTTAdNative;

    private void loadSplashAd() {
        Log.d(TAG, " 开屏广告ID      " + mCodeId);
        // Asks for a splash slot that supports deep links, with an accepted image size of 1080 by
        // 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                ToastUtils.showLong(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                ToastUtils.showLong("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();
                // The ad view is attached only when it exists, the container was found and the
                // activity is not already finishing; removeAllViews first clears anything
                // previously added, so at most one ad view is shown.
                if (splashView != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                } else {
                    // With nothing to show, the splash is left at once rather than waiting for ad
                    // callbacks.
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Recorded so that the download listener's onIdle knows the user tapped
                        // the ad.
                        mIsClicked = true;
                        Log.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping the ad or letting its countdown end both lead to the same
                        // permission-checked navigation.
                        goToMainActivity();
                        Log.e(TAG, "onAdSkip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    // Only ads whose interaction type is 4 get this listener; other ads rely on
                    // the interaction callbacks above alone.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the "downloading" toast appears once however many
                        // progress callbacks arrive.
                        boolean hasShown = false;

                        @Override
                        public void onIdle() {
                            // An idle download leaves the splash only after a click; before any
                            // click, idle is logged and nothing else happens.
                            if (mIsClicked) {
                                goToMainActivity();
                            }
                            Log.e(TAG, "onIdle");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShown) {
                                ToastUtils.showLong("下载中...");
                                hasShown = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtils.showLong("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            ToastUtils.showLong("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            ToastUtils.showLong("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            ToastUtils.showLong("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Shared exit for every ad outcome. Request code 0 comes back to onRequestPermissionsResult,
     * which either shows a dialog or opens the main screen.
     */
    private void goToMainActivity() {
        if (hasPermission()) {
            startActivity(new Intent(SplashActivity.this, AppActivity.class));
            finish();
        } else {
            ActivityCompat.requestPermissions(this, allPermissions, 0);
        }
    }

    /**
     * The three permissions hasPermission treats as mandatory and the dialogs ask for again;
     * location is left out.
     */
    private String[] forcePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Stops at the first permission not granted. Example: storage granted but phone state denied
     * gives false and the main screen is not opened.
     */
    private boolean hasPermission() {
        boolean isDenied = false;
        for (int i = 0; i < forcePermissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, forcePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                isDenied = true;
                break;
            }
        }
        return !isDenied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Becomes true only when a dialog is shown; otherwise the method ends by opening the main
        // screen, whatever the grant results were.
        boolean showDialog = false;
        if (permissions != null) {
            try {
                for (int i = 0; i < permissions.length; i++) {
                    final String permission = permissions[i];
                    // Only denials of WRITE_EXTERNAL_STORAGE or READ_PHONE_STATE produce a dialog;
                    // a denied READ_EXTERNAL_STORAGE or location permission falls through to the
                    // main screen.
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        if ((grantResults != null) && (grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                            showDialog = true;

                            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setCancelable(true).setMessage("，需要您允许获取设备、储存、位置信息。").setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // When no rationale should be shown, for example after the
                                    // user chose not to be asked again, the app settings page is
                                    // opened; on return, onStop has already set mForceGoMain, so
                                    // onResume carries on once permissions are granted. Otherwise
                                    // the three forced permissions are requested again.
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permission)) {
                                        CommonUtils.launchAppDetailsSettings(SplashActivity.this, SplashActivity.this.getApplication().getPackageName());
                                    } else {
                                        ActivityCompat.requestPermissions(SplashActivity.this, SplashActivity.this.forcePermissions, 0);
                                    }
                                }
                            }).create();
                            // Not cancelable, so the only way out is the button. The break stops
                            // after the first dialog, so one result shows at most one dialog.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            DialogSafeUtils.showDialogSafely(this, dialog);
                            break;
                        }
                    } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        // Same handling as for write storage: one non-cancelable dialog that sends
                        // the user to settings or asks again.
                        if ((grantResults != null) && (grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                            showDialog = true;


                            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setCancelable(true).setMessage("需要您允许获取设备、储存、位置信息。").setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permission)) {
                                        CommonUtils.launchAppDetailsSettings(SplashActivity.this, SplashActivity.this.getApplication().getPackageName());
                                    } else {
                                        ActivityCompat.requestPermissions(SplashActivity.this, SplashActivity.this.forcePermissions, 0);
                                    }
                                }
                            }).create();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            DialogSafeUtils.showDialogSafely(this, dialog);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached with no dialog shown, including when permissions is null or an exception ended
        // the loop before a dialog was set.
        if (!showDialog) {
            startActivity(new Intent(SplashActivity.this, AppActivity.class));
            finish();
        }
    }
}
