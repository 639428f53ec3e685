package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * Hands the downloads of Website325609, and through its subclasses those of Website325612, 613 and
 * 615, to whatever app views the URL, or says that no app can.
 */
class DownloadListener609 implements DownloadListener {

	private final Activity activity;

	DownloadListener609(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "No app can open " + url, Toast.LENGTH_SHORT).show();
		}
	}
}
