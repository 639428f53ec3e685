package com.mivorio.dev455392.app515799;

/**
 * Hands Website325615's downloads on as DownloadListener609 does.
 */
class DownloadListener615 extends DownloadListener609 {

	DownloadListener615(Website325615 activity) {
		super(activity);
	}
}
