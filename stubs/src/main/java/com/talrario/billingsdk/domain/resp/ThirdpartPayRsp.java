package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ThirdpartPayRsp: a result bean the billing service hands back in its reply message. */
public class ThirdpartPayRsp {
    private String code;
    private String description;
    private String gwUrl;
    private String transactionId;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getGwUrl() { return gwUrl; }
    public void setGwUrl(String gwUrl) { this.gwUrl = gwUrl; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
}
