package com.talrario.billingsdk.domain.resp;

/** Stand-in for the billing SDK's TimeQueryRsp: a result bean the billing service hands back in its reply message. */
public class TimeQueryRsp {
    private String timeStamp;
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
}
