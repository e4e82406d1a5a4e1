/*
 * Holds the reply to a campaign execution as a return code string plus named extension parameters,
 * with plain getters and setters and no check on the code. Its fields match
 * ReportCampaignEventResponse, though neither type extends the other.
 */
package com.talrario.gamesdk.bean.reportEvent;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * Title: ExecuteCampaignResponse.java
 */
public class ExecuteCampaignResponse  extends NameValuePairBean {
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
