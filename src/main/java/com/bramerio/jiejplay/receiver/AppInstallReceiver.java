/*
 * Turns package install and removal broadcasts into DownloadStatus events on the default EventBus:
 * message holds the package name, and status is 0 for an added package and 1 for a removed one.
 */
package com.bramerio.jiejplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.status.DownloadStatus;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class AppInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		DownloadStatus data = new DownloadStatus();
		context.getPackageManager();
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			String pkgName = intent.getData().getSchemeSpecificPart();

			data.message = pkgName;
			data.status = 0;

			// The downloaded APK is kept at game/<package>.apk under the app's data directory and
			// is deleted once that package is installed; delete() just returns false if the file
			// is absent.
			String path = context.getApplicationInfo().dataDir + "/game/" + pkgName + ".apk";
			File file = new File(path);
			file.delete();
			EventBus.getDefault().post(data);
		}
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
			String pkgName = intent.getData().getSchemeSpecificPart();
			data.message = pkgName;
			data.status = 1;
			EventBus.getDefault().post(data);
		}
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
		}
	}
}
