/*
 * Holds the reply to a campaign event report as a return code string and named extension
 * parameters, through plain getters and setters with no check on the code. It matches
 * ExecuteCampaignResponse field for field, yet neither type extends the other.
 */
package com.talrario.gamesdk.bean.reportEvent;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * 事件上报返回数据
 * Title: ReportCampaignEventResponse.java
 */
public class ReportCampaignEventResponse extends NameValuePairBean {
    private List<NamedParamsBean> extensionInfo;
    private String returnCode;


    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getReturnCode() {
        return returnCode;
    }


    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }


    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
