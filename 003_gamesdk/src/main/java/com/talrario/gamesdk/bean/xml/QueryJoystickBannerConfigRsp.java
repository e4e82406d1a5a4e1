/*
 * Holds a banner configuration answer as three strings: hRet, a status and the configuration
 * itself, which stays raw text for the reader to parse.
 */
package com.talrario.gamesdk.bean.xml;

public class QueryJoystickBannerConfigRsp {

	private String hRet;
	private String joystickBannerCfg;
	private String status;

	public String getJoystickBannerCfg() {
		return joystickBannerCfg;
	}

	public String getStatus() {
		return status;
	}

	public String gethRet() {
		return hRet;
	}

	public void setJoystickBannerCfg(String joystickBannerCfg) {
		this.joystickBannerCfg = joystickBannerCfg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void sethRet(String hRet) {
		this.hRet = hRet;
	}

}
