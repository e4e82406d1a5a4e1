/*
 * Plain holder pairing a homesdk Device with its GameInfo and an icon kept as raw bytes; each
 * setter stores the given reference and each getter returns it as stored.
 */
package com.talrario.gamesdk.bean;

import com.talrario.homesdk.Device;
import com.talrario.homesdk.GameInfo;

public class DeviceTV {

	private Device device;
	private GameInfo gameInfo;
	private byte[] icon;

	public Device getDevice() {
		return device;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public byte[] getIcon() {
		return icon;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

}
