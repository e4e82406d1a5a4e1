/*
 * Receives datagrams on the listen socket while the channel is running and passes each one to the
 * channel's listener as text, together with the sender's IP.
 */
package com.talrario.gamesdk.discovery;

import java.io.IOException;
import java.net.SocketException;

final class ReceiveLoop extends Thread {
	final DiscoveryChannel channel;

	ReceiveLoop(DiscoveryChannel channel) {
		this.channel = channel;
	}

	@Override
	public final void run() {
		while (channel.running) {
			try {
				// 接收组播消息
				channel.listenSocket.receive(channel.receivePacket);

				if (channel.listener != null) {
					channel.listener.onMessage(new String(channel.receiveBuffer, 0, channel.receivePacket.getLength()), channel.receivePacket.getAddress().getHostAddress());
				}
			} catch (SocketException e) {
				// Socket已关闭，结束接收
				break;
			} catch (IOException e) {
				// SocketException, a subclass, is caught above; any other I/O failure closes the
				// socket and also ends the loop.
				if (!channel.listenSocket.isClosed()) {
					channel.listenSocket.close();
				}
				break;
			}
		}
	}
}
