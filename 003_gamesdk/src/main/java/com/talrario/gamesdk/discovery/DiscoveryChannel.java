/*
 * Owns the UDP sockets for device discovery on fixed ports: 19100 for multicast, 19101 for unicast
 * and 19102 for broadcast. It starts a ReceiveLoop that passes each received datagram to the
 * listener. Sends go out through a BroadcastSender thread that reads the shared sendPacket. close
 * stops the loop by clearing running and closing the sockets, which ends a pending receive.
 */
package com.talrario.gamesdk.discovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * 设备发现数据通道，用于组播消息的收发
 */
public final class DiscoveryChannel {

	// 组播频道客户端
	MulticastSocket groupSocket = null;
	// 组播频道监听端
	MulticastSocket listenSocket = null;
	DatagramSocket unicastSocket = null;
	DatagramSocket broadcastSocket = null;

	InetAddress broadcastAddress = null;
	// 组播频道地址
	InetAddress groupAddress = null;

	/**
	 * Datagrams longer than 548 bytes are cut to this size when received.
	 */
	byte[] receiveBuffer = new byte[548];
	// 接收数据报文
	DatagramPacket receivePacket;
	// 发送数据报文
	DatagramPacket sendPacket = null;

	MessageListener listener;
	// 是否启动循环
	boolean running = true;
	// 发送报文共用锁，保证上一条消息发出后再写入下一条
	private final Object sendLock = new Object();

	/**
	 * 构造器，创建数据通道并初始化接收线程
	 * 
	 * @param listener
	 *            MessageListener
	 * @throws IOException
	 */
	public DiscoveryChannel(MessageListener listener) throws IOException {
		unicastSocket = new DatagramSocket(19101);
		broadcastSocket = new DatagramSocket(19102);
		this.groupSocket = new MulticastSocket(19100);
		this.groupSocket.setReuseAddress(true);

		// Runs and tests point both at this machine through these settings.
		broadcastAddress = InetAddress.getByName(System.getProperty("gamesdk.discovery.broadcast", "255.255.255.255"));
		groupAddress = InetAddress.getByName(System.getProperty("gamesdk.discovery.group", "239.255.255.239"));

		if (groupAddress.isMulticastAddress()) {
			this.groupSocket.joinGroup(groupAddress);
		}
		// true代表关闭loopback mode
		this.groupSocket.setLoopbackMode(true);
		// send replaces the empty data, and the address is reset before each of the two sends.
		sendPacket = new DatagramPacket(new byte[0], 0, groupAddress, 19100);
		receivePacket = new DatagramPacket(this.receiveBuffer,
				this.receiveBuffer.length);

		listenSocket = new MulticastSocket(19100);
		this.listenSocket.setReuseAddress(true);
		if (groupAddress.isMulticastAddress()) {
			this.listenSocket.joinGroup(groupAddress);
		}
		this.listenSocket.setLoopbackMode(true);

		this.listener = listener;
		// 启动接收消息线程
		new ReceiveLoop(this).start();
	}

	/**
	 * 关闭连接，停止接收
	 */
	public final synchronized void close() {
		running = false;
		if (groupSocket != null && !groupSocket.isClosed()) {
			try {
				groupSocket.leaveGroup(groupAddress);
			} catch (Exception e) {
				e.printStackTrace();
			}
			groupSocket.close();
		}
		if (listenSocket != null && !listenSocket.isClosed()) {
			try {
				listenSocket.leaveGroup(groupAddress);
			} catch (Exception e) {
				e.printStackTrace();
			}
			listenSocket.close();
		}
		unicastSocket.close();
		broadcastSocket.close();
	}

	/**
	 * 发送消息
	 * 
	 * @param message
	 *            String
	 */
	public final void send(String message) {
		// The text is encoded with the platform default charset, the same one ReceiveLoop uses to
		// decode it.
		byte[] data = message.getBytes();
		// The sender thread reads the shared sendPacket, so the lock holds one message in it until
		// both of its sends finish. Joining the thread makes send return only after they are done.
		synchronized (sendLock) {
			sendPacket.setData(data);
			BroadcastSender sender = new BroadcastSender(this);
			sender.start();
			try {
				sender.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

}
