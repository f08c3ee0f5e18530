/*
 * Same default lookups as ContextAction with identical signatures, all resolved through getContext
 * on every call.
 */
package org.com.dialog.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 *    desc   : Resources 行为接口
 *
 */
public interface ResourcesAction {

    /**
     * 获取 Context 对象
     * Dialog 所属的 Context 对象，这个 Context 对象内部会关联一个 Activity 对象，这个对象一般情况下是 Activity，但在特殊情况下是不一定的
     */
    Context getContext();

    /**
     * A class implementing both this interface and ContextAction inherits two defaults with the
     * same signature for each of these methods, and Java then requires it to override them.
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default String getString(@StringRes int id, Object... formatArgs) {
        // The resource string serves as a String.format pattern, so a string "Level %d" with 3
        // gives "Level 3".
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Nullable
    default <S> S getSystemService(@NonNull Class<S> serviceClass) {
        // ContextCompat resolves the service for the running API level and gives null when the
        // context has none of that class.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

}
