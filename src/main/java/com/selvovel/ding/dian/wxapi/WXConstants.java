/*
 * Holds the WeChat SDK app id and the SDK's timeline-support level.
 */
package com.selvovel.ding.dian.wxapi;

import com.tencent.mm.opensdk.constants.Build;

public class WXConstants {

	// IMPORTANT：注意：这个APP_ID是开发者的凭证，请务必修改为自己的APP_ID.
	public static final String APP_ID = "YOUR_WX_APP_ID";
	
	public static final int TIMELINE_SUPPORTED_VERSION = Build.TIMELINE_SUPPORTED_SDK_INT;
}
