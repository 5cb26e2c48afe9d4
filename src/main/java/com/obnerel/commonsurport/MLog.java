/*
 * Passes debug messages straight to android.util.Log.d and adds nothing.
 */
package com.obnerel.commonsurport;

import android.util.Log;

public class MLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
