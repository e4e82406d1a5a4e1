package com.talrario.gamesdk.bean.xml;

import com.talrario.billingsdk.domain.resp.ConsumeHistoryRsp;

/**
 * The home server's consume history answer; the billing SDK's result of the same name is its
 * supertype, so either answer serves one reader.
 */
public class ConsumeHistoryResult extends com.talrario.billingsdk.domain.resp.ConsumeHistoryResult {
	private String desc;
	private ConsumeHistoryRsp getConsumeHistoryListRsp;
	private String resultCode;

	public String getDesc() {
		return desc;
	}

	public ConsumeHistoryRsp getGetConsumeHistoryListRsp() {
		return getConsumeHistoryListRsp;
	}

	@Override
	public ConsumeHistoryRsp getConsumeHistoryRsp() {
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
