/*
 * Holds the four identifiers sent with a save: activity, game, resource and user, all as strings.
 * It does not extend NameValuePairBean, so nothing in the reflective mapping reads or writes these
 * fields.
 */
package com.talrario.gamesdk.bean;

public class PutSaveUserResultRes {

	/**
	 * 活动ID
	 */
	private String activity_Id;

	/**
	 * 游戏ID
	 */
	private String game_Id;

	/**
	 * 资源ID
	 */
	private String resourceId;

	/**
	 * 用户Id
	 */
	private String user_Id;

	public String getActivity_Id() {
		return activity_Id;
	}

	public String getGame_Id() {
		return game_Id;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getUser_Id() {
		return user_Id;
	}

	public void setActivity_Id(String activity_Id) {
		this.activity_Id = activity_Id;
	}

	public void setGame_Id(String game_Id) {
		this.game_Id = game_Id;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setUser_Id(String user_Id) {
		this.user_Id = user_Id;
	}

}
