/*
 * Contract for an object that a host Activity forwards its lifecycle to, plus user info, logout,
 * disconnect and key-mode calls. Head-icon lookups go out through a registered RequestCallBack,
 * and their results come back through onGetUserHeadIcon to a registered GetUserHeadIconCallBack.
 */
package com.lordalia.xiaoy.tv.server.view.proxy;

import android.content.Context;

public interface ActivityInterface {
    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    Context getContext();
    void onGetUserInfo(String userInfo);
    void onGameReturnLoginPanel();
    void disconnect();
    void changeKeyModel(boolean isFightModel);
    void requestUserHeadIcon(int iconId, String targetID);
    void onGetUserHeadIcon(String head, String extra);
    void setRequestCallBack(RequestCallBack requestCallBack);
    void setGetUserHeadIconCallBack(GetUserHeadIconCallBack getUserHeadIconCallBack);
    /**
     * Each setter replaces the previous callback, so only one listener of each kind receives
     * calls.
     */
    interface RequestCallBack{
        void requestHead(int iconId, String targetID);
    }
    interface GetUserHeadIconCallBack{
        void onGetUserHeadIcon(String head, String extra);
    }
}
