package com.talrario.gamesdk.bean.xml;

import com.talrario.billingsdk.domain.resp.ConsumeHistoryRsp;

public class ConsumeHistoryResult {
	private String desc;
	private ConsumeHistoryRsp getConsumeHistoryListRsp;
	private String resultCode;

	public String getDesc() {
		return desc;
	}

	public ConsumeHistoryRsp getGetConsumeHistoryListRsp() {
		return getConsumeHistoryListRsp;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGetConsumeHistoryListRsp(ConsumeHistoryRsp getConsumeHistoryListRsp) {
		this.getConsumeHistoryListRsp = getConsumeHistoryListRsp;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

}
