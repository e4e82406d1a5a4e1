/*
 * Runs on the looper it is given; init passes the main looper and sends one empty message. Each
 * message, whatever its content, creates a NetworkInitializer on that thread.
 */
package com.letv.gamecenter.agent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.letv.gamecenter.agent.network.NetworkInitializer;

final class InitHandler extends Handler {

    final LetvGameCenter gameCenter;

    InitHandler(LetvGameCenter letvGameCenter, Looper looper) {
        super(looper);
        gameCenter = letvGameCenter;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        new NetworkInitializer();
    }
}
