/*
 * Mutable shared strings that stay null until something fills them, for example
 * HostUtil.initConstans.
 */
package com.obnerel.reader.util;

public class MyConstants {
    public static String APPID;
    public static String APPOID;
    public static String USERID;
    public static String DEFAULT_URL_HOST;
    public static String SHARE_DOWNLOAD_URL;
}
