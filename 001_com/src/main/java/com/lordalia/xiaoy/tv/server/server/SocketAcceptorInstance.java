package com.lordalia.xiaoy.tv.server.server;

import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * The one socket acceptor of the phone input server; a new one after the last was disposed.
 */
public class SocketAcceptorInstance {
    private static NioSocketAcceptor acceptor;

    public static synchronized NioSocketAcceptor getAccpterInstance() {
        if (acceptor == null || acceptor.isDisposing()) {
            acceptor = new NioSocketAcceptor();
            acceptor.setReuseAddress(true);
        }
        return acceptor;
    }
}
