/*
 * poseService passes the update URL in an intent. onStartCommand fetches it on a worker thread,
 * opens the installer, then stops.
 */
package com.sybera.update;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.obnerel.commonsurport.MLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Downloads the update into the app's own files and hands it to the package installer. */
public class DownLoadService extends Service {

	private static final String EXTRA_URL = "updateurl";

	public static void poseService(Activity activity, BiQuUpdate bean) {
		Intent intent = new Intent(activity, DownLoadService.class);
		intent.putExtra(EXTRA_URL, bean.resultData.updateurl);
		activity.startService(intent);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		// onStartCommand runs on the main thread, where network access is refused, so the download
		// moves to its own thread.
		new Thread() {
			public void run() {
				File apk = new File(getFilesDir(), "update.apk");
				try {
					InputStream in = new URL(intent.getStringExtra(EXTRA_URL)).openStream();
					// REPLACE_EXISTING lets a later download overwrite update.apk instead of
					// failing.
					Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
					in.close();
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					// A service is not an activity, so starting an activity from it needs
					// FLAG_ACTIVITY_NEW_TASK.
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} catch (IOException e) {
					MLog.d("DownLoadService", "download failed: " + e);
				}
				// Runs after success and failure alike. stopSelf(startId) leaves the service
				// running if a newer start has come in.
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
