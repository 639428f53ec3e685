package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * Hands Website325609's downloads, and through its subclasses shape C's others, to whatever app
 * views the URL, or say that no app can.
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
