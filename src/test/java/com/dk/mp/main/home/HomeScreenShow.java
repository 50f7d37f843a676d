/*
 * Runs the app's real start path against the backend replacement with a stored login. The intent
 * the splash screen starts launches MainActivity, and once the slides arrive its app grid, slide
 * titles and unread flag are printed. Native graphics mode lets the decor view be drawn into a
 * bitmap that is saved as a PNG screenshot.
 */
package com.dk.mp.main.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.app.App;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.view.gridview.DragGridView;
import com.dk.mp.splash.SplashActivity;
import com.dk.mp.test.BackendTest;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not part of the suite: `mvn test -Dtest=HomeScreenShow [-Duser=s001 -Dpassword=654321]` starts the backend
 * replacement, launches the app from its launcher with a stored login, prints what the home screen shows and saves
 * target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenShow extends BackendTest {
	@Test
	public void show() throws Exception {
		// Without -Duser and -Dpassword the defaults shown here are stored as the remembered
		// login.
		new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication()).setLoginMsg(System.getProperty("user", "t001"),
				System.getProperty("password", "123456"));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent[] home = new Intent[1];
		// The splash screen starts the home screen asynchronously; the assignment inside the
		// condition keeps the intent it started, and a one-slot array lets the lambda store it.
		waitFor(() -> (home[0] = shadowOf(splash).getNextStartedActivity()) != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home[0]).setup().get();
		LinearLayout slides = (LinearLayout) main.findViewById(R.id.slide_layout);
		View unread = main.findViewById(R.id.unread_msg_number);
		// The slides are filled in from the backend, so their arrival marks the point where the
		// home screen has loaded.
		waitFor(() -> slides.getChildCount() > 0);
		DragGridView grid = (DragGridView) main.findViewById(R.id.appgrid);
		StringBuilder apps = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) apps.append(((App) grid.getAdapter().getItem(i)).getName()).append(' ');
		System.out.println("apps: " + apps.toString().trim());
		for (int i = 0; i < slides.getChildCount(); i++) System.out.println("slide: " + ((TextView) slides.getChildAt(i)).getText());
		System.out.println("unread messages: " + (unread.getVisibility() == View.VISIBLE));
		View root = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the screenshot covers the whole
		// window.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/home.png");
	}
}
