/*
 * Saves a host and a type into sp_data under net_url_host and net_url_type, as two separate
 * writes.
 */
package com.obnerel.reader.http;

import android.content.Context;

import com.obnerel.commonsurport.util.SPDataUtil;

public class NetWorkSetting {

    public static void setUrl(Context context, String host, String type) {
        SPDataUtil spDataUtil = new SPDataUtil(context);
        spDataUtil.saveStringValue("net_url_host", host);
        spDataUtil.saveStringValue("net_url_type", type);
    }
}
