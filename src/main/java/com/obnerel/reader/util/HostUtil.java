/*
 * Loads app identifiers and the default host from string resources into the static MyConstants
 * fields, and keeps the chosen book-site host and app name. setUrlHost hands the host to
 * NetWorkSetting and stores both values in shared preferences under "web_site" and "app_name".
 * getUrlHost reads those same two keys back into a WebSite.
 */
package com.obnerel.reader.util;

import android.content.Context;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.obnerel.reader.bean.WebSite;
import com.obnerel.reader.http.NetWorkSetting;
import com.sybera.update.BiQuUpdateInfoGetter;
import com.selvovel.ding.dian.R;

public class HostUtil {

    private static final String TAG = HostUtil.class.getSimpleName();

    /**
     * Overwrites the MyConstants fields on every call, so each value is whatever the current
     * resources hold.
     */
    public static void initConstans(Context context) {
        MyConstants.APPID = context.getString(R.string.appid);
        MyConstants.APPOID = context.getString(R.string.appoid);
        MyConstants.USERID = context.getString(R.string.userid);
        MyConstants.DEFAULT_URL_HOST = context.getString(R.string.default_url_host);
        //分享url
        MyConstants.SHARE_DOWNLOAD_URL = BiQuUpdateInfoGetter.GO_BROWSER_URL;

    }

    public static void setUrlHost(Context context, String host, String appName) {
        MLog.d(TAG, "setUrlHost host=" + host + "\t name=" + appName);
        // The host goes to the network settings before it is saved, so requests use it even before
        // getUrlHost is ever read.
        NetWorkSetting.setUrl(context, host, "php");

        SPDataUtil spDataUtil = new SPDataUtil(context);
        spDataUtil.saveStringValue("web_site", host);
        spDataUtil.saveStringValue("app_name", appName);
    }

    /**
     * Never returns null: if setUrlHost has not run, both fields of the returned WebSite are empty
     * strings.
     */
    public static WebSite getUrlHost(Context context) {
        WebSite webSite = new WebSite();
        SPDataUtil spDataUtil = new SPDataUtil(context);
        webSite.web_site = spDataUtil.getStringValue("web_site", "");
        webSite.name = spDataUtil.getStringValue("app_name", "");
        return webSite;
    }
}
