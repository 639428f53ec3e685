package com.mivorio.dev455392.app515799;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Website325609's downloads to whatever app views the URL.
 */
class DownloadListener609 implements DownloadListener {

	private final Website325609 activity;

	DownloadListener609(Website325609 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
