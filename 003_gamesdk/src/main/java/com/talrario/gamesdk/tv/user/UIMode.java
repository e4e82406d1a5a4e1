package com.talrario.gamesdk.tv.user;

/**
 * Screens of UserMainDialog; loadUiForMode shows one set of containers per value.
 */
enum UIMode {
    SEARCHING_PLAYER,
    SEARCHED_PLAYER_NO_RESULT,
    SEARCHED_PLAYER_HAS_RESULT,
    ADD_PLAYER;

    private UIMode() {
    }
}
