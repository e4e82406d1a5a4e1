/*
 * Sends the channel's shared packet twice: first to the multicast group through the group socket,
 * then to the broadcast address through the broadcast socket, keeping the packet's port each time.
 */
package com.talrario.gamesdk.discovery;

import java.io.IOException;

final class BroadcastSender extends Thread {
	final DiscoveryChannel channel;

	BroadcastSender(DiscoveryChannel channel) {
		this.channel = channel;
	}

	@Override
	public final void run() {
		try {
			channel.sendPacket.setAddress(channel.groupAddress);
			channel.groupSocket.send(channel.sendPacket);
			channel.sendPacket.setAddress(channel.broadcastAddress);
			channel.broadcastSocket.send(channel.sendPacket);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
