/* Stand-in for the JPush push SDK (no usable package served; a push service is not rebuilt): records what it is told. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
	public static boolean debugMode;
	public static Context context;
	public static Set<String> tags;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context ctx) {
		context = ctx;
	}

	/** Sets the tags that pushes are addressed to. */
	public static void setTags(Context ctx, int sequence, Set<String> t) {
		tags = t;
	}
}
