package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * The user a campaign request or event is about.
 */
public class UserInfo extends NameValuePairBean {
    private String userId;
    private List<NamedParamsBean> extensionInfo;

    public String getUserId() {
        return userId;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }
}
