package com.talrario.homesdk;

import android.app.Activity;

import com.talrario.gamesdk.game.TvHomeSDK;

/**
 * The SDK as a game sees it: TvHomeSDK, started by getInstance.
 */
public class HomeSDK extends TvHomeSDK {

    /**
     * Starts the SDK for this game (loading overlay, controller modules, billing) and returns it;
     * the callback hears onGameStart when the game may begin.
     */
    public static HomeSDK getInstance(GameInfo gameInfo, HomeSDKCallback callback, Activity activity) {
        HomeSDK homeSDK = new HomeSDK();
        homeSDK.initHomeSDK(gameInfo, callback, activity);
        return homeSDK;
    }
}
