package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ChargeTokenApplyResult: a result bean the billing service hands back in its reply message. */
public class ChargeTokenApplyResult {
    private String resultCode;
    private ChargeTokenApplyRsp chargeTokenApplyRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public ChargeTokenApplyRsp getChargeTokenApplyRsp() { return chargeTokenApplyRsp; }
    public void setChargeTokenApplyRsp(ChargeTokenApplyRsp chargeTokenApplyRsp) { this.chargeTokenApplyRsp = chargeTokenApplyRsp; }
}
