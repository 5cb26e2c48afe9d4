/*
 * Creates and registers one IWXAPI on first use and keeps it in a shared instance. isSurpport
 * checks for timeline support, and shareWebpage sends a page message to the timeline.
 */
package com.selvovel.ding.dian.wxapi.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvovel.ding.dian.wxapi.WXConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXSharer {

	private static final WXSharer INSTANCE = new WXSharer();

	public static WXSharer instance() {
		return INSTANCE;
	}

	private IWXAPI mApi;

	private IWXAPI getApi(Activity activity) {
		if (null == mApi) {
			// Uses the application context so the cached API holds no activity. Later calls reuse
			// it, whatever activity they pass.
			mApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), WXConstants.APP_ID);
			mApi.registerApp(WXConstants.APP_ID);
		}
		return mApi;
	}

	/** True when WeChat is there and can share to the timeline. */
	public boolean isSurpport(Activity activity) {
		IWXAPI api = getApi(activity);
		return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= WXConstants.TIMELINE_SUPPORTED_VERSION;
	}

	public void shareWebpage(Activity activity, String title, String desc, String url, Bitmap bmp) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = desc;
		// bmp must be non-null. It is scaled to a fixed 100 by 100 pixels for the thumbnail.
		msg.setThumbImage(Bitmap.createScaledBitmap(bmp, 100, 100, true));
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds makes the transaction tag differ between calls.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		getApi(activity).sendReq(req);
	}
}
