/*
 * Sends and receives frames over UDP in the SocketSession layout: send encodes arguments with
 * fixed cmd and channel bytes and addresses them to the UDP port of the device discovered at that
 * IP, while run receives datagrams on the local port and hands them to SocketSession.parseMessages
 * for dispatch. The constructor does not start the thread; shutdown clears running and closes both
 * sockets.
 */
package com.talrario.gamesdk.connection;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public final class UdpEndpoint extends Thread {
	private DatagramPacket receivePacket;
	private DatagramSocket sender;
	private DatagramSocket receiver;
	private ConnectionManager handler;
	private ByteBuffer buffer = ByteBuffer.allocate(20 * 1024);
	private HashMap packetsByAddress = new HashMap();
	private volatile boolean running = true;
	
	UdpEndpoint(int localPort, ConnectionManager handler) throws SocketException {
		receiver = new DatagramSocket(localPort);
		sender = new DatagramSocket();
		
	    byte[] buffer = new byte[8192];
	    receivePacket = new DatagramPacket(buffer, buffer.length);
	    receivePacket.setPort(localPort);
	    
		this.handler = handler;
	}
	
	/**
	 * Uses a cached packet for the address if present, otherwise resolves the device by IP;
	 * returns false when the device is unknown or sending fails.
	 */
	private boolean sendTo(String remoteAddress, ByteBuffer buffer) {
		try {
			DatagramPacket packet = (DatagramPacket) packetsByAddress.get(remoteAddress);
			if(packet == null) {
				Device d = DeviceDiscovery.getInstance().findDeviceByIp(remoteAddress);
				if(d == null) {
					return false;
				}
				byte[] sendBuffer = new byte[8 * 1024];
				packet = new DatagramPacket(sendBuffer, sendBuffer.length, new InetSocketAddress(remoteAddress, d.getUdpPort()));
			}
			
			// The buffer was flipped, so position is 0 and limit is the frame length.
			packet.setData(buffer.array(), buffer.position(), buffer.limit());
			sender.send(packet);			
			return true;
		} catch(IOException ex) { 
			ex.printStackTrace();
		}
		
		return false;
	}
	
	public final void shutdown() {
		running = false;
		packetsByAddress.clear();
		sender.close();
		receiver.close();
	}

	/**
	 * Synchronized because every call reuses the one shared buffer.
	 */
	public final synchronized void send(String remoteAddress, Object... args) {
		buffer.clear();
		buffer.put((byte) 5);
		buffer.put((byte) 1);
		int pos = buffer.position();
		buffer.putInt(0);
		
		if(args != null) {
			buffer.put((byte) args.length);
			for(int i = 0, e = args.length; i < e; ++i) {
				buffer = MessageCodec.encode(args[i], buffer);
			}
		} else {
			buffer.put((byte) 0);
		}

		int bodyLen = buffer.position() - pos;
		if(bodyLen == 0) {
			bodyLen = -1;
		}

		buffer.putInt(pos, bodyLen);
		buffer.flip();

		sendTo(remoteAddress, buffer);
	}

	@Override
	public final void run() {
		ByteBuffer buffer = ByteBuffer.allocate(10 * 1024);
		
		while(running) {
			try {
				receiver.receive(receivePacket);
				
				if(receivePacket.getLength() > 0) {
					try {
						// The same buffer carries over between datagrams, so a message split
						// across packets is reassembled.
						buffer = SocketSession.parseMessages(
							receivePacket.getAddress().getHostAddress(),
							receivePacket.getData(), 
							receivePacket.getLength(),
							buffer, handler
						);
					} catch(Exception ex) {
						// A decode failure discards all buffered bytes so later datagrams start
						// clean.
						buffer.clear();
						ex.printStackTrace();
					}
				}
			} catch(SocketException ex) {
				// Closing receiver in shutdown lands here; the loop then sees running false and
				// exits.
				ex.printStackTrace();
			} catch(IOException ex) {
				ex.printStackTrace();
			}
			
			try {
				Thread.sleep(1);
			} catch(InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		
		receiver.close();
	}
}
