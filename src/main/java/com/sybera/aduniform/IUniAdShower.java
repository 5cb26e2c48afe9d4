/*
 * Contract for ad showers: a single init call that receives the hosting activity.
 */
package com.sybera.aduniform;

import android.app.Activity;

public interface IUniAdShower {

	void init(Activity activity);
}
