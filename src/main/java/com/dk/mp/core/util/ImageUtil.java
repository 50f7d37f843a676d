package com.dk.mp.core.util;

import android.content.Context;

/**
 * 图片工具.
 */
public class ImageUtil {

	/**
	 * Drawable id for a resource name such as "app_notice"; 0 when the app has no such drawable.
	 */
	public static int getResource(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
