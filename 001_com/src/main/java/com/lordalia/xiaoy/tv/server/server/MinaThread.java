package com.lordalia.xiaoy.tv.server.server;

import android.os.Handler;

import com.lordalia.xiaoy.tv.server.mina.MyTextLineFactory;
import com.lordalia.xiaoy.tv.server.utils.LOG;

import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.filter.codec.ProtocolCodecFilter;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Runs the phone input server: the acceptor takes lines through MyTextLineFactory and hands them
 * to a ServerNioHanlder (set up at once, so that its account message can be set before the server
 * runs); run() listens on the port, exit() stops it.
 */
public class MinaThread implements Runnable {
    private final IoAcceptor acceptor;
    private final int port;

    public MinaThread(Handler handler, int port, String accountMsg) {
        this.port = port;
        acceptor = SocketAcceptorInstance.getAccpterInstance();
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new MyTextLineFactory()));
        acceptor.setHandler(new ServerNioHanlder(handler, accountMsg));
    }

    @Override
    public void run() {
        try {
            acceptor.bind(new InetSocketAddress(port));
            LOG.hzw("input server listens on " + port);
        } catch (IOException e) {
            LOG.hzw("input server can't listen on " + port + ": " + e);
        }
    }

    public void exit() {
        acceptor.unbind();
        acceptor.dispose();
    }
}
