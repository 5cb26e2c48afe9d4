/*
 * Lays out the main screen, fills the shared constants and the preference context, sets up head
 * and title, then starts the update check.
 */
package com.obnerel.reader;

import android.app.Activity;
import android.os.Bundle;

import com.obnerel.reader.util.HostUtil;
import com.obnerel.reader.util.MyConstants;
import com.obnerel.reader.util.UiHelper;
import com.selvovel.ding.dian.R;
import com.sybera.update.BiQuUpdateInfoGetter;
import com.sybera.update.MSPUtil;

public class ActMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Must run before checkUpdate, which is passed MyConstants.APPOID, the value this call
        // fills.
        HostUtil.initConstans(this);
        MSPUtil.init(this);
        UiHelper.initHead(this, getString(R.string.app_name));
        UiHelper.initTitle(this);
        BiQuUpdateInfoGetter.checkUpdate(this, MyConstants.APPOID);
    }
}
