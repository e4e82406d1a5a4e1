/*
 * Holds one exchangeable prize resource, the list of resources offered in exchange and extension
 * parameters. Reflective mapping in NameValuePairBean fills and serializes these fields by name;
 * there is no TAG field here, so all three become JSON keys.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.Resource;

import java.util.List;

/**
 * 用于记录应用户外包券信息
 * 
 */
public class PrizeDetail extends NameValuePairBean {
	/**
	 * 爱币兑换信息
	 */
	private List<Resource> exchangeResources;

	/**
	 * 可兑换的奖品
	 */
	private Resource exchengeableResource;

	/**
	 * 拓展参数
	 */
	private List<NamedParamsBean> extensionInfo;

	/**
	 * The list and resource are returned as stored; changes to the returned list change this bean.
	 */
	public List<Resource> getExchangeResources() {
		return exchangeResources;
	}

	public Resource getExchengeableResource() {
		return exchengeableResource;
	}

	public List<NamedParamsBean> getExtensionInfo() {
		return extensionInfo;
	}

	public void setExchangeResources(List<Resource> exchangeResources) {
		this.exchangeResources = exchangeResources;
	}

	public void setExchengeableResource(Resource exchengeableResource) {
		this.exchengeableResource = exchengeableResource;
	}

	public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

}
