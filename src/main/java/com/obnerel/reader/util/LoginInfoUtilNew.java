/*
 * Stores the logged-in user as JSON text in sp_data under login_info_new, and reads it back.
 */
package com.obnerel.reader.util;

import android.content.Context;

import com.obnerel.commonsurport.json.JSONUtils;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.reader.bean.RLoginInfoNew;

public class LoginInfoUtilNew {
    private static final String KEY_USER_INFO = "login_info_new";

    public static void saveUserInfo(Context context, RLoginInfoNew.LoginInfoNew info) {
        new SPDataUtil(context).saveStringValue(KEY_USER_INFO, JSONUtils.toJson(info));
    }

    public static RLoginInfoNew.LoginInfoNew getUserInfo(Context context) {
        String json = new SPDataUtil(context).getStringValue(KEY_USER_INFO, null);
        // Nothing saved (null), saved null (stored as "null") and bad JSON all give null here.
        return JSONUtils.fromJson(json, RLoginInfoNew.LoginInfoNew.class);
    }
}
