package com.lordalia.stvgamesdk;

import com.lordalia.xiaoy.tv.server.utils.LOG;

import java.util.Observable;

/**
 * Holds the latest game view status string and pushes it to java.util.Observable observers. Only
 * String data updates the stored value and notifies.
 */
public class GameViewStatusObservable extends Observable {
    private String gameViewStatus;

    public GameViewStatusObservable(String gameViewStatus) {
        this.gameViewStatus = gameViewStatus;
    }

    /**
     * Does not call setChanged, so observers hear nothing unless a change flag is already pending.
     */
    @Deprecated
    public void notifyObservers() {
        super.notifyObservers(gameViewStatus);
    }

    public void notifyObservers(Object data) {
        // Non-String data is only logged; the stored status is left as it was.
        if (data instanceof String) {
            gameViewStatus = (String) data;
            setChanged();
            super.notifyObservers(gameViewStatus);
        } else {
            LOG.hzw("游戏状态必须为string类型");
        }
    }

    public String getGameViewStatus() {
        return gameViewStatus;
    }
}
