package com.talrario.gamesdk.bean.xml;

public class QueryJoystickBannerConfigReq {
	private String channelId;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
