package com.mivorio.dev455392.app515799;

/**
 * Website325612's view client: the same as ViewClient609.
 */
class ViewClient612 extends ViewClient609 {

	/**
	 * The byte only tells this constructor apart; its value is ignored.
	 */
	ViewClient612(Website325612 activity, byte ignored) {
		super(activity, ignored);
	}
}
