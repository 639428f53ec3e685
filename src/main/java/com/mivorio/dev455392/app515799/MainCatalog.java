package com.mivorio.dev455392.app515799;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: lists the web-page screens and opens the one chosen. Started with the
 * NAVIGATE extra, a screen's class name and an optional page ("Website325579/page.html"), it opens
 * that screen on that page and closes itself.
 */
public class MainCatalog extends SherlockActivity {

	/** The screens, in the order of R.array.screen_names. */
	static final Class<?>[] SCREENS = {
		Website325579.class, Website325580.class, Website325581.class, Website325583.class,
		Website325584.class, Website325599.class, Website325608.class, Website325609.class,
		Website325612.class, Website325613.class, Website325615.class
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_catalog);

		ListView screenList = (ListView) findViewById(R.id.screenList);
		screenList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.screen_names)));
		screenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(MainCatalog.this, SCREENS[position]));
			}
		});

		String nav = getIntent().getStringExtra("com.mivorio.dev455392.app515799.NAVIGATE");
		if (nav != null) {
			int slash = nav.indexOf('/');
			String name = (slash < 0) ? nav : nav.substring(0, slash);
			for (Class<?> screen : SCREENS) {
				if (screen.getSimpleName().equals(name)) {
					Intent intent = new Intent(this, screen);
					intent.putExtra("com.mivorio.dev455392.app515799.NAVIGATION_PAGE", nav.substring(name.length()));
					startActivity(intent);
					finish();
					return;
				}
			}
		}
	}
}
