package com.lordalia.xiaoy.tv.server.server;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordalia.xiaoy.tv.server.inputmannger.KeyHandler;
import com.lordalia.xiaoy.tv.server.utils.LOG;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * Hands the phones' sessions to KeyHandler's handler: a session opened (SESSION_CREATED, obj its
 * address) gets the game's account message first; each JSON line is a voice message to play when
 * it names a file (videoUrl, SESSION_VOICE), else a touch point (MESSAGE_RECEIVED); a line that
 * isn't a JSON object is dropped. arg1 is the session's device id.
 */
public class ServerNioHanlder extends IoHandlerAdapter {
    private final Handler handler;
    private volatile String accountMsg;

    public ServerNioHanlder(Handler handler, String accountMsg) {
        this.handler = handler;
        this.accountMsg = accountMsg;
    }

    public void setAccountMsg(String accountMsg) {
        this.accountMsg = accountMsg;
    }

    @Override
    public void sessionOpened(IoSession session) {
        String account = accountMsg;
        if (account != null) {
            session.write(account.replaceAll("\n", "") + "\n");
        }
        post(KeyHandler.HandlerCode.SESSION_CREATED, session, String.valueOf(session.getRemoteAddress()));
    }

    @Override
    public void messageReceived(IoSession session, Object message) {
        String line = message.toString();
        JsonObject json;
        try {
            json = new JsonParser().parse(line).getAsJsonObject();
        } catch (RuntimeException e) {
            LOG.hzw("dropped line from " + session.getRemoteAddress() + ": " + line);
            return;
        }
        post(json.has("videoUrl") ? KeyHandler.HandlerCode.SESSION_VOICE : KeyHandler.HandlerCode.MESSAGE_RECEIVED, session, line);
    }

    @Override
    public void sessionClosed(IoSession session) {
        post(KeyHandler.HandlerCode.SESSION_CLOSED, session, null);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        LOG.hzw("input session " + session.getId() + ": " + cause);
    }

    private void post(int what, IoSession session, Object obj) {
        handler.obtainMessage(what, (int) session.getId(), 0, obj).sendToTarget();
    }
}
