package com.mivorio.dev455392.app515799;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website325615's downloads to whatever app views the URL.
 */
class DownloadListener615 implements DownloadListener {

	private final Website325615 activity;

	DownloadListener615(Website325615 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
