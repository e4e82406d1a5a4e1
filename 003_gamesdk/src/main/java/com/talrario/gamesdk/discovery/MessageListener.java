package com.talrario.gamesdk.discovery;

/**
 * 组播消息监听器，一旦收到组播消息将会通过此接口回调
 */
public interface MessageListener {

	// 收到组播消息时调用
	void onMessage(String message, String ip);
}
