/*
 * Holds one property's description, index and path as plain strings, read and written through
 * bean-style accessors; every field stays null until its setter runs.
 */
package com.talrario.gamesdk.tv.pay.domain;

public class PropertyInfo
{

    private String mPropertyDesc;
    /**
     * Stored as text, so any numeric index is never parsed or checked here.
     */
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

    public void setPropertyDesc(String propertyDesc)
    {
        mPropertyDesc = propertyDesc;
    }

    public void setPropertyIndex(String propertyIndex)
    {
        mPropertyIndex = propertyIndex;
    }

    public void setPropertyPath(String propertyPath)
    {
        mPropertyPath = propertyPath;
    }
}
