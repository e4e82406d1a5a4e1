package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's ChargeTokenQueryResult: a result bean the billing service hands back in its reply message. */
public class ChargeTokenQueryResult {
    private String resultCode;
    private ChargeTokenQueryRsp chargeTokenQueryRsp;
    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public ChargeTokenQueryRsp getChargeTokenQueryRsp() { return chargeTokenQueryRsp; }
    public void setChargeTokenQueryRsp(ChargeTokenQueryRsp chargeTokenQueryRsp) { this.chargeTokenQueryRsp = chargeTokenQueryRsp; }
}
