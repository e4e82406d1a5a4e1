package com.talrario.billingsdk.domain.req;

/** Stand-in for the billing SDK's GetSpreadChannelReq: a request bean the pay code puts in a billing message. */
public class GetSpreadChannelReq {
    private String channelId;
    private String contentId;
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
}
