/*
 * Hosts one WebView screen under an ActionBarSherlock action bar and picks its first page from a
 * navigation extra, a saved state bundle or a string resource. The inner chrome client feeds page
 * progress into the window progress bar and the pageLoading flag. When progressOnMenu is set, it
 * also drives a spinner on the refresh item found in onCreateOptionsMenu. The web client adds an
 * error toast, and downloads go to whichever app can view the URL. Lifecycle callbacks forward to
 * ActivityHooks and pause or resume the WebView and cookie syncing, and the back key walks web
 * history before leaving.
 */
package com.mivorio.dev455392.app515799;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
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
import com.actionbarsherlock.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website325580 extends SherlockActivity {
	
	/**
	 * Static, so one icon provider serves every instance of this activity; onCreate asks it for
	 * the home button icon.
	 */
	private static IconProvider buttonGridIcons = new IconProvider();

	
	/**
	 * -1 means no mode chosen yet; onCreate fills it from ActionBarHelper only in that case, and
	 * onStart reapplies whatever value it holds.
	 */
	int actionBarMode = -1;
	private int pendingMode = -1;
	
	/**
	 * True from a progress report below 100 until one reaches 100, as written by the chrome
	 * client.
	 */
	boolean pageLoading = false;
	/**
	 * When true, page loading also shows as a spinner in place of the refresh menu item.
	 */
	boolean progressOnMenu = false;
	boolean geolocationEnabled = false;
	/**
	 * Feeds four zoom and viewport settings at once in onCreate, so they are all on or all off.
	 */
	private boolean zoomEnabled = true;
	private MenuItem refreshMenuItem;
	
    /**
     * Calls a no-argument WebView method by name, so pause and resume still run where WebView
     * doesn't declare them. A missing method, blocked access or an exception thrown inside the
     * call is swallowed, and a null webView makes this do nothing.
     */
    private void invokeWebViewMethod(String methodName)
    {
    	if (webView != null)
    	{
	    	try 
	    	{
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e)
			{
				// Ignored: the method is not available on this WebView
			} catch (IllegalAccessException e)
			{
				// Ignored
			}
			catch (InvocationTargetException e)
			{
				// Ignored
			}
    	}
    }
    
    /**
     * Both spinner helpers do nothing until onCreateOptionsMenu has stored the refresh item, so
     * progress reports that arrive before the menu exists change no menu.
     */
    protected final void showRefreshProgress()
    {
    	if (refreshMenuItem != null)
    		refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideRefreshProgress()
    {
    	if (refreshMenuItem != null)
        	refreshMenuItem.setActionView(null);
    }
    
	private class ChromeClient325580 extends WebChromeClient {
		
 		@Override 
		public void onProgressChanged(WebView view, int progress) {
			// Activities and WebViews measure progress with different scales. 
			// The progress meter will automatically disappear when we reach 100%	
			Website325580.this.setSupportProgress(progress * 100); 
			// For example, 45 becomes 4500 with an indeterminate bar, while 100 becomes 10000,
			// clears indeterminate mode and sets pageLoading to false.
			Website325580.this.setSupportProgressBarIndeterminate(progress < 100);
			Website325580.this.pageLoading = progress < 100;
			if (Website325580.this.progressOnMenu )
			{
	    		if (progress < 100)
	    			showRefreshProgress();
	    		else
	    			hideRefreshProgress();
	    	}
		
		}
 		
 		@Override 
		public void onReceivedTitle(WebView view, String title) {
 			Website325580.this.setTitle(title); 
		}

		@Override  
 		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {  
			// Grants or denies the request according to geolocationEnabled; the final false keeps
			// the WebView from remembering the answer, so the origin is asked again next time.
			callback.invoke(origin, geolocationEnabled, false); 
 		} 
	}
	
	private class WebClient325580 extends WebViewClient {
 		
 		@Override 
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
 			// Defers to the default, which returns false, so links keep loading inside this
 			// WebView.
 			return super.shouldOverrideUrlLoading(view,url); 
			}
	
 		@Override
 		public void onPageFinished(WebView view, String url) {
 			return;	
 			}
	
 		@Override 
 		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
 			// With error code -2 the toast reads "Oh no!  Error Code: -2 " followed by the
 			// description; nothing retries the load.
 			Toast.makeText(Website325580.this, "Oh no! " + " Error Code: " + errorCode + " " + description, Toast.LENGTH_SHORT).show(); 
 		}
	}
 	
 	private class DownloadListener325580 implements DownloadListener {

		public DownloadListener325580(Activity mainActivity) {
		}

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
				// Downloads go to whatever app views the URL; with no such app, a toast says so.
				Uri downloadUri = Uri.parse(url);
				Intent newIntent = new Intent (Intent.ACTION_VIEW,downloadUri);
				try {
					startActivity(newIntent); 
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Website325580.this, "No app can open " + url, Toast.LENGTH_SHORT).show();
				}
		}

		 
 	}
	
	WebView webView;
	
	@Override
	public void onBackPressed() {
	  	ActivityHooks.onActivityBackPressed(this);
	  	super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature can't be requested once content
		// is set; the chrome client's progress calls rely on it.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.website325580);
		
		if (actionBarMode == -1)
			this.actionBarMode = ActionBarHelper.getActionBarMode(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupHomeButton(actionBar, false, buttonGridIcons.getIcon(this, "button_grid"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}
		
		// Creates the cookie sync singleton that onPause and onResume fetch with getInstance;
		// those fetches throw if this hasn't run.
		CookieSyncManager.createInstance(this);
		
	  	webView = (WebView) findViewById(R.id.webView1); 
		
	  	webView.setWebChromeClient(new ChromeClient325580()); 

	  	if (geolocationEnabled)
	  		webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebClient325580()); 
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true); 
		// Web SQL databases are kept under this app's own data directory, built from the package
		// name.
		String dir = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true); 
		// setPluginState exists only above API 7, so older devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadListener325580(this));
		
		String navSuffix = "";
    	Intent intent = getIntent();
    	if (intent != null)
    		navSuffix = intent.getStringExtra("com.mivorio.dev455392.app515799.NAVIGATION_PAGE"); 
    	// getStringExtra returns null when the extra is absent, so both null and empty mean no
    	// navigation page was asked for.
    	if ((navSuffix == null) || navSuffix.equals(""))
    	{
    		// A saved bundle only wins over the resource start URL when no navigation page was
    		// given; onSaveInstanceState fills that bundle.
    		if (savedInstanceState != null)
    			webView.restoreState(savedInstanceState);
    		else
    			webView.loadUrl(getString(R.string.Website325580_webview_content));
    	}
    	else
    	{
    		String navUrl = "file:///android_asset/Website325580" + navSuffix;
    		webView.loadUrl(navUrl);
    	}
	
		ActivityHooks.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
		   	
		AnalyticsTracker.trackActivity(this);
		
	}
	
	@Override
    protected Dialog onCreateDialog(int id)
    {
    	Dialog dialog;
    	switch (id)
    	{
    		case 0:
    			// Dialog id 0 is built by DialogFactory; every other id falls through to the
    			// superclass.
    			dialog = DialogFactory.createDialog(this);
    		break;
    		default:
    			dialog = super.onCreateDialog(id);
    	}
    	return dialog;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// Looked up after both menu files are inflated, so either may define the refresh item; it
		// stays null if neither does.
		this.refreshMenuItem = menu.findItem(R.id.refresh);
		// Shows the spinner as soon as the menu exists whenever progressOnMenu is set; the next
		// progress report of 100 restores the plain item.
		if (progressOnMenu )
		{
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
	    // Back first steps through the WebView's history; only when there is none does the key
	    // reach the default handling, which leads to onBackPressed and its hook.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	webView.goBack();
	    	return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
   	    switch (item.getItemId())
	    {
	    // Refresh reloads the current page and consumes the event; other items go to
	    // ActionBarHelper and reach the superclass only if it declines them.
	    case R.id.refresh:
	    	if (webView != null)
	    		webView.reload();
	    	break;
	    	
	    default:
	    	if (!ActionBarHelper.handleMenuItem(this, item))
	    		return super.onOptionsItemSelected(item);
	    }
		return true;
	}

	@Override
	protected void onPause() {
	  	ActivityHooks.onActivityPause(this);
		super.onPause();
		// The WebView and cookie syncing are paused after the superclass pause; onResume undoes
		// both after the superclass resume.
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
		// Stores the WebView's back and forward list in the same bundle that onCreate passes to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();		
	  	ActivityHooks.onActivityStart(this);
		// Reapplies the stored action bar mode each time the activity becomes visible, not only on
		// creation.
		ActionBarHelper.updateActionBar(getSupportActionBar(), this.actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
	  	ActivityHooks.onActivityStop(this);
	}

}
