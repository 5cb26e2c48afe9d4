/*
 * Wraps the private preferences file sp_data, and every instance reads and writes that same file.
 */
package com.obnerel.commonsurport.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPDataUtil {
    public static final String SP_NAME = "sp_data";

    private SharedPreferences mSp;

    public SPDataUtil(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveStringValue(String key, String value) {
        // apply writes to disk later but updates memory now, so a following get already sees the
        // value.
        mSp.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public int getIntValue(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }
}
