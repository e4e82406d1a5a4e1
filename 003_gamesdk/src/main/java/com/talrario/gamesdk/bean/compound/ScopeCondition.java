/*
 * Holds the filter lists of a campaign condition as strings (area, channel type, client type,
 * client version, content type, user group, portal, terminal, user agent, user level, user type
 * and access type), plus named extension parameters. The class has no logic: each field starts
 * null until its setter runs, and getters and setters hand the same list object in and out without
 * copying. So a caller that changes a list after setting it changes this condition too.
 * CampaignEvent holds one instance as its scope condition.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * 条件
 * Title: ScopeCondition.java
 */
public class ScopeCondition extends NameValuePairBean {
    private List<String> areaList;//地域列表
    private List<String> channelTypes;//省网助手分类
    private List<String> clientTypes;//渠道列表
    private List<String> clientVersion;//版本
    private List<String> contentTypes;//内容（手机游戏，手机音乐，手机视频等）
    /**
     * Open-ended named parameters that sit beside the fixed string lists; null until set.
     */
    private List<NamedParamsBean> extensionInfo;
    private List<String> groupList;//用户分组
    private List<String> portalTypes;//所属门户
    private List<String> terminalTypes;//终端类型
    private List<String> userAgent;
    /**
     * Levels arrive as strings, so nothing here checks them against any range.
     */
    private List<String> userLevels;//用户等级，暂时只有1-4
    private List<String> userTypes;//用户类型  1001 自由 1002标准1003蓝 1004 金 1005 黄 1006 校园

    private List<String> wapTypes;//接入类型

    /**
     * Like every getter here, returns the stored list itself, or null when it was never set,
     * rather than an empty list.
     */
    public List<String> getAreaList() {
        return areaList;
    }

    public List<String> getChannelTypes() {
        return channelTypes;
    }

    public List<String> getClientTypes() {
        return clientTypes;
    }

    public List<String> getClientVersion() {
        return clientVersion;
    }

    public List<String> getContentTypes() {
        return contentTypes;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public List<String> getGroupList() {
        return groupList;
    }

    public List<String> getPortalTypes() {
        return portalTypes;
    }

    public List<String> getTerminalTypes() {
        return terminalTypes;
    }

    public List<String> getUserAgent() {
        return userAgent;
    }

    public List<String> getUserLevels() {
        return userLevels;
    }

    public List<String> getUserTypes() {
        return userTypes;
    }

    public List<String> getWapTypes() {
        return wapTypes;
    }


    /**
     * Like every setter here, keeps the caller's list without copying; passing null returns the
     * field to its unset state.
     */
    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    public void setChannelTypes(List<String> channelTypes) {
        this.channelTypes = channelTypes;
    }

    public void setClientTypes(List<String> clientTypes) {
        this.clientTypes = clientTypes;
    }

    public void setClientVersion(List<String> clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setContentTypes(List<String> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public void setPortalTypes(List<String> portalTypes) {
        this.portalTypes = portalTypes;
    }

    public void setTerminalTypes(List<String> terminalTypes) {
        this.terminalTypes = terminalTypes;
    }

    public void setUserAgent(List<String> userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserLevels(List<String> userLevels) {
        this.userLevels = userLevels;
    }

    public void setUserTypes(List<String> userTypes) {
        this.userTypes = userTypes;
    }

    public void setWapTypes(List<String> wapTypes) {
        this.wapTypes = wapTypes;
    }

}
