/*
 * Holds the fields of a prize exchange request: delivery details, campaign and user ids, amount,
 * resource type and ids, all as strings, plus two lists. As a direct NameValuePairBean subclass,
 * its declared fields are read and written by reflection under their own names, so each field name
 * is also its JSON key and renaming a field changes the JSON that fromString accepts and toString
 * produces.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

/**
 * 请求兑换奖品
 */
public class DrawExchengablePrizeRequest extends NameValuePairBean {

	/**
	 * Skipped by name in NameValuePairBean's fromString and toString, so this declared static
	 * field never appears in the JSON.
	 */
	protected static final String TAG = DrawExchengablePrizeRequest.class
			.getSimpleName();

	/**
	 * 收货地址
	 */
	private String address;

	/**
	 * 活动流水号
	 */
	private String campaignId;

	/**
	 * 收货人联系电话
	 */
	private String contactNumber;

	/**
	 * 兑换资源类型
	 */
	private String exchangeResourceType;

	/**
	 * 兑换金额
	 */
	private String exchengeAmount;

	/**
	 * 本次兑换的多个应用户外包券对应的资源ID列表
	 */
	private List<String> exchengeResourceIdList;

	/**
	 * 要兑换的资源Id
	 */
	private String exchengeableResourceId;

	/**
	 * 拓展参数
	 */
	private List<NamedParamsBean> extensionInfo;

	/**
	 * 身份证号
	 */
	private String identityNo;

	/**
	 * 收货人姓名
	 */
	private String personalName;

	/**
	 * 用户ID
	 */
	private String userId;

	public String getAddress() {
		return address;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getExchangeResourceType() {
		return exchangeResourceType;
	}

	/**
	 * The amount is kept as text, so nothing here checks that it is numeric; fromString copies the
	 * JSON value into it as a string.
	 */
	public String getExchengeAmount() {
		return exchengeAmount;
	}

	public List<String> getExchengeResourceIdList() {
		return exchengeResourceIdList;
	}

	public String getExchengeableResourceId() {
		return exchengeableResourceId;
	}

	public List<NamedParamsBean> getExtensionInfo() {
		return extensionInfo;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public String getPersonalName() {
		return personalName;
	}

	public String getUserId() {
		return userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setExchangeResourceType(String exchangeResourceType) {
		this.exchangeResourceType = exchangeResourceType;
	}

	public void setExchengeAmount(String exchengeAmount) {
		this.exchengeAmount = exchengeAmount;
	}

	/**
	 * The list is stored as given. toString tries to parse each element as a JSON object and
	 * otherwise writes it as a plain value, so an id such as "r1" goes out as the string "r1";
	 * fromString fills this list with the raw values of the JSON array.
	 */
	public void setExchengeResourceIdList(List<String> exchengeResourceIdList) {
		this.exchengeResourceIdList = exchengeResourceIdList;
	}

	public void setExchengeableResourceId(String exchengeableResourceId) {
		this.exchengeableResourceId = exchengeableResourceId;
	}

	/**
	 * The element type is read from the field's generic signature by fromString, so the declared
	 * List<NamedParamsBean> decides how each array element is rebuilt.
	 */
	public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public void setPersonalName(String personalName) {
		this.personalName = personalName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
