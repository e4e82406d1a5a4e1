/*
 * Describes one adaptation-rule failure: the rule type that applied, a result code, a result
 * message and extension parameters. Nothing links errorCode to errorInfo, so both are stored and
 * returned exactly as set.
 */
package com.talrario.gamesdk.bean.compound;

import com.talrario.gamesdk.bean.NameValuePairBean;
import com.talrario.gamesdk.bean.NamedParamsBean;

import java.util.List;

public class AdaptationErrorInfo extends NameValuePairBean {
    /**
     * 规则类型标识符
     */
    private String adaptationRuleType;

    /**
     * 结果码
     */
    private String errorCode;

    /**
     * 结果提示
     */
    private String errorInfo;

    /**
     * AdaptationErrorInfo的扩展属性集合
     */
    private List<NamedParamsBean> extensionInfo;

    public String getAdaptationRuleType() {
        return adaptationRuleType;
    }

    /**
     * The code is a String, so compare it with equals rather than ==, and expect null when unset.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public void setAdaptationRuleType(String adaptationRuleType) {
        this.adaptationRuleType = adaptationRuleType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }
}
