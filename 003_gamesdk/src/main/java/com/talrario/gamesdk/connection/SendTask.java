/*
 * Timer task that delivers one queued TCP message. It reuses the session stored for the IP;
 * otherwise it looks the device up through DeviceDiscovery, opens a connection and stores the new
 * session under that IP for later tasks.
 */
package com.talrario.gamesdk.connection;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import java.io.IOException;
import java.util.TimerTask;

final class SendTask extends TimerTask {
	final ConnectionManager owner;
	private final int type;
	private final int flags;
	private final Object[] args;
	private final String ip;
	
	SendTask(ConnectionManager owner, String ip, int type, int flags,
			Object[] args) {
		this.owner = owner;
		this.ip = ip;
		this.type = type;
		this.flags = flags;
		this.args = args;
	}

	@Override
	public final void run() {
		SocketSession session = (SocketSession) this.owner.connections.get(this.ip);
		if (session == null) {

			Device device = DeviceDiscovery.getInstance().findDeviceByIp(this.ip);
			// An unknown IP or a failed connect drops the message without any retry.
			if (device == null) {
				// 发送失败时不通知处理器
				for (Object handler : this.owner.handlers) {
				}
				return;
			}
			try {

				session = this.owner.getConnection(device);
			} catch (IOException e) {
				for (Object handler : this.owner.handlers) {
				}
				e.printStackTrace();
				return;
			}
			this.owner.connections.put(this.ip, session);
		}
		// Type and flags are cast to byte, so only their low 8 bits are sent; a type of 300 goes
		// out as 44.
		session.send((byte) this.type, (byte) this.flags, this.args);
	}
}
