package com.talrario.gamesdk.tv.pay.domain;

import java.util.List;

/**
 * 道具点配置类
 */
public class PropertyConfig
{

    /**
     * The setter keeps the given list reference, null included.
     */
    private List<PropertyInfo> mPropertyInfoList;

    public List<PropertyInfo> getPropertyInfoList()
    {
        return mPropertyInfoList;
    }

    public void setPropertyInfoList(List<PropertyInfo> mPropertyInfoList)
    {
        this.mPropertyInfoList = mPropertyInfoList;
    }

}
