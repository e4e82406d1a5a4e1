package com.talrario.gamesdk.connection;

public interface CommandHandler {

	/**
	 *
	 * 处理消息
	 * 
	 * @param fromip
	 *            来源ip
	 * @param cmd
	 *            处理类型
	 * @param ack
	 *            标志
	 * @param args
	 *            参数列表
	 * @return 是否处理成功
	 */
	boolean handle(String fromip, int cmd, int ack, Object[] args);
}
