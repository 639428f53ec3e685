/*
 * Holds the SlidingPanel it was made for and answers the panel animation's start, repeat and end
 * callbacks, each of which has an empty body.
 */
package com.mivorio.dev455392.app515799;

import android.view.animation.Animation;

/**
 * The animation listener of one SlidingPanel.
 */
class PanelAnimationListener implements Animation.AnimationListener {

	private final SlidingPanel panel;

	PanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
