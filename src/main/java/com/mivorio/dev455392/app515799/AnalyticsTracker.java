package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it records each screen's opening
 * in the log.
 */
public final class AnalyticsTracker {

	static final String TAG = "AnalyticsTracker";

	private AnalyticsTracker() {
	}

	public static void trackActivity(Activity activity) {
		Log.i(TAG, activity.getClass().getSimpleName());
	}
}
