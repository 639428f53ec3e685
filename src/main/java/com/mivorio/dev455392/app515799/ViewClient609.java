package com.mivorio.dev455392.app515799;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Website325609's view client: links load inside the WebView, and a failed load shows a toast.
 */
class ViewClient609 extends WebViewClient {

	private final Website325609 activity;

	/**
	 * The byte only tells this constructor apart; its value is ignored.
	 */
	ViewClient609(Website325609 activity, byte ignored) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, "Oh no! " + " Error Code: " + errorCode + " " + description, Toast.LENGTH_SHORT).show();
	}
}
