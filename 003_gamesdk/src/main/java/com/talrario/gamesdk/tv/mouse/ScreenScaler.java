package com.talrario.gamesdk.tv.mouse;

import android.content.Context;

/**
 * Sizes drawn for a 1920 px wide TV screen, scaled to this screen's width.
 */
final class ScreenScaler {

	private ScreenScaler() {
	}

	static int scale(Context context, int size) {
		return size * context.getResources().getDisplayMetrics().widthPixels / 1920;
	}
}
