/*
 * Asks the identifier SDK for the device OAID and passes it on. getDeviceIds starts the SDK with
 * this object as the listener, and the SDK answers through OnSupport. OnSupport calls
 * AppIdsUpdater only with a non-null OAID, so a failure gives no call at all.
 */
package org.com.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 获取 OAID
 */
public class MiitHelper implements IIdentifierListener {
    private final AppIdsUpdater mListener;

    public MiitHelper(AppIdsUpdater callback) {
        mListener = callback;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // An unsupported device or a missing supplier gives no OAID.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        if (oaid != null && mListener != null) {
            mListener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }
}
