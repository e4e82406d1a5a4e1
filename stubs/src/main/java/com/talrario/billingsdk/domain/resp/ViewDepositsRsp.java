package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ViewDepositsRsp: a result bean the billing service hands back in its reply message. */
public class ViewDepositsRsp {
    private String deposit;
    private String present;
    private String specified;
    private String thirdpart;
    public String getDeposit() { return deposit; }
    public void setDeposit(String deposit) { this.deposit = deposit; }
    public String getPresent() { return present; }
    public void setPresent(String present) { this.present = present; }
    public String getSpecified() { return specified; }
    public void setSpecified(String specified) { this.specified = specified; }
    public String getThirdpart() { return thirdpart; }
    public void setThirdpart(String thirdpart) { this.thirdpart = thirdpart; }
}
