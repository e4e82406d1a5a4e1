/*
 * Sends one datagram with the given bytes to the given address through the channel's unicast
 * socket on port 19101, on its own thread.
 */
package com.talrario.gamesdk.discovery;

import java.net.DatagramPacket;
import java.net.SocketAddress;
import java.net.SocketException;

final class UnicastSender extends Thread {
	private final byte[] data;
	final DiscoveryChannel channel;
	private final SocketAddress address;

	UnicastSender(DiscoveryChannel channel, byte[] data, SocketAddress address) {
		this.channel = channel;
		this.data = data;
		this.address = address;
	}

	@Override
	public final void run() {
		try {
			DatagramPacket sendPacket = new DatagramPacket(data, this.data.length, address);
            channel.unicastSocket.send(sendPacket);
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
	}
}
