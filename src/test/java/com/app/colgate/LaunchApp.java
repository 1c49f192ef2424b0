/*
 * Starts the app under Robolectric with native graphics on a 360 by 640 dp screen, prints the
 * first activity's class name and every text AppHost finds on it, then draws the window's decor
 * view into a bitmap and saves it as a PNG.
 */
package com.app.colgate;

import java.io.FileOutputStream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command (see README): starts the app, prints the screen's texts, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Activity screen = AppHost.launch();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (String text : AppHost.texts(screen)) {
			System.out.println("  " + text);
		}
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the PNG matches the configured
		// screen, and ARGB_8888 keeps full colour and alpha.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so FileOutputStream throws if no target
		// directory exists there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png");
	}
}
