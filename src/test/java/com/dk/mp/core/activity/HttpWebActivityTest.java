/*
 * Checks that the web screen shows its "title" extra and loads its "url" extra as given. BACK
 * first steps back through the WebView history and closes the screen only when there is no history
 * left.
 */
package com.dk.mp.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class HttpWebActivityTest extends BackendTest {

	@Test
	public void loadsTheUrlAndOnlyBackGoesBack() {
		String url = "http://localhost:18089/apps/ky/base?id=1";
		Intent intent = new Intent().putExtra("title", "基本信息").putExtra("url", url);
		HttpWebActivity activity = Robolectric.buildActivity(HttpWebActivity.class, intent).setup().get();
		assertEquals("基本信息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
		// The URL is loaded exactly as passed, query string included.
		assertEquals(url, web.getLastLoadedUrl());

		// Another key leaves the screen open; BACK first goes back in the page history, then closes.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(activity.isFinishing());
		// ShadowWebView's canGoBack flag decides which BACK branch runs. With it set, BACK calls
		// goBack once and the screen stays open.
		web.setCanGoBack(true);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		web.setCanGoBack(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
