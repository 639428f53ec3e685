package com.mivorio.dev455392.app515799;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Website325613's chrome client: window progress, the refresh spinner, the page title and the location
 * prompt.
 */
class ChromeClient613 extends WebChromeClient {

	private final Website325613 activity;

	ChromeClient613(Website325613 activity) {
		this.activity = activity;
	}

	/**
	 * WebView reports 0 to 100 and the window bar runs 0 to 10000, so 45 becomes 4500.
	 */
	@Override
	public void onProgressChanged(WebView view, int progress) {
		activity.setSupportProgress(progress * 100);
		activity.setSupportProgressBarIndeterminate(progress < 100);
		activity.pageLoaded = progress >= 100;
		if (activity.progressOnMenu) {
			if (progress < 100)
				activity.showRefreshProgress();
			else
				activity.hideRefreshProgress();
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.setTitle(title);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The answer is not retained, so the prompt comes again.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
