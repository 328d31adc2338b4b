/*
 * Reports the type name of the active network from ConnectivityManager, for example WIFI or
 * MOBILE.
 */
package main.opalyer.rbrs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * @return 当前网络类型名（WIFI、MOBILE…），无网络时为"none"
     */
    public static String getNetWorkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as "none" rather than thrown.
        if (info == null) {
            return "none";
        }
        return info.getTypeName();
    }
}
