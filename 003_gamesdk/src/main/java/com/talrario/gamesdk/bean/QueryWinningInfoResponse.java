/*
 * Holds the reply to a winning-information query: a return code, list-level extension parameters
 * and a list of WinningInfo records, each naming a user, the time of the win and the prize as a
 * Resource. Like the other beans here, it only stores and returns field values, and list and
 * object references pass through uncopied.
 */
package com.talrario.gamesdk.bean;

import com.talrario.gamesdk.bean.compound.Resource;

import java.util.List;

public class QueryWinningInfoResponse extends NameValuePairBean {
    protected static final String TAG = QueryWinningInfoResponse.class.getSimpleName();

    /**
     * 获奖信息列表的扩展信息
     */
    private List<NamedParamsBean> extensionInfo;

    /**
     * 请求结果的返回码
     */
    private String returnCode;

    /**
     * 获奖信息列表
     */
    private List<WinningInfo> winningInfoList;


    public List<NamedParamsBean> getExtensionInfo() {
        return extensionInfo;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public List<WinningInfo> getWinningInfoList() {
        return winningInfoList;
    }

    public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setWinningInfoList(List<WinningInfo> winningInfoList) {
        this.winningInfoList = winningInfoList;
    }


    /**
     * Static nested record for one win; Time resolves to com.talrario.gamesdk.bean.Time without an
     * import because this file is in that package.
     */
    public static class WinningInfo extends NameValuePairBean {
        /**
         * WinningInfo的扩展信息
         */
        private List<NamedParamsBean> extensionInfo;
        /**
         * 中奖时间
         */
        private Time createTime;
        /**
         * 用户Id
         */
        private String userId;
        /**
         * 奖品信息
         */
        private Resource prize;

        public Time getCreateTime() {
            return createTime;
        }

        public List<NamedParamsBean> getExtensionInfo() {
            return extensionInfo;
        }

        /**
         * Returns the prize Resource, which may itself hold sub-resources, or null if it was never
         * set.
         */
        public Resource getPrize() {
            return prize;
        }

        public String getUserId() {
            return userId;
        }

        public void setCreateTime(Time createTime) {
            this.createTime = createTime;
        }

        public void setExtensionInfo(List<NamedParamsBean> extensionInfo) {
            this.extensionInfo = extensionInfo;
        }

        public void setPrize(Resource prize) {
            this.prize = prize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
