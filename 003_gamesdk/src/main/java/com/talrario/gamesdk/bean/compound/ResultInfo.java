/*
 * Holds one campaign query result (status code, optional message, optional adaptation error,
 * extension parameters and campaign base info) and orders results by the create time inside that
 * base info. compareTo holds the only logic, and every other member is a plain getter or setter,
 * so the order depends solely on what setCampaignBaseInfo received.
 */
package com.talrario.gamesdk.bean.compound;

import android.text.TextUtils;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

/**
 * campaign 查询结果说明
 * Title: ResultInfo.java
 */
public class ResultInfo extends NameValuePairBean implements Comparable<ResultInfo> {
    private AdaptationErrorInfo adaptationErrorInfo;//如果是优惠代言的结果，填此字段
    private String resultCode;//0一切正常，-1该返回票规则不存在，用户看不到此结果
    private String message;//如果运行错误，返回错误描述，成功不需要返回此字段
    private List<NamedParamsBean> extensionInfo;
    /**
     * Source of the sort key: compareTo reads getCreateTime().getTime() from it, and a null here,
     * a null create time or an empty time string all count as no timestamp.
     */
    private CampaignBaseInfo campaignBaseInfo;


    // 按创建时间倒序排列，没有创建时间的排在后面
    @Override
    public int compareTo(ResultInfo objectPerson) {
        int compareResult = 0;
        // First split on whether the other result has a non-empty time string; a null argument
        // counts as having none.
        if (objectPerson != null && objectPerson.getCampaignBaseInfo() != null
                && objectPerson.getCampaignBaseInfo().getCreateTime() != null
                && !TextUtils.isEmpty(objectPerson.getCampaignBaseInfo().getCreateTime().getTime())) {
            if (getCampaignBaseInfo() == null || getCampaignBaseInfo().getCreateTime() == null
                    || TextUtils.isEmpty(getCampaignBaseInfo().getCreateTime().getTime())) {
                compareResult = 1;
            } else {
                Long time1L;
                Long time2L;
                try {
                    // A time that is present but not numeric ranks after every numeric one and
                    // before a missing one, and two non-numeric times tie.
                    time1L = Long.parseLong(getCampaignBaseInfo().getCreateTime().getTime());
                    try {
                        time2L = Long.parseLong(objectPerson.getCampaignBaseInfo().getCreateTime().getTime());
                        // The arguments are swapped so that later times come first: this=200 and
                        // other=100 give 100.compareTo(200) = -1, which places this first.
                        compareResult = time2L.compareTo(time1L);
                    } catch (Exception e) {
                        compareResult = -1;
                    }
                } catch (NumberFormatException e) {
                    try {
                        Long.parseLong(objectPerson.getCampaignBaseInfo().getCreateTime().getTime());
                        // Only the other time parses, so this goes after it; if neither parses,
                        // the catch below makes them equal.
                        compareResult = 1;
                    } catch (NumberFormatException ee) {
                        compareResult = 0;
                    }

                }

            }
        } else {
            if (getCampaignBaseInfo() != null && getCampaignBaseInfo().getCreateTime() != null
                    && !TextUtils.isEmpty(getCampaignBaseInfo().getCreateTime().getTime())) {
                // This result alone has a time, so it goes first; when neither has one they tie.
                compareResult = -1;
            } else {
                compareResult = 0;
            }
        }
        return compareResult;
    }

    public AdaptationErrorInfo getAdaptationErrorInfo() {
        return adaptationErrorInfo;
    }

    public CampaignBaseInfo getCampaignBaseInfo() {
        return campaignBaseInfo;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }


    public void setAdaptationErrorInfo(AdaptationErrorInfo adaptationErrorInfo) {
        this.adaptationErrorInfo = adaptationErrorInfo;
    }

    public void setCampaignBaseInfo(CampaignBaseInfo campaignBaseInfo) {
        this.campaignBaseInfo = campaignBaseInfo;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
