/*
 * Delivers one TCP message for RpcEndpoint.schedule on the endpoint's Timer thread. It uses the
 * cached connection for the host, or finds the device by IP through DeviceDiscovery, connects and
 * caches the new connection. If the device is unknown or the connection fails, the message is
 * dropped.
 */
package com.talrario.gamesdk.rpc;

import com.talrario.gamesdk.discovery.DeviceDiscovery;
import com.talrario.homesdk.Device;

import java.io.IOException;
import java.util.TimerTask;

final class SendTask extends TimerTask {
    final RpcEndpoint owner;
    private final String host;
    private final int sendType;
    private final int sendFlags;
    private final Object[] args;

    SendTask(RpcEndpoint owner, String host, int sendType, int sendFlags, Object[] args) {
        this.owner=owner;
        this.host=host;
        this.sendType=sendType;
        this.sendFlags=sendFlags;
        this.args=args;
    }

    @Override
    public final void run() {
        TcpConnection connection = owner.connections.get(host);
        if (connection == null) {
            Device device = DeviceDiscovery.getInstance().findDeviceByIp(host);
            if (device != null) {
                try {

                    connection = owner.connect(device);
                } catch (IOException e) {
                    // 连接失败时遍历监听器，未作通知
                    for (ConnectionListener l : owner.listeners) {

                    }
                    e.printStackTrace();
                    return;
                }
                owner.connections.put(host, connection);
            } else {
                // 未找到设备时遍历监听器，未作通知
                for (ConnectionListener l : owner.listeners) {

                }
                return;
            }
        }
        // Type and flags are narrowed to one byte each, so 300 is sent as 44 (300 - 256).
        connection.sendMessage((byte) sendType, (byte) sendFlags, args);
    }
}
