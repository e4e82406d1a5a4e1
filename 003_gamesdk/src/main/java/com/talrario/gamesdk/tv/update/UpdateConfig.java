package com.talrario.gamesdk.tv.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrario.gamesdk.common.GameLog;

public class UpdateConfig {
	private static UpdateConfig instance;
	private Context context;
	private SharedPreferences prefs;

	private UpdateConfig() {
	}

	public static synchronized UpdateConfig getInstance() {
		if (instance == null) {
			instance = new UpdateConfig();
		}
		return instance;
	}

	public final UpdateConfig init(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("sdk_update_data", Context.MODE_PRIVATE);
		return instance;
	}

	final String getDownloadPath() {
		String path = context.getFilesDir().getAbsolutePath();
		GameLog.logDebug(UpdateConfig.class, "--Download fullpath is:"
				+ path, true);
		return path;
	}
}
