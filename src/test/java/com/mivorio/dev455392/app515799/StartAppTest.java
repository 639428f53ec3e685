/*
 * Resolves the launcher activity from the manifest and draws its window to a PNG file. It then
 * clicks every list entry and checks that each one opens the screen its label names.
 */
package com.mivorio.dev455392.app515799;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, from the manifest's MAIN/LAUNCHER activity, and saves
 * a picture of its window to target/app-start.png. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void launcherListsTheScreensAndOpensTheChosenOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving the activity, rather than naming MainCatalog, means the test follows whichever
		// activity the manifest marks as the launcher.
		ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
		launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity launcher = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
		// Running the pending main-thread work lets layout finish, so the decor view has its size
		// before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View window = launcher.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File png = new File("target/app-start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The app's window: " + png);

		ListView screenList = (ListView) launcher.findViewById(R.id.screenList);
		assertEquals(11, screenList.getCount());
		for (int i = 0; i < screenList.getCount(); i++) {
			// The click goes to the catalog's item listener, which starts SCREENS[i].
			screenList.performItemClick(null, i, i);
			// Each entry's name, without its space, is the name of the screen it opens.
			String chosen = screenList.getItemAtPosition(i).toString().replace(" ", "");
			// For a class in the app's own package, getShortClassName starts with a dot, which
			// substring(1) drops.
			assertEquals(chosen, shadowOf(launcher).getNextStartedActivity().getComponent().getShortClassName().substring(1));
		}
	}
}
