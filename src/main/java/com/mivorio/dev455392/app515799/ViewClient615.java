package com.mivorio.dev455392.app515799;

/**
 * Website325615's view client: the same as ViewClient609.
 */
class ViewClient615 extends ViewClient609 {

	ViewClient615(Website325615 activity) {
		super(activity);
	}
}
