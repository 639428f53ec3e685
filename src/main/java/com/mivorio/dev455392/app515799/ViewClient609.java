package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Website325609's view client, and through its subclasses that of Website325612, 613 and 615: links
 * load inside the WebView, and a failed load shows a toast.
 */
class ViewClient609 extends WebViewClient {

	private final Activity activity;

	ViewClient609(Activity activity) {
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
