/*
 * Opens a screen with the title_head layout and titles its head with the bookName intent extra, or
 * null when that extra is absent.
 */
package com.obnerel.reader.pageturn;

import android.app.Activity;
import android.os.Bundle;

import com.obnerel.reader.util.UiHelper;
import com.selvovel.ding.dian.R;

public class ActReading extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_head);
        UiHelper.initHead(this, getIntent().getStringExtra("bookName"));
    }
}
