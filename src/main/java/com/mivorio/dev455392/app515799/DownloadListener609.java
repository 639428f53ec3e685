package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website325609's downloads, and through its subclasses shape C's others, to whatever app
 * views the URL.
 */
class DownloadListener609 implements DownloadListener {

	private final Activity activity;

	DownloadListener609(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
