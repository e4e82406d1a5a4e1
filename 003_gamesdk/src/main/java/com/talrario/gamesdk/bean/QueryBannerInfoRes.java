/*
 * Holds the reply to a banner query: a return code and message plus a list of categories, each
 * containing a list of Banner_Info entries that describe one banner's id, name, order, type,
 * campaign, images and link. It does not extend NameValuePairBean and has no parsing code of its
 * own. Every banner attribute, including the display order and the click-statistics flag, is kept
 * as a string, so callers parse them as needed.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

public class QueryBannerInfoRes {
    
    /**
     * Banner栏位展示的列表
     */
    private List<BannerCategory> BannerInfoList;
    
    /**
     * 返回码
     */
    private String ReturnCode;
    /**
     * 返回信息
     */
    private String ReturnMsg;
    
    
    /**
     * Reads the BannerInfoList field although the accessor is named after bannercategory; anything
     * that maps by accessor name sees bannercategory, anything that maps by field name sees
     * BannerInfoList.
     */
    public List<BannerCategory> getBannercategory() {
        return BannerInfoList;
    }
    public String getReturnCode() {
        return ReturnCode;
    }
    public String getReturnMsg() {
        return ReturnMsg;
    }
    /**
     * Stores the given list reference directly in BannerInfoList.
     */
    public void setBannercategory(List<BannerCategory> bannercategory) {
        BannerInfoList = bannercategory;
    }
    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }
    public void setReturnMsg(String returnMsg) {
        ReturnMsg = returnMsg;
    }

    /**
     * Not the same type as QueryBannerInfoReq.BannerCategory: this one carries the banners
     * returned for a category rather than a type id and count.
     */
    public static class BannerCategory{
         private List<Banner_Info> banner_info;

        public List<Banner_Info> getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(List<Banner_Info> banner_info) {
            this.banner_info = banner_info;
        }
        
        /**
         * All attributes are strings, including bannerNumber and isStatisLinks, so ordering
         * banners or testing the statistics flag requires parsing the text.
         */
        public static class Banner_Info {
            /**
             * 描述
             */
            private String bannerAbstract;
            
            /**
             * banner资源ID
             */
            private String bannerId;
            
            /**
             * banner资源名称
             */
            private String bannerName;
            
            /**
             * 自定义Banner展示的序号
             */
            private String bannerNumber;
            /**
             * banner所属分类id
             */
            private String bannerTypeId;
            
            /**
             * 活动id
             */
            private String CampaignId;
            
            /**
             * banner链接地址
             */
            private String hrefUrl;
            
            /**
             * banner是否需要做链接点击统计
             */
            private String isStatisLinks;
            
            /**
             * 图片链接
             */
            private String url;

            public String getBannerAbstract() {
                return bannerAbstract;
            }

            public String getBannerId() {
                return bannerId;
            }

            public String getBannerName() {
                return bannerName;
            }

            /**
             * Returned as text, so sorting by this value compares strings unless the caller
             * converts it.
             */
            public String getBannerNumber() {
                return bannerNumber;
            }

            public String getBannerTypeId() {
                return bannerTypeId;
            }

            /**
             * The field is spelled CampaignId with a capital C while the accessors use campaignId.
             */
            public String getCampaignId() {
                return CampaignId;
            }

            public String getHrefUrl() {
                return hrefUrl;
            }

            /**
             * Returned as stored; no value is interpreted here.
             */
            public String getIsStatisLinks() {
                return isStatisLinks;
            }

            public String getUrl() {
                return url;
            }

            public void setBannerAbstract(String bannerAbstract) {
                this.bannerAbstract = bannerAbstract;
            }

            public void setBannerId(String bannerId) {
                this.bannerId = bannerId;
            }

            public void setBannerName(String bannerName) {
                this.bannerName = bannerName;
            }

            public void setBannerNumber(String bannerNumber) {
                this.bannerNumber = bannerNumber;
            }

            public void setBannerTypeId(String bannerTypeId) {
                this.bannerTypeId = bannerTypeId;
            }

            public void setCampaignId(String campaignId) {
                CampaignId = campaignId;
            }

            public void setHrefUrl(String hrefUrl) {
                this.hrefUrl = hrefUrl;
            }

            public void setIsStatisLinks(String isStatisLinks) {
                this.isStatisLinks = isStatisLinks;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
     
    }
}
