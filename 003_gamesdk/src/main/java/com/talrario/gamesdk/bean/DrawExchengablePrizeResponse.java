/*
 * Holds the result of a prize exchange: a return code, the exchanged prize and extension
 * parameters. Its fields are filled from JSON by the reflective fromString in NameValuePairBean,
 * keyed by field name.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ExchengePrize;

import java.util.List;

/**
 * 应用户外包券兑换返回
 */
public class DrawExchengablePrizeResponse extends NameValuePairBean {

	/**
	 * Skipped by name during reflective serialization, so it never becomes a JSON key.
	 */
	protected static final String TAG = DrawExchengablePrizeResponse.class
			.getSimpleName();

	/**
	 * 兑换的应用户外包券内容
	 */
	private ExchengePrize exchengePrize;

	/**
	 * 拓展参数
	 */
	private List<NamedParamsBean> extensionInfo;

	/**
	 * 返回码
	 */
	private String returnCode;

	public ExchengePrize getExchengePrize() {
		return exchengePrize;
	}

	public List<NamedParamsBean> getExtensionInfo() {
		return extensionInfo;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setExchengePrize(ExchengePrize exchengePrize) {
		this.exchengePrize = exchengePrize;
	}

	public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

}
