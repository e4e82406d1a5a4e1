package com.talrario.gamesdk.discovery;

import com.talrario.homesdk.Device;

/**
 * 设备发现反馈通道，当有设备被发现时通知监听器
 */
public interface DeviceListener {

	// 找到新设备时通知
	void onDeviceFound(Device device);
}
