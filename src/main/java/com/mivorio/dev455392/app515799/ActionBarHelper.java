package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the screens' action bar and handles the menu items that all screens share.
 */
public final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/** The action bar's navigation mode, from the action_bar_mode resource. */
	public static int getActionBarMode(Context context) {
		return context.getResources().getInteger(R.integer.action_bar_mode);
	}

	public static void setupHomeButton(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
		actionBar.setIcon(icon);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	public static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
		actionBar.setNavigationMode(mode);
	}

	/** Sets the mode again; a screen without an action bar passes null. */
	public static void updateActionBar(ActionBar actionBar, int mode) {
		if (actionBar != null)
			actionBar.setNavigationMode(mode);
	}

	/**
	 * Handles the home item and the default menu's About item; false for any other item.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId())
		{
		case android.R.id.home:
			ActivityHooks.returnToLastLevel(activity);
			return true;
		case R.id.about:
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}
}
