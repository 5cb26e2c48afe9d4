/*
 * String list adapter using the platform one-line dropdown row. Its filter matches item prefixes
 * or word prefixes.
 */
package com.obnerel.reader.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    public AutoCompleteAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
