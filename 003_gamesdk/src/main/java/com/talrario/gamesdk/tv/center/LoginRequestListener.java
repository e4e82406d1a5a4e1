package com.talrario.gamesdk.tv.center;

public interface LoginRequestListener {
	public void onLoginRequest();
}
