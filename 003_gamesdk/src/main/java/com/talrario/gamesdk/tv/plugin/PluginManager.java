package com.talrario.gamesdk.tv.plugin;

import com.talrario.gamesdk.common.GameLog;

/**
 * The plug-in server's log.
 */
public final class PluginManager {

    private static PluginManager instance;

    public static synchronized PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    static void log(String message) {
        GameLog.logDebug(PluginManager.class, message, true);
    }

    static void logError(String message) {
        GameLog.logError(PluginManager.class, message, true);
    }
}
