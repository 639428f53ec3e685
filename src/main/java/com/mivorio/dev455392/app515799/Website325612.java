/*
 * Shows a web page in a WebView inside an ActionBarSherlock activity. onCreate configures the
 * action bar and the WebView, then loads a page taken from the intent, the saved state or a string
 * resource. The other lifecycle callbacks forward to ActivityHooks and pause or resume the WebView
 * and cookie syncing. The refresh item reloads the page. Its spinner helpers need
 * onCreateOptionsMenu to have stored refreshItem first, and the back key walks WebView history
 * before leaving.
 */
package com.mivorio.dev455392.app515799;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website325612 extends SherlockActivity {
	private static IconProvider iconProvider = new IconProvider();
	WebView webView;
	/**
	 * Null until onCreateOptionsMenu runs, so the progress helpers do nothing before the menu
	 * exists.
	 */
	private MenuItem refreshItem;
	int actionBarMode = -1;
	private int pendingMode = -1;
	boolean pageLoaded = false;
	boolean progressOnMenu = false;
	boolean geolocationEnabled = false;

	/**
	 * One flag drives all four zoom settings in onCreate, so clearing it also turns off wide
	 * viewport and overview mode.
	 */
	private boolean zoomControlsEnabled = true;

	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		// Skipped while webView is still null, as it is before onCreate assigns it.
		if (webView != null) {
			try {
				// Looked up by reflection so the call can still run where WebView has no such
				// public method.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}


	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			// Replaces the refresh icon with the progress layout; clearing the action view in
			// hideRefreshProgress brings the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// The hook runs before super, since the default back handling finishes the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.website325612);

		// -1 marks the mode as not yet read. onStart reapplies whatever is stored here.
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarMode(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, false, iconProvider.getIcon(this, "button_grid"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}

        // Needed before onPause or onResume call getInstance, which throws when no instance has
        // been created.
        CookieSyncManager.createInstance(this);

		webView = (WebView) this.findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient612(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new ViewClient612(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);

		// setPluginState exists only on API levels above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

		webView.setDownloadListener(new DownloadListener612(this));

		// getStringExtra returns null for a missing extra, hence the null-and-empty test below.
		String webPage = "";
		Intent passedIntent = this.getIntent();
		if (passedIntent != null) {
			webPage = passedIntent.getStringExtra("com.mivorio.dev455392.app515799.NAVIGATION_PAGE");
		}

		if (webPage != null && !webPage.equals("")) {
			String url = "file:///android_asset/Website325612" + webPage; 
			webView.loadUrl(url);
		} else {
			// A recreated activity whose intent still carries the extra reloads that page rather
			// than restoring its history.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website325612_webview_content));
			}
		}

		LinearLayout innerLayout = (LinearLayout) this.findViewById(R.id.contentLayout);
		ActivityHooks.onActivityCreate(this, innerLayout, AdPosition.NONE);

		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 is built by DialogFactory; other ids fall to the platform, which returns null for
		// ids it does not know.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);

		// Null if neither menu defines R.id.refresh, which leaves the progress helpers as no-ops.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressOnMenu) {
			showRefreshProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroy(this);
		super.onDestroy();
    }

	
	@Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    // Back is consumed only while the WebView has history; otherwise the default key handling
	    // runs.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { 
	    	webView.goBack();
	        return true; 
	    } 

	    return super.onKeyDown(keyCode, event); 
	 }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Items ActionBarHelper handles return true; unhandled ones return whatever super
			// returns.
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				return super.onOptionsItemSelected(item);
			}
			break;
		}

		return true;
	}


	@Override
	protected void onPause() {
		// The hook runs before super, and the WebView and cookie sync pause afterwards, reversing
		// onResume's order.
		ActivityHooks.onActivityPause(this);
		super.onPause();
		
	    invokeWebViewMethod("onPause");

	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	    invokeWebViewMethod("onResume");

	    CookieSyncManager.getInstance().startSync();

		ActivityHooks.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores WebView history in the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Hooks run after super here and in onStop, but before it in onPause and onDestroy.
		ActivityHooks.onActivityStart(this);

        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStop(this);
	}
}
