package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ConsumeHistoryInfo: a result bean the billing service hands back in its reply message. */
public class ConsumeHistoryInfo {
    private String fee;
    private String productDesc;
    private String productName;
    private String timeStamp;
    public String getFee() { return fee; }
    public void setFee(String fee) { this.fee = fee; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}
