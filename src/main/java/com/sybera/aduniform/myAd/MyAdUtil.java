package com.sybera.aduniform.myAd;

import android.app.Activity;

import com.sybera.aduniform.IUniAdShower;

/**
 * A plain stand-in for the ad service, which is not rebuilt here: init keeps the activity it is
 * given, and no ad is shown.
 */
public class MyAdUtil implements IUniAdShower {

	public Activity mActivity;

	@Override
	public void init(Activity activity) {
		mActivity = activity;
	}
}
