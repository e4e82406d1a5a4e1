/*
 * Holds the campaign detail reply: a return code, the list of exchange executers, the list of
 * exchangeable resources and extension parameters. NameValuePairBean's reflective fromString fills
 * these by field name, so the JSON key for the resource list is resouceList, spelled as the field.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.ExchangeExecuter;
import com.talrario.gamesdk.bean.compound.Resource;

import java.util.List;

/**
 * 活动详情返回请求
 * 
 */
public class QueryCampaignDetailResponse extends NameValuePairBean {

	/**
	 * Skipped by name in fromString and toString, so its value never affects the JSON.
	 */
	protected static final String TAG = QueryWinningInfoRequest.class
			.getSimpleName();

	/**
	 * 兑换列表
	 */
	private List<ExchangeExecuter> exchangeExecuterList;

	/**
	 * 拓展参数
	 */
	private List<NamedParamsBean> extensionInfo;

	/**
	 * 可兑换的应用户外包券详情列表
	 */
	private List<Resource> resouceList;

	/**
	 * 返回码
	 */
	private String returnCode;

	/**
	 * fromString rebuilds each element as an ExchangeExecuter only when that type directly extends
	 * NameValuePairBean; otherwise it stores the raw JSON values in the list.
	 */
	public List<ExchangeExecuter> getExchangeExecuterList() {
		return exchangeExecuterList;
	}

	public List<NamedParamsBean> getExtensionInfo() {
		return extensionInfo;
	}

	/**
	 * Returns the list of the field resouceList; its name is also the JSON key it is read from.
	 */
	public List<Resource> getResouceList() {
		return resouceList;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setExchangeExecuterList(
			List<ExchangeExecuter> exchangeExecuterList) {
		this.exchangeExecuterList = exchangeExecuterList;
	}

	public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

	public void setResouceList(List<Resource> resouceList) {
		this.resouceList = resouceList;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

}
