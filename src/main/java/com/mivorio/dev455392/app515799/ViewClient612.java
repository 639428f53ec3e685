package com.mivorio.dev455392.app515799;

/**
 * Website325612's view client: the same as ViewClient609.
 */
class ViewClient612 extends ViewClient609 {

	ViewClient612(Website325612 activity) {
		super(activity);
	}
}
