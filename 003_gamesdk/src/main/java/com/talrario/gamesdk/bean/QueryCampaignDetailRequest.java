/*
 * Asks for the details of one campaign by its id, with optional extension parameters. It extends
 * NameValuePairBean, so toString gives the JSON body with campaignId and extensionInfo as keys.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 活动详情请求
 * 
 */
public class QueryCampaignDetailRequest extends NameValuePairBean {

	/**
	 * Skipped by name during reflective serialization.
	 */
	protected static final String TAG = QueryCampaignDetailRequest.class
			.getSimpleName();

	/**
	 * 游戏活动ID
	 */
	private String campaignId;

	/**
	 * 拓展参数
	 */
	private List<NamedParamsBean> extensionInfo;

	public String getCampaignId() {
		return campaignId;
	}

	public List<NamedParamsBean> getExtensionInfo() {
		return extensionInfo;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

}
