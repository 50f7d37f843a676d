package com.dk.mp.apps.ky.activity;

import com.dk.mp.core.activity.HttpWebActivity;

/**
 * The research module's web page screen: the core web screen (extras "title" and "url").
 */
public class KyWebActivity extends HttpWebActivity {
}
