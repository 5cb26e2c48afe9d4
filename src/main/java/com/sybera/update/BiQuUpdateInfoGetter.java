/*
 * Checks a server for a newer app version and offers it to the user. checkUpdate fetches update
 * info on a worker thread through getUpdateInfo, filters it, then hands it to showUpdateDlg, which
 * builds the dialog on the UI thread. The host and update URL are shared mutable statics that
 * swtichHost can move to the second host; goBrowser is reached only from the forced dialog's
 * cancel path.
 */
package com.sybera.update;

import android.app.Activity;
import android.content.Context;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.http.ConnectChecker;
import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.json.JSONUtils;
import com.obnerel.commonsurport.util.ManifestUtil;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.PhoneParams;
import com.obnerel.commonsurport.util.SystemUitl;
import com.selvovel.ding.dian.R;

import java.util.HashMap;

public class BiQuUpdateInfoGetter {
	
	public static final String HOST_NEW1 = "http://203.0.113.1:30700";

	public static final String HOST_NEW2 = "http://203.0.113.2:30700";
	
	/**
	 * Mutable: starts as the first host and is replaced only by swtichHost.
	 */
	public static String HOST_NEW = HOST_NEW1;
	
	public static String GO_BROWSER_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.shu.bao";
	
	
	/**
	 * Built once at class initialization, so changing HOST_NEW alone leaves it unchanged;
	 * swtichHost rebuilds it.
	 */
	public static String BQ_UPDATE_URL = HOST_NEW+"/discuz/getUpdateInfo.action";
	
	/**
	 * Switches only when a connection is reported, otherwise both statics keep their values; it
	 * must run before checkUpdate for the check to use the new URL.
	 */
	public static void swtichHost(Context context){
		if(ConnectChecker.getInstance().isConnected(context)){
			MLog.d("tag", "swtichHost()");
			HOST_NEW = HOST_NEW2;			
			BQ_UPDATE_URL = HOST_NEW+"/discuz/getUpdateInfo.action";
		}
	}
	
	
	/**
	 * The request runs off the UI thread; the dialog appears only for 'Y' in any case, a non-empty
	 * update URL and a higher server version code, e.g. installed 12 and server 13 shows it, 13
	 * and 13 does not.
	 */
	public static void checkUpdate(final Activity activity,final String appOID) {
		new Thread(){
			public void run() {
				BiQuUpdate updateBean = getUpdateInfo(BQ_UPDATE_URL, appOID, activity.getApplicationContext());
				if (updateBean != null && updateBean.resultData != null
						&& "Y".equalsIgnoreCase(updateBean.resultData.isUpdate)
						&& !NullUtil.isNull(updateBean.resultData.updateurl)
						&& PhoneParams.getAppSelfVersionCode(activity.getApplicationContext()) < updateBean.resultData.versionCode) {
					showUpdateDlg(activity, updateBean);
				}
			};
		}.start();
	}

	private static void goBrowser(final Activity act){
		if(ConnectChecker.getInstance().isConnected(act.getApplicationContext())){
			act.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SystemUitl.gotoBrowser(act, GO_BROWSER_URL);
				}
			});					
		}
	}
	
	/**
	 * Sends a GET with package name, version code, version name and the manifest's UMENG_CHANNEL
	 * meta-data.
	 */
	public static BiQuUpdate getUpdateInfo(String url,String appOID,Context context) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("packageName",  context.getPackageName());
		paramsMap.put("versionCode", PhoneParams.getAppSelfVersionCode(context)+"");
		paramsMap.put("versionName", PhoneParams.getAppSelfVersionName(context));
		paramsMap.put("channel", ManifestUtil.getMetaData(context, "UMENG_CHANNEL"));
		String result = HttpDoRequest.getInstance(context).doGetRequest(url, paramsMap);
		return JSONUtils.fromJson(result, BiQuUpdate.class);
	}

	public static void showUpdateDlg(final Activity activity,final BiQuUpdate updateBean) {
		if (!NullUtil.isNull(updateBean.resultData.updateurl)) {
			// A description equal to the text "null" in any case is blanked instead of shown.
			if (!NullUtil.isNull(updateBean.resultData.desc)
					&& "null".equalsIgnoreCase(updateBean.resultData.desc)) {
				updateBean.resultData.desc = "";
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// At the forced level the dialog cannot be dismissed; cancelling closes the
					// activity and, when isGoMarket is set, opens the browser.
					if(MSPUtil.getForceGuang() == BiQuUpdate.FORCE_LIMIT_LEVEL){
						DialogInfo dailog = new DialogInfo(activity, activity.getResources().getString(R.string.recommend), "新版本"+updateBean.resultData.versionCurrent+"更新提示", updateBean.resultData.desc, 
								activity.getResources().getString(R.string.dialog_now_update), "", "取消", new DialogListener1() {															
								@Override
								public void ok() {									
									DownLoadService.poseService(activity, updateBean);
								}
								@Override
								public void cancel() {																
									activity.finish();
									if(updateBean.isGoMarket) goBrowser(activity);
								}});	
						dailog.show();
						dailog.setCancelable(false);
						dailog.setCanceledOnTouchOutside(false);
					} else {
						BiQuDialog dialog = new BiQuDialog(activity, R.style.confirmdialog);
						
						if(updateBean.resultData!=null && !NullUtil.isNull(updateBean.resultData.updateurl)){	
							dialog.setUpdateUrl(updateBean.resultData.updateurl, updateBean.resultData.versionCode,updateBean);		
						}
						dialog.show();								
					}
				}
			});
		}
	}

}
