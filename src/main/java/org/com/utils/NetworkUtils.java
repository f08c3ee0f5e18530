/*
 * Sorts the active network into none, Wi-Fi or mobile using ConnectivityManager.
 */
package org.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /** 无网络 */
    public static final int NETWORK_NONE = 0;
    /** Wi-Fi */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    public static int getNetworkState(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Having no active network and having one that exists but isn't connected both count
            // as none.
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            // Any connected type other than Wi-Fi, such as Ethernet, is reported as
            // NETWORK_MOBILE.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NETWORK_NONE;
    }
}
