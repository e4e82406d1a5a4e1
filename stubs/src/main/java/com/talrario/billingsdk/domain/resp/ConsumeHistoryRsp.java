package com.talrario.billingsdk.domain.resp;

import java.util.List;

/** Stand-in for the billing SDK's ConsumeHistoryRsp: a result bean the billing service hands back in its reply message. */
public class ConsumeHistoryRsp {
    private List<ConsumeHistoryInfo> consumeHistoryInfos;
    public List<ConsumeHistoryInfo> getConsumeHistoryInfos() { return consumeHistoryInfos; }
    public void setConsumeHistoryInfos(List<ConsumeHistoryInfo> consumeHistoryInfos) { this.consumeHistoryInfos = consumeHistoryInfos; }
}
