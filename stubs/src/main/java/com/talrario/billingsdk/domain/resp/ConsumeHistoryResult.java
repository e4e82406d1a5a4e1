package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ConsumeHistoryResult: a result bean the billing service hands back in its reply message. */
public class ConsumeHistoryResult {
    private String resultCode;
    private ConsumeHistoryRsp consumeHistoryRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public ConsumeHistoryRsp getConsumeHistoryRsp() { return consumeHistoryRsp; }
    public void setConsumeHistoryRsp(ConsumeHistoryRsp consumeHistoryRsp) { this.consumeHistoryRsp = consumeHistoryRsp; }
}
