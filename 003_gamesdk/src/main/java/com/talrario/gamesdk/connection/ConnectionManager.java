/*
 * Runs the TCP and UDP endpoints as a lazily built singleton. Construction binds a server socket
 * and a UDP endpoint, each by probing ports upward, and starts the accept thread. Inbound sessions
 * from AcceptThread and outbound ones opened by SendTask share the connections map, keyed by host
 * address. Outgoing TCP sends are queued on one Timer thread, so they run one after another in
 * scheduling order. shutdown closes everything and clears the singleton, so the next getInstance
 * starts over.
 */
package com.talrario.gamesdk.connection;

import com.talrario.homesdk.Device;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

public final class ConnectionManager {

	private static ConnectionManager instance;
	
	ServerSocket serverSocket;
	// TCP服务端侦听端口
	private int tcpPort = 8042;

	private UdpEndpoint udpServer;
	// UDP服务端侦听端口
	private int udpPort = 9042;

	// 消息处理器列表
	Vector handlers = new Vector();

	// TCP连接列表，接收、定时器与连接线程共用
	Map connections = Collections.synchronizedMap(new HashMap());

	private Timer timer = new Timer("ConnectServer SEND Thread");

	private ConnectionManager() {
		startServers();
	}

	public static ConnectionManager getInstance() {
		if (instance == null) {
			instance = new ConnectionManager();
		}
		return instance;
	}
	
	/**
	 * 启动服务器
	 */
	private void startServers() {
		// 监听TCP连接，每次新的TCP连接将会创建一个SOCKET通道
		int tcpAttempts = 0;
		// Tries up to 1000 ports, starting at 8042, and moves up one port on each failed bind;
		// with 8042 taken and 8043 free, tcpPort ends as 8043, which getTcpPort then reports.
		while (tcpAttempts < 1000) {
			try {
				serverSocket = new ServerSocket(tcpPort);
				break;
			} catch (IOException e) {
				tcpPort++;
				e.printStackTrace();
				tcpAttempts++;
			}
		}

		new AcceptThread(this, "TCP Server Thread").start();
		
		// 监听UDP消息
		int udpAttempts = 0;
		// Probes for UDP the same way, starting at 9042; the endpoint is started only after it has
		// bound.
		while (udpAttempts < 1000) {
			try {
				udpServer = new UdpEndpoint(udpPort, this);
				udpServer.start();
				break;
			} catch (IOException e) {
				udpPort++;
				e.printStackTrace();
				udpAttempts++;
			}
		}
	}

	/**
	 * 建立TCP连接
	 * 
	 * @param device
	 *            Device
	 * @throws IOException
	 * @return SocketSession
	 */
	public final SocketSession getConnection(Device device)
			throws IOException {
		SocketSession session = null;
		if (connections != null) {
			session = (SocketSession) this.connections.get(device.getIp());
		}
		if (session == null) {// 未建立连接
			// The new session is not put in the map here; SendTask stores it under the IP after
			// this returns.
			session = new SocketSession(new Socket(device.getIp(), device.getTcpPort()), this);
		}
		return session;
	}
	
	public final void addHandler(CommandHandler listener) {
		this.handlers.add(listener);
	}

	protected final void removeConnection(String ip) {
		this.connections.remove(ip);
	}

	/**
	 * 根据IP地址开线程创建TCP连接并发送消息
	 * 
	 * @param ip
	 *            String
	 * @param type
	 *            int
	 * @param flag
	 *            int
	 * @param args
	 *            Object[]
	 */
	public final void scheduleSend(String ip, int type, int flag, Object... args) {
		// Even with zero delay the work runs on the timer thread, so the caller never blocks on
		// connecting or writing.
		timer.schedule(new SendTask(this, ip, type, flag, args), 0L);
	}

	public final void send(String ip, Object... args) {
		udpServer.send(ip, args);
	}

	public final Vector getHandlers() {
		return handlers;
	}

	public final int getTcpPort() {
		return tcpPort;
	}

	public final int getUdpPort() {
		return udpPort;
	}

	public final void shutdown() {
		Iterator it;
		// Iterating a synchronized map needs its lock; copying the map first lets each session be
		// shut down without holding that lock.
		synchronized (connections) {
			it = new HashMap(connections).entrySet().iterator();
		}
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			((SocketSession) entry.getValue()).shutdown();
		}
		connections.clear();
		udpServer.shutdown();
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		timer.cancel();
		instance = null;
	}

}
