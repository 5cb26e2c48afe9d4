/*
 * Reads the app's own version code and name from its package info, with a blank fallback.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PhoneParams {

    public static int getAppSelfVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getAppSelfVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback spares callers null checks: versionCode comes out 0 and versionName
            // null.
            return new PackageInfo();
        }
    }
}
