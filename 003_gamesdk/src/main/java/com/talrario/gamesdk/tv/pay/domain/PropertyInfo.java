package com.talrario.gamesdk.tv.pay.domain;

/**
 * Plain holder for one property's index, description and path; each field stays null until its
 * setter runs.
 */
public class PropertyInfo
{

    private String mPropertyDesc;
    private String mPropertyIndex;
    private String mPropertyPath;

    public PropertyInfo()
    {
    }

    public String getPropertyDesc()
    {
        return mPropertyDesc;
    }

    public String getPropertyIndex()
    {
        return mPropertyIndex;
    }

    public String getPropertyPath()
    {
        return mPropertyPath;
    }

    public void setPropertyDesc(String s)
    {
        mPropertyDesc = s;
    }

    public void setPropertyIndex(String s)
    {
        mPropertyIndex = s;
    }

    public void setPropertyPath(String s)
    {
        mPropertyPath = s;
    }
}
