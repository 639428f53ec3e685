/*
 * Shows one web page in a WebView and decides where its links go. onCreate sets up the WebView and
 * picks the first content in this order: a page extra from the launching intent, then saved state,
 * then a string resource. The inner WebViewClient handles each link in one of five ways: it stays
 * in the WebView, opens MainCatalog, returns through ActivityHooks, goes to an email app, or goes
 * to another app. The client's page callbacks and the options menu share pageLoading and
 * refreshItem, so the refresh item becomes a spinner while a page loads. Lifecycle callbacks
 * forward to ActivityHooks, and pause and resume also stop and restart the WebView and cookie
 * syncing.
 */
package com.mivorio.dev455392.app515799;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website325583 extends SherlockActivity {

/**
 * Static, so one provider serves every instance of this activity; onCreate uses it only to fetch
 * the home button icon.
 */
private static IconProvider iconProvider = new IconProvider();
	/**
	 * -1 means no mode has been chosen yet; onCreate asks ActionBarHelper only while it is still
	 * -1, and onStart passes the result to updateActionBar.
	 */
	int actionBarMode = -1;
private int previousActionBarMode = -1;
boolean unusedFlag = false;
	/**
	 * Set true by onPageStarted and false by onPageFinished; onCreateOptionsMenu reads it because
	 * the menu can be built after a load has already begun.
	 */
	boolean pageLoading = false;
	/**
	 * Read only in onCreate, so it must be set before then to turn geolocation on for the WebView.
	 */
	boolean geolocationEnabled = false;
	/**
	 * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;
	WebView webView;
	/**
	 * Null until onCreateOptionsMenu finds the refresh item; until then showProgress and
	 * hideProgress do nothing.
	 */
	private MenuItem refreshItem;
	
	// Calls a no-argument WebView method by reflection, ignoring any failure
private void invokeWebViewMethod(String method) {
		if (webView != null) {
			try {
				// getMethod finds only public methods. If the running WebView lacks the named
				// method, the NoSuchMethodException is swallowed. An exception thrown inside the
				// method arrives wrapped in InvocationTargetException and is swallowed too.
				WebView.class.getMethod(method).invoke(this.webView);
			}
			catch (NoSuchMethodException ex) { }
			catch (IllegalAccessException iae){ }
			catch (InvocationTargetException ite){ }
		}
	}

protected final void showProgress() {
	if (refreshItem != null) {
		// Swaps the refresh icon for the indeterminate progress layout; called from onPageStarted,
		// and from onCreateOptionsMenu when a load is already running.
		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
}

protected final void hideProgress() {
	if (refreshItem != null) {
		refreshItem.setActionView(null);
	}
}

@Override
public void onBackPressed() {
	ActivityHooks.onActivityBackPressed(this);

	super.onBackPressed();
}

	/** Called when the activity is first created. */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website325583);
		
		// Keeps any mode assigned before onCreate; only the -1 default triggers the lookup.
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarMode(this);
		}

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// The home button gets the "button_grid" icon from the shared provider, and the mode
			// is then applied to the same action bar.
			ActionBarHelper.setupHomeButton(actionBar, false, iconProvider.getIcon(this, "button_grid"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}
		
		// enabling cookies
		CookieSyncManager.createInstance(this);

		// The layout must contain webView1, because onKeyDown and onSaveInstanceState use webView
		// without a null check.
		webView = (WebView)findViewById(R.id.webView1);

	    webView.setWebChromeClient(new Website325583ChromeClient());
	    if (geolocationEnabled) {
	    webView.getSettings().setGeolocationEnabled(true);
	    }
	    webView.setWebViewClient(new Website325583WebClient());

	    webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		// Database files go under the app's own data folder; for a package named com.example.app
		// the path is /data/data/com.example.app/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		// Enable DOM storage
		webView.getSettings().setDomStorageEnabled(true);
	    
	    // PluginState exists only from API 8, so it is set only on versions above ECLAIR_MR1,
	    // which is API 7.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
	    		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
	    webView.getSettings().setSupportZoom(this.zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
	    webView.getSettings().setUseWideViewPort(this.zoomEnabled);

	    // The listener uses the activity as its context to start the viewer app and to show its
	    // toast.
	    webView.setDownloadListener(new Website325583DownloadListener(this));
	    
	    String contentUrl = "";
	    Intent launchingIntent = getIntent();
	    if (launchingIntent != null) {
	    	// getStringExtra returns null when the extra is absent; the check below covers that
	    	// and the empty string.
	    	contentUrl = launchingIntent.getStringExtra("com.mivorio.dev455392.app515799.NAVIGATION_PAGE");
	    }
	    
	    if (contentUrl != null && !contentUrl.equals("")) {
	        String page = "file:///android_asset/" + "Website325583" + contentUrl;
	        webView.loadUrl(page);
	    } else if (savedInstanceState != null) {
	    	// Brings back the history that onSaveInstanceState wrote into this bundle.
	    	webView.restoreState(savedInstanceState);
	    } else {
	        webView.loadUrl(getString(R.string.Website325583_webview_content));
	    }

		ActivityHooks.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

		AnalyticsTracker.trackActivity(this);
	}

@Override
protected void onDestroy() {
	ActivityHooks.onActivityDestroy(this);

	super.onDestroy();
}
	
	// Overriding the key capture/back keystroke(hardware key)
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean consumed;

	// Back first walks the WebView's own history; the default key handling runs only when there is
	// nothing to go back to.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    webView.goBack();
		consumed = true;
	} else {
		consumed = super.onKeyDown(keyCode, event);
	}

	return consumed;
}

private class Website325583WebClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
	        // mailto links go to an email app through ACTION_SENDTO. True is returned even when no
	        // app handles the link, so the WebView never tries to load it.
	        if(url!=null && url.startsWith("mailto:")) {//start email activity
	            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
	            try {
	                startActivity(emailIntent);
	            } catch (ActivityNotFoundException e) {
	                Toast.makeText(Website325583.this, "No app can open " + url, Toast.LENGTH_SHORT).show();
	            }
	            return true;
	        }
			//should we call navigation component?
			if(url!=null && url.indexOf("com.mivorio.dev455392.app515799.NAVIGATE") > -1) {
				//find content url
				String nav = url.substring(url.indexOf("com.mivorio.dev455392.app515799.NAVIGATE") + "com.mivorio.dev455392.app515799.NAVIGATE".length());
				// nav is everything after the first occurrence of the marker; a URL ending in the
				// marker plus "/menu" gives "/menu". MainCatalog receives it under the same marker
				// key.
				Intent intent = new Intent(Website325583.this, MainCatalog.class);
				intent.putExtra("com.mivorio.dev455392.app515799.NAVIGATE", nav);

				startActivity(intent);
				return true;
			} else if(url!=null && url.indexOf("com.mivorio.dev455392.app515799.RETURN_TO_MAIN") > -1) {
				//return to main page
				ActivityHooks.returnToLastLevel(Website325583.this);
				// A RETURN_TO_MAIN marker anywhere in the URL hands control to ActivityHooks and
				// keeps the WebView from loading it.
				return true;
			}
	        // A URL whose host is empty returns false, so the WebView loads it itself. One with no
	        // host part at all, such as a tel: link, goes to an outside app like the rest.
	        if("".equals(Uri.parse(url).getHost())) {
	            return false;
	       }
	        // Every URL still left, including ordinary http links that have a host, leaves the
	        // WebView and goes to whatever app handles ACTION_VIEW.
	        Intent intent = new Intent();
	        intent.setAction(android.content.Intent.ACTION_VIEW);
	        intent.setData(Uri.parse(url));
	        try {
	            startActivity(intent);
	        } catch (ActivityNotFoundException e) {
	            Toast.makeText(Website325583.this, "No app can open " + url, Toast.LENGTH_SHORT).show();
	        }
	        
	        // True tells the WebView not to load the URL itself, whether or not an app was found.
	        return true;
	    }

	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon)
	    {
	        super.onPageStarted(view, url, favicon);
	        // The flag is set before the spinner shows, so a menu created later in this load can
	        // show the spinner too.
	        Website325583.this.pageLoading = true;
	        Website325583.this.showProgress();
	    }

	    @Override
	    public void onPageFinished(WebView view, final String url)
	    {
	        Website325583.this.pageLoading = false;
	        Website325583.this.hideProgress();
	    }
	}

private class Website325583ChromeClient extends WebChromeClient {

@Override
public void onReceivedTitle(WebView view, String title)
{
    // A null title is ignored, so the activity keeps the title it already had.
    if(title!=null)// set title for webview as Activity title
    {
        Website325583.this.setTitle(title);
    }

}
}

private class Website325583DownloadListener implements DownloadListener {
	Context c;

	public Website325583DownloadListener(Context context) {
		c = context;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Downloads are not saved here: the URL goes to another app through ACTION_VIEW, with a
		// toast when no app can open it.
		i.setData(Uri.parse(url));
		try {
			c.startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(c, "No app can open " + url, Toast.LENGTH_SHORT).show();
		}
	}
}


// Saves the WebView history so onCreate can restore it.
@Override
protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the WebView history in the same bundle that onCreate later receives as
    // savedInstanceState.
    webView.saveState(outState);
}

/**
 * This is where we decide what to do when options menu events are selected.
 */
	@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean consumed = true;

		// Handle item selection
	switch (item.getItemId()) {
	// Refresh reloads the current page; consumed stays true even when webView is null.
	case R.id.refresh:
		if (webView != null) {
			webView.reload();
		} 
		break;
	default:
		// Other items go to ActionBarHelper first and reach super only when it does not handle
		// them.
		if (!ActionBarHelper.handleMenuItem(this, item)) {
			consumed = super.onOptionsItemSelected(item);
		}
		break;
	}

	return consumed;
	}

	@Override
protected void onPause() {
	// The order is: hook, then super.onPause, then pause the WebView and stop cookie syncing.
	// getInstance below depends on createInstance having run in onCreate.
	ActivityHooks.onActivityPause(this);

	super.onPause();
		// Goes through reflection, so nothing happens on a WebView without a public onPause.
		invokeWebViewMethod("onPause");
		//Pause global WebView persistence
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
		//Resume global WebView persistence
		CookieSyncManager.getInstance().startSync();
	ActivityHooks.onActivityResume(this);
}

@Override
protected void onStart() {
	super.onStart();
	ActivityHooks.onActivityStart(this);

	// Reapplies the mode chosen in onCreate each time the activity starts.
	ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
}

@Override
protected void onStop() {
	super.onStop();
	ActivityHooks.onActivityStop(this);
}

@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater inflater = getSupportMenuInflater();

	// Both menus are inflated into the same menu, and refresh is looked up across the combined
	// result.
	inflater.inflate(R.menu.webview_options_menu, menu);
	inflater.inflate(R.menu.default_options_menu, menu);
	
	// findItem returns null if neither menu defines refresh; showProgress and hideProgress then do
	// nothing.
	refreshItem = menu.findItem(R.id.refresh);
		
	// A load may already be under way when the menu is built, so the flag decides whether the
	// spinner shows.
	if (pageLoading) {
		this.showProgress();
	}


		return super.onCreateOptionsMenu(menu);
	}
	
@Override
protected Dialog onCreateDialog(int id) {
	Dialog dialog;

	switch (id) {
	// Dialog id 0 is built by DialogFactory; any other id goes to the default Activity handling.
	case 0:
		dialog = DialogFactory.createDialog(this);
		break;
	default:
		dialog = super.onCreateDialog(id);
		break;
	}

	return dialog;
}
}
