package com.mivorio.dev455392.app515799;

/**
 * Hands Website325612's downloads on as DownloadListener609 does.
 */
class DownloadListener612 extends DownloadListener609 {

	DownloadListener612(Website325612 activity) {
		super(activity);
	}
}
