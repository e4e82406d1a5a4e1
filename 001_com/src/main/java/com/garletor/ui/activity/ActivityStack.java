package com.garletor.ui.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The Activity that the SDK's windows were last shown over. */
public final class ActivityStack {
	private static WeakReference<Activity> current = new WeakReference<Activity>(null);

	public static void setCurrentActivity(Activity activity) {
		current = new WeakReference<Activity>(activity);
	}

	public static Activity getCurrentActivity() {
		return current.get();
	}
}
