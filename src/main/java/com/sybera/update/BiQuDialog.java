/*
 * Alert dialog that offers an update and, on confirm, starts DownLoadService with the update bean.
 */
package com.sybera.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvovel.ding.dian.R;

public class BiQuDialog extends AlertDialog {

	private Activity mActivity;

	public BiQuDialog(Activity activity, int themeId) {
		super(activity, themeId);
		mActivity = activity;
	}

	public void setUpdateUrl(String updateUrl, int versionCode, final BiQuUpdate bean) {
		// For example, versionCurrent 1.1 and versionCode 2 give 新版本1.1(2). bean.resultData must
		// be non-null.
		setTitle("新版本" + bean.resultData.versionCurrent + "(" + versionCode + ")");
		setMessage(bean.resultData.desc);
		setButton(BUTTON_POSITIVE, mActivity.getString(R.string.dialog_now_update), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DownLoadService.poseService(mActivity, bean);
			}
		});
		// A null listener means this button only dismisses the dialog.
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
	}
}
