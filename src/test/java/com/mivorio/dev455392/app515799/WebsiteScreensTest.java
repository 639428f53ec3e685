/*
 * Builds screens under Robolectric and drives their web view clients, menus, keys and lifecycle
 * through shadows. The checks cover page loading, the action bar items, history, downloads, link
 * routing, progress display, error toasts and the location prompt. Shared checks loop over
 * ONE_OF_EACH_DESIGN, while checks tied to one design name their screens. Shadow logs and dialogs
 * are global, so tests that read them reset them between screens.
 */
package com.mivorio.dev455392.app515799;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens as the app builds them. The screens come in three designs, each with its own copy of
 * the code, so what all designs do is checked on one screen of each.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {

	/**
	 * A new design needs one of its screens added here for the shared checks to cover it.
	 */
	private static final List<Class<? extends Activity>> ONE_OF_EACH_DESIGN =
			Arrays.asList(Website325579.class, Website325583.class, Website325609.class);

	/**
	 * Every screen puts its WebView under R.id.webView1, so this reaches it without knowing the
	 * screen's class.
	 */
	private static WebView webViewOf(Activity screen) {
		return (WebView) screen.findViewById(R.id.webView1);
	}

	private static String firstPageOf(Class<?> screen) {
		return "file:///android_asset/" + screen.getSimpleName() + ".html";
	}

	@Test
	public void eachScreenShowsItsFirstPageUnderThePageTitleAndIsTracked() {
		// Covers every entry of MainCatalog.SCREENS, not just one screen per design.
		for (Class<?> type : MainCatalog.SCREENS) {
			Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
			WebView webView = webViewOf(screen);
			assertEquals(firstPageOf(type), shadowOf(webView).getLastLoadedUrl());

			shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Title of " + type.getSimpleName());
			assertEquals("Title of " + type.getSimpleName(), screen.getTitle());

			// get(0) expects this screen's name as the first entry under the tag. The reset below
			// empties the log, so the next screen's entry is again at index 0.
			assertEquals(type.getSimpleName(), ShadowLog.getLogsForTag(AnalyticsTracker.TAG).get(0).msg);
			ShadowLog.reset();
		}
	}

	@Test
	public void navigationPageExtraLoadsThatPage() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			// The extra is appended after the asset root and the screen name, the same form
			// MainCatalog passes on.
			Intent intent = new Intent().putExtra(MainCatalogTest.NAVIGATION_PAGE, "/page.html");
			Activity screen = Robolectric.buildActivity(type, intent).setup().get();
			assertEquals("file:///android_asset/" + type.getSimpleName() + "/page.html",
					shadowOf(webViewOf(screen)).getLastLoadedUrl());
		}
	}

	@Test
	public void refreshItemReloadsThePage() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			// clickMenuItem returns whether the screen handled the item, so true means the refresh
			// item was consumed; reload must then have run exactly once.
			assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
			assertEquals(1, shadowOf(webViewOf(screen)).getReloadInvocations());
		}
	}

	@Test
	public void backKeyStepsBackThroughHistoryThenLeaves() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			WebView webView = webViewOf(screen);
			// Two history entries give one step back before the history runs out.
			shadowOf(webView).pushEntryToHistory(firstPageOf(type));
			shadowOf(webView).pushEntryToHistory("file:///android_asset/second.html");

			// A whole key press, down then up, is sent; this first press moves to the first page
			// and keeps the screen open.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals(firstPageOf(type), webView.getUrl());
			assertFalse(screen.isFinishing());

			// With nothing left to go back to, the second press finishes the screen.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(screen.isFinishing());
		}
	}

	/**
	 * Checks the effect of ActivityHooks.returnToLastLevel: an intent for MainCatalog carrying
	 * FLAG_ACTIVITY_CLEAR_TOP, and the calling screen finishing.
	 */
	private static void assertReturnedToCatalog(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainCatalog.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void homeItemReturnsToTheCatalog() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
			assertReturnedToCatalog(screen);
		}
	}

	@Test
	public void itemTheHelperDoesNotHandleGoesToTheSuperclass() {
		Activity screen = Robolectric.buildActivity(Website325609.class).setup().get();
		// An id that is neither home nor About is not handled: the click reports false, and
		// neither an activity nor a dialog follows.
		assertFalse(shadowOf(screen).clickMenuItem(0x7f7f7f7f));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aboutItemShowsTheAboutDialog() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			// The expected title and message are what DialogFactory.createDialog builds from
			// app_name and from about_version filled with the package's versionName.
			assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(screen.getString(R.string.app_name), shadowOf(dialog).getTitle());
			assertEquals("Version 1.0", shadowOf(dialog).getMessage());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Running the queued main-thread work lets the OK button's dismissal take effect
			// before isShowing is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			// Clearing the latest dialog keeps the next screen's check from seeing this one.
			ShadowDialog.reset();
		}
	}

	@Test
	public void savedHistoryIsRestoredWhenTheScreenIsRecreated() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
			shadowOf(webViewOf(controller.get())).pushEntryToHistory("file:///android_asset/second.html");
			// recreate saves the instance state, destroys the screen and builds a new one. The new
			// web view must be back on the second page, so the screens must save and restore the
			// WebView's history.
			controller.recreate();
			assertEquals("file:///android_asset/second.html", webViewOf(controller.get()).getUrl());
		}
	}

	@Test
	public void downloadIsHandedToAnotherApp() {
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			// The listener must start an ACTION_VIEW intent for the download URL rather than
			// download the file in the web view.
			shadowOf(webViewOf(screen)).getDownloadListener().onDownloadStart("http://example.com/file.zip", "", "", "application/zip", 1);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://example.com/file.zip", intent.getDataString());
		}
	}

	@Test
	public void website325583RoutesLinksByKind() {
		Website325583 screen = Robolectric.buildActivity(Website325583.class).setup().get();
		WebViewClient client = shadowOf(screen.webView).getWebViewClient();

		// Each kind of link is checked in turn: mailto becomes ACTION_SENDTO, an http page
		// ACTION_VIEW, and tel an intent carrying the number. Each returns true, so the web view
		// does not load it.
		assertTrue(client.shouldOverrideUrlLoading(screen.webView, "mailto:someone@example.com"));
		Intent email = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:someone@example.com", email.getDataString());

		assertTrue(client.shouldOverrideUrlLoading(screen.webView, "http://example.com/page.html"));
		Intent outside = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("http://example.com/page.html", outside.getDataString());

		assertTrue(client.shouldOverrideUrlLoading(screen.webView, "tel:5550100"));
		assertEquals("tel:5550100", shadowOf(screen).getNextStartedActivity().getDataString());

		// An asset page is left to the web view: the call returns false and nothing is started.
		assertFalse(client.shouldOverrideUrlLoading(screen.webView, "file:///android_asset/Website325583/other.html"));
		assertNull(shadowOf(screen).getNextStartedActivity());

		// The RETURN_TO_MAIN asset path goes back to the catalog; the null afterwards shows that
		// only that one intent was started.
		assertTrue(client.shouldOverrideUrlLoading(screen.webView, "file:///android_asset/com.mivorio.dev455392.app515799.RETURN_TO_MAIN"));
		assertReturnedToCatalog(screen);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aLinkOrDownloadNoAppCanOpenIsReportedAndTheScreenStays() {
		// With activity checking on, startActivity throws ActivityNotFoundException when nothing
		// resolves the intent, which drives the toast branches.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (Class<? extends Activity> type : ONE_OF_EACH_DESIGN) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			shadowOf(webViewOf(screen)).getDownloadListener().onDownloadStart("http://example.com/file.zip", "", "", "application/zip", 1);
			assertEquals("No app can open http://example.com/file.zip", ShadowToast.getTextOfLatestToast());
		}
		Website325583 screen = Robolectric.buildActivity(Website325583.class).setup().get();
		WebViewClient client = shadowOf(screen.webView).getWebViewClient();
		for (String url : new String[] { "mailto:someone@example.com", "http://example.com/page.html" }) {
			assertTrue(client.shouldOverrideUrlLoading(screen.webView, url));
			assertEquals("No app can open " + url, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void website325583ShowsASpinnerForTheRefreshItemWhileAPageLoads() {
		Website325583 screen = Robolectric.buildActivity(Website325583.class).setup().get();
		PopupMenu menu = new PopupMenu(screen, screen.webView);
		// The PopupMenu only supplies a menu object, so the screen adds a refresh item whose
		// action view can be watched.
		screen.onCreateOptionsMenu(menu.getMenu());
		WebViewClient client = shadowOf(screen.webView).getWebViewClient();

		// onPageStarted puts a ProgressBar in as the refresh item's action view, and
		// onPageFinished removes it.
		client.onPageStarted(screen.webView, "file:///android_asset/Website325583.html", null);
		assertTrue(menu.getMenu().findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		client.onPageFinished(screen.webView, "file:///android_asset/Website325583.html");
		assertNull(menu.getMenu().findItem(R.id.refresh).getActionView());
	}

	/** Whether the window's horizontal progress bar is shown anywhere under the view. */
	private static boolean windowProgressShown(View view) {
		// The window's horizontal bar is found by the framework's progress_horizontal id. A view
		// that neither matches nor is a ViewGroup skips the loop and gives false.
		if (view.getId() == Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"))
			return view.isShown();
		boolean shown = false;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			shown |= windowProgressShown(((ViewGroup) view).getChildAt(i));
		return shown;
	}

	@Test
	public void website325579And325609FollowProgressWithTheWindowBarAndTheSpinnerWhenAsked() {
		Website325579 website325579 = Robolectric.buildActivity(Website325579.class).setup().get();
		// The flag is read on every progress change, as ChromeClient609 does, so setting it after
		// setup takes effect.
		website325579.progressOnMenu = true;
		Website325609 website325609 = Robolectric.buildActivity(Website325609.class).setup().get();
		website325609.progressOnMenu = true;
		for (Activity screen : new Activity[] { website325579, website325609 }) {
			PopupMenu menu = new PopupMenu(screen, webViewOf(screen));
			screen.onCreateOptionsMenu(menu.getMenu());
			WebChromeClient client = shadowOf(webViewOf(screen)).getWebChromeClient();

			// 40 sets the window bar to 4000 of 10000, makes it indeterminate and shows the
			// spinner; 100 sets 10000, hides the bar and removes the spinner.
			client.onProgressChanged(webViewOf(screen), 40);
			assertTrue(menu.getMenu().findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			assertTrue(windowProgressShown(screen.getWindow().getDecorView()));
			client.onProgressChanged(webViewOf(screen), 100);
			assertNull(menu.getMenu().findItem(R.id.refresh).getActionView());
			assertFalse(windowProgressShown(screen.getWindow().getDecorView()));
		}
		// Website325579 tracks loading with pageLoading, which is false after 100. Website325609
		// sets pageLoaded to progress >= 100, so a later 40 turns it back to false.
		assertFalse(website325579.pageLoading);
		assertTrue(website325609.pageLoaded);
		shadowOf(website325609.webView).getWebChromeClient().onProgressChanged(website325609.webView, 40);
		assertFalse(website325609.pageLoaded);
	}

	@Test
	public void website325579And325609SayWhenAPageFailsToLoad() {
		for (Class<? extends Activity> type : Arrays.asList(Website325579.class, Website325609.class)) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			shadowOf(webViewOf(screen)).getWebViewClient().onReceivedError(webViewOf(screen), -2, "Host not found", "http://example.com/");
			// The message joins "Oh no! " and " Error Code: ", hence the double space before
			// Error.
			assertEquals("Oh no!  Error Code: -2 Host not found", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void website325579And325609AnswerTheLocationPromptByGeolocationEnabled() {
		Website325579 website325579 = Robolectric.buildActivity(Website325579.class).setup().get();
		Website325609 website325609 = Robolectric.buildActivity(Website325609.class).setup().get();
		List<String> answers = new ArrayList<>();
		// Answers are collected screen by screen, first with geolocationEnabled false and then
		// true; the retain flag is false every time.
		for (boolean enabled : new boolean[] { false, true }) {
			website325579.geolocationEnabled = enabled;
			website325609.geolocationEnabled = enabled;
			for (Activity screen : new Activity[] { website325579, website325609 }) {
				shadowOf(webViewOf(screen)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com",
						(origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
			}
		}
		assertEquals(Arrays.asList("http://example.com false false", "http://example.com false false",
				"http://example.com true false", "http://example.com true false"), answers);
	}
}
