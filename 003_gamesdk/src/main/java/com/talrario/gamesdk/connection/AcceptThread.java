/*
 * Accepts inbound TCP connections on the manager's server socket, wraps each in a SocketSession
 * and stores it in the shared connections map under the remote host's address.
 */
package com.talrario.gamesdk.connection;

import java.io.IOException;
import java.net.Socket;

final class AcceptThread extends Thread {
	final ConnectionManager owner;

	AcceptThread(ConnectionManager owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			while (true) {
				Socket socket = owner.serverSocket.accept();
				if (socket == null) {
					break;
				}
				SocketSession ss = new SocketSession(socket, owner);
				owner.connections.put(socket.getInetAddress().getHostAddress(),
						ss);
			}
		} catch (IOException e) {
			// Closing the server socket makes accept throw, which ends the loop and this thread.
			e.printStackTrace();
		}
	}
}
