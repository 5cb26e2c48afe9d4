/*
 * Alert dialog with up to three buttons, each shown only for non-empty text. Positive and negative
 * taps go to a DialogListener1.
 */
package com.sybera.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obnerel.commonsurport.util.NullUtil;

public class DialogInfo extends AlertDialog {

	public DialogInfo(Activity activity, String title, String subTitle, String content, String okText,
			String middleText, String cancelText, final DialogListener1 listener) {
		super(activity);
		setTitle(title);
		// A null subTitle prints as "null" in the message.
		setMessage(subTitle + "\n" + content);
		OnClickListener onClick = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The neutral button reaches neither callback and just closes the dialog.
				if (BUTTON_POSITIVE == which) {
					listener.ok();
				} else if (BUTTON_NEGATIVE == which) {
					listener.cancel();
				}
			}
		};
		if (!NullUtil.isNull(okText)) setButton(BUTTON_POSITIVE, okText, onClick);
		if (!NullUtil.isNull(middleText)) setButton(BUTTON_NEUTRAL, middleText, onClick);
		if (!NullUtil.isNull(cancelText)) setButton(BUTTON_NEGATIVE, cancelText, onClick);
	}
}
