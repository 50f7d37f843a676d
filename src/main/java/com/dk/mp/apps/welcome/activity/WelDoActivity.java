/* Placeholder so that the welcome statistics search (WelcomeSearchActivity) compiles; the welcome-process
 * issue (15) writes this screen. */
package com.dk.mp.apps.welcome.activity;

import android.app.Activity;

public class WelDoActivity extends Activity {
}
