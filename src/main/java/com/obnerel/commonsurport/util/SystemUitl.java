/*
 * Starts other apps from an activity, either a plain-text share through the system chooser or a
 * URL view.
 */
package com.obnerel.commonsurport.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SystemUitl {

    public static void share(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void gotoBrowser(Activity activity, String url) {
        // When no app can view the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
