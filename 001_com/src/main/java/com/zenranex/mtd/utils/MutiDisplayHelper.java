/*
 * Holds screen scale factors relative to a 1920x1080 landscape baseline and converts sizes both
 * ways; initDisplayParams must run before any conversion.
 */
package com.zenranex.mtd.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class MutiDisplayHelper {
	private static final String TAG = "MutiDisplayHelper";

	public static int displayWidth, displayHeight;
	private static float mDensity;

	private static double mScalX, mScalY;

	public static void initDisplayParams(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width is always the longer side, so portrait and landscape give the same factors.
		displayHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
		displayWidth = Math.max(metrics.widthPixels, metrics.heightPixels);

		// 以 1920x1080 为基准计算缩放比例
		mScalX = displayWidth / 1920.0;
		mScalY = displayHeight / 1080.0;

		mDensity = metrics.density;
	}

	public static int int4scalX(int x) {
		return (int) (x * mScalX);
	}

	public static int getTextScaleSize(int x) {
		return (int) (x * mScalX / mDensity);
	}

	public static int int4scalY(int y) {
		return (int) (y * mScalY);
	}

	/**
	 * Truncation loses precision: at 960x540, int4scalX(301) gives 150 and reScalX(150) gives 300.
	 */
	public static int reScalX(int x) {
		return (int) (x / mScalX);
	}

	public static int reScalY(int y) {
		return (int) (y / mScalY);
	}
}
