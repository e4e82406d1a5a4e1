package com.garletor.events;

import android.util.Log;

/** The login SDK's event hook: the windows report what happens to them here. */
public final class EventHelper {
	private static final EventHelper INSTANCE = new EventHelper();

	public static EventHelper Instance() {
		return INSTANCE;
	}

	public void notify(String event, Object data) {
		Log.d("garletor", "event " + event + ": " + data);
	}
}
