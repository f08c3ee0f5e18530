/*
 * Typed getters over an optional Bundle supplied by the implementer; every getter checks getBundle
 * for null and then falls back to its default (0, false or null) instead of throwing.
 */
package org.com.dialog.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *     desc   : Bundle 行为接口
 */
public interface BundleAction {

    @Nullable
    Bundle getBundle();

    default int getInt(String key) {
        // Bundle itself also returns the default when the key is missing or holds another type.
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        // getBundle is called twice, so it must return the same value both times for the null
        // check to hold.
        return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
    }

    default long getLong(String key) {
        // The long, float and double overloads take an int default that is widened on use, so
        // getLong("k") on a null bundle gives 0L.
        return getLong(key, 0);
    }

    default long getLong(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() != null ? getBundle().getBoolean(key, defaultValue) : defaultValue;
    }

    @Nullable
    default String getString(String key) {
        // Returns null both when there is no bundle and when the key is absent.
        return getBundle() == null ? null : getBundle().getString(key);
    }

    @Nullable
    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    @Nullable
    default <S extends Serializable> S getSerializable(String key) {
        // Unchecked cast: a stored value of another Serializable type only fails where the result
        // is assigned, as a ClassCastException.
        return getBundle() == null ? null : (S) getBundle().getSerializable(key);
    }

    @Nullable
    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    @Nullable
    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }

}
