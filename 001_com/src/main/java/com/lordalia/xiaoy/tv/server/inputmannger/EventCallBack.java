package com.lordalia.xiaoy.tv.server.inputmannger;

import android.view.KeyEvent;

import com.lordalia.xiaoy.tv.server.model.Message;

/**
 * What KeyHandler hands to the game side: key events made from the phone's touches, voice
 * messages the phone asks to play, and the phone connecting or going away.
 */
public interface EventCallBack {
    void receivedKey(KeyEvent event);

    void receivedVoiceMessage(Message msg);

    void connectToPhone();

    void connectBreak();
}
