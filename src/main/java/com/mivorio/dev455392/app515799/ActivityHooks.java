package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks every screen calls, and the way back to MainCatalog.
 * The ad part is a stand-in: an ad service would attach in these hooks, but it can't be had here,
 * so the hooks place no ad view (the screens pass AdPosition.NONE) and do nothing.
 */
public final class ActivityHooks {

	private ActivityHooks() {
	}

	public static void onActivityCreate(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityResume(Activity activity) {
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
	}

	public static void onActivityBackPressed(Activity activity) {
	}

	/**
	 * Brings MainCatalog back to the front and closes the calling screen.
	 */
	public static void returnToLastLevel(Activity activity) {
		Intent intent = new Intent(activity, MainCatalog.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
