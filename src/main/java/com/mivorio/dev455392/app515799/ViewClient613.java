package com.mivorio.dev455392.app515799;

/**
 * Website325613's view client: the same as ViewClient609.
 */
class ViewClient613 extends ViewClient609 {

	ViewClient613(Website325613 activity) {
		super(activity);
	}
}
