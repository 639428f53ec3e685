package com.mivorio.dev455392.app515799;

/**
 * Hands Website325613's downloads on as DownloadListener609 does.
 */
class DownloadListener613 extends DownloadListener609 {

	DownloadListener613(Website325613 activity) {
		super(activity);
	}
}
