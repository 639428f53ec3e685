package com.mivorio.dev455392.app515799;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website325613's downloads to whatever app views the URL.
 */
class DownloadListener613 implements DownloadListener {

	private final Website325613 activity;

	DownloadListener613(Website325613 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
