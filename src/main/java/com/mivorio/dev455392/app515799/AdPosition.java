package com.mivorio.dev455392.app515799;

/**
 * Stand-in: where a screen would place an ad. The ad service can't be had here, so no ad view is
 * ever placed; NONE, the only value the screens pass, asks for none.
 */
public enum AdPosition {
	NONE
}
