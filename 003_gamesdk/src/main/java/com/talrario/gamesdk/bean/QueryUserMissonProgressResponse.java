/*
 * Holds the reply to a user mission-progress query: a return code, a Y/N display flag, a list of
 * per-scene progress entries and extension parameters. The outer object and its nested
 * ProgressInfo entries only store fields through paired getters and setters, and nothing is
 * computed or checked. Setters keep the exact list reference passed in and getters return that
 * same reference, so a caller that edits a returned list edits this response.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

public class QueryUserMissonProgressResponse extends NameValuePairBean  {
    protected static final String TAG = QueryUserMissonProgressRequest.class.getSimpleName();

    /**
     * userMissonProgressInfo的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 进度信息是否展示（Y是,N否）
     */
    private String isDisplayProgress;

    /**
     * 进度详情列表
     */
    private List<ProgressInfo> progressInfoList;

    /**
     * 返回码
     */
    private String returnCode;


    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    /**
     * Returns the flag exactly as stored and does not turn it into a boolean, so callers compare
     * it with "Y" themselves; it is null if it was never set.
     */
    public String getIsDisplayProgress() {
        return isDisplayProgress;
    }

    public List<ProgressInfo> getProgressInfoList() {
        return progressInfoList;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setIsDisplayProgress(String isDisplayProgress) {
        this.isDisplayProgress = isDisplayProgress;
    }

    public void setProgressInfoList(List<ProgressInfo> progressInfoList) {
        this.progressInfoList = progressInfoList;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Static nested entry type, so a ProgressInfo can be created without an outer response
     * instance; each entry carries its own extensionInfo, separate from the response-level one.
     */
    public static class ProgressInfo extends NameValuePairBean {
        /**
         * ProgressInfo的属性集合
         */
        private List<NamedParamsBean> extensionInfo;

        /**
         * 已完成进度
         */
        private String progress;

        /**
         * 进度单位
         */
        private String progressUnit;

        /**
         * 场景ID
         */
        private String sceneId;

        /**
         * 场景名称
         */
        private String sceneName;

        public List<NamedParamsBean> getExtensionInfo() {
            return extensionInfo;
        }

        /**
         * Progress is kept as a String, so any arithmetic or comparison needs parsing first, and
         * the caller must handle a null or non-numeric value.
         */
        public String getProgress() {
            return progress;
        }

        public String getProgressUnit() {
            return progressUnit;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
            this.extensionInfo = extensionInfo;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setProgressUnit(String progressUnit) {
            this.progressUnit = progressUnit;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }
    }
}
