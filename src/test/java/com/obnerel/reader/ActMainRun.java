/*
 * A manual run, not a check: starts ActMain, waits for the update dialog, and prints the head,
 * site and dialog texts without asserting anything.
 */
package com.obnerel.reader;

import android.app.AlertDialog;

import com.selvovel.ding.dian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Starts ActMain against the backend at -Dbackend and prints what shows: mvn test -Dtest=ActMainRun */
@RunWith(RobolectricTestRunner.class)
public class ActMainRun {

    @Test
    public void run() throws InterruptedException {
        // Without -Dbackend, the default local port is used.
        JobsTest.useBackend(System.getProperty("backend", "http://127.0.0.1:30700"));
        ActMain act = JobsTest.startMain();
        System.out.println("head: " + JobsTest.text(act, R.id.iv_title_name_main)
                + " | site: " + JobsTest.text(act, R.id.tv_center_find_book_web));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // When no dialog has appeared by the end of the wait, it prints "no dialog" instead.
        System.out.println(null == dialog ? "no dialog" : "dialog: " + shadowOf(dialog).getTitle() + " | "
                + shadowOf(dialog).getMessage() + " | " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + " / " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }
}
