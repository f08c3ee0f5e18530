/*
 * Builds a title-less dialog from a layout and shows it. The Builder inflates the layout at once
 * and keeps the gravity and window animation. It creates the BaseDialog only on the first show,
 * and later shows and dismiss reuse that same instance, so gravity or animation changed after the
 * first show is not applied. The type parameter B lets subclasses chain setters and get their own
 * type back.
 */
package org.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import org.com.dialog.action.ActivityAction;
import org.com.dialog.action.AnimAction;
import org.com.dialog.action.ContextAction;
import org.com.dialog.action.ResourcesAction;

/**
 * desc   : Dialog 基类，由 Builder 在 show 时创建
 */
public class BaseDialog extends Dialog implements ActivityAction, ContextAction {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ResourcesAction, AnimAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle = ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Inflated at once, so findViewById works before show.
         */
        public B setContentView(@LayoutRes int layoutId) {
            // The throwaway FrameLayout only lets the root's layout_ attributes resolve;
            // attachToRoot false keeps the view unattached so the dialog can take it.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        /**
         * An AnimAction value; ANIM_DEFAULT leaves the window's own animation.
         */
        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // setContentView must have run first, because before it mContentView is null.
            return mContentView.findViewById(id);
        }

        /**
         * 创建并显示 Dialog
         */
        public BaseDialog show() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                // The no-title feature has to be requested before setContentView, because Android
                // rejects window features once content is set.
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
                Window window = mDialog.getWindow();
                window.setGravity(mGravity);
                if (mAnimStyle != ANIM_DEFAULT) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    }
}
