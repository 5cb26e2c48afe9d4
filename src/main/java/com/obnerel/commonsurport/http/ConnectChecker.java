/*
 * Reports whether the device has a connected active network, through one shared, stateless
 * instance.
 */
package com.obnerel.commonsurport.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectChecker {
    private static final ConnectChecker INSTANCE = new ConnectChecker();

    public static ConnectChecker getInstance() {
        return INSTANCE;
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that case returns false
        // instead of throwing.
        return null != info && info.isConnected();
    }
}
