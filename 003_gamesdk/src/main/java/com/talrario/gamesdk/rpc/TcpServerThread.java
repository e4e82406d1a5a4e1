package com.talrario.gamesdk.rpc;

import java.io.IOException;
import java.net.Socket;

/**
 * Accepts the phones' TCP connections; each becomes the endpoint's connection for that IP.
 */
final class TcpServerThread extends Thread {
	final RpcEndpoint owner;

	TcpServerThread(RpcEndpoint owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			while (true) {
				Socket socket = owner.serverSocket.accept();
				TcpConnection connection = new TcpConnection(socket, owner);
				owner.connections.put(socket.getInetAddress().getHostAddress(), connection);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
