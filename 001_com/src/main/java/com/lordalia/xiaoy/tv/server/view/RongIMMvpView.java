/*
 * Extends MvpView with callbacks for a received token, a completed connection, a chat-room join,
 * message updates, status changes and voice playback by index.
 */
package com.lordalia.xiaoy.tv.server.view;

import com.lordalia.xiaoy.tv.server.model.RongIMToken;

public interface RongIMMvpView extends MvpView {
    void onConnect2RongIMService(String  targetID);
    void onObtainToken(RongIMToken token);
    void joinChatRoom();
    void notifyMessages();
    void updateRongStatus(int status);
    void playVoice(int index);
}
