/*
 * Follows a cross-screen link through MainCatalog's NAVIGATE handling. The catalog splits the
 * extra at its first slash, opens the named screen with the rest as the page extra, and finishes.
 * An unknown name leaves the list in place.
 */
package com.mivorio.dev455392.app515799;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainCatalogTest {

	/**
	 * Both keys must equal the literal strings that MainCatalog and the screens read; with a
	 * mismatch getStringExtra gives null and no navigation happens.
	 */
	static final String NAVIGATE = "com.mivorio.dev455392.app515799.NAVIGATE";
	static final String NAVIGATION_PAGE = "com.mivorio.dev455392.app515799.NAVIGATION_PAGE";

	@Test
	public void linkToAnotherScreenOpensItOnThatPage() {
		Website325583 from = Robolectric.buildActivity(Website325583.class).setup().get();
		// Website325583's client claims a link to the NAVIGATE asset path and starts an intent,
		// which is then replayed into MainCatalog.
		assertTrue(shadowOf(from.webView).getWebViewClient().shouldOverrideUrlLoading(from.webView,
				"file:///android_asset/" + NAVIGATE + "Website325609/page.html"));
		Intent toCatalog = shadowOf(from).getNextStartedActivity();

		MainCatalog catalog = Robolectric.buildActivity(MainCatalog.class, toCatalog).setup().get();
		// "Website325609" is 13 characters, so the slash is at index 13: the name is Website325609
		// and the page extra is "/page.html".
		Intent toScreen = shadowOf(catalog).getNextStartedActivity();
		assertEquals(Website325609.class.getName(), toScreen.getComponent().getClassName());
		assertTrue(catalog.isFinishing());

		Website325609 to = Robolectric.buildActivity(Website325609.class, toScreen).setup().get();
		assertEquals("file:///android_asset/Website325609/page.html", shadowOf(to.webView).getLastLoadedUrl());
	}

	@Test
	public void screenNameWithoutPageOpensItsFirstPage() {
		MainCatalog catalog = Robolectric.buildActivity(MainCatalog.class,
				new Intent().putExtra(NAVIGATE, "Website325580")).setup().get();
		Intent toScreen = shadowOf(catalog).getNextStartedActivity();
		assertEquals(Website325580.class.getName(), toScreen.getComponent().getClassName());
		// With no slash the whole extra is the name, and substring(name.length()) yields an empty
		// page, so the screen loads its first page.
		assertEquals("", toScreen.getStringExtra(NAVIGATION_PAGE));

		Website325580 to = Robolectric.buildActivity(Website325580.class, toScreen).setup().get();
		assertEquals("file:///android_asset/Website325580.html", shadowOf((WebView) to.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void unknownScreenNameLeavesTheListOnScreen() {
		MainCatalog catalog = Robolectric.buildActivity(MainCatalog.class,
				new Intent().putExtra(NAVIGATE, "Website999999/page.html")).setup().get();
		// No screen matches, so the loop ends without starting anything or finishing.
		assertNull(shadowOf(catalog).getNextStartedActivity());
		assertFalse(catalog.isFinishing());
		assertEquals(11, ((ListView) catalog.findViewById(R.id.screenList)).getCount());
	}
}
