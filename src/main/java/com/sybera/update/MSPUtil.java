/*
 * Keeps the application context in a static field so getForceGuang can read force_guang from
 * sp_data, giving 0 if unset. init must run first.
 */
package com.sybera.update;

import android.content.Context;

import com.obnerel.commonsurport.util.SPDataUtil;

public class MSPUtil {

	public static final String KEY_FORCE_GUANG = "force_guang";

	private static Context mContext;

	public static void init(Context context) {
		mContext = context.getApplicationContext();
	}

	public static int getForceGuang() {
		return new SPDataUtil(mContext).getIntValue(KEY_FORCE_GUANG, 0);
	}
}
