/*
 * Names the games a campaign covers by a type code and an id that is read according to that type,
 * with extension parameters beside them. It is a plain holder with no logic, carried in the
 * serviceScopeList of CampaignEvent, and unset fields stay null.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * 游戏信息
 * Title: ServiceScope.java
 */
public class ServiceScope extends NameValuePairBean {
    private List<NamedParamsBean> extensionInfo;
    private String id;//所有游戏就不用传了   游戏id 游戏code  游戏标签或者分类
    private String type;//  0 所有游戏   1 游戏 2 游戏标签  3 游戏拓展标签1


    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }


    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

}
