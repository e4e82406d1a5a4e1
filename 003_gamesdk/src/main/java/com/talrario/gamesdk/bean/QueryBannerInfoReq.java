/*
 * Builds the request for banner data as XML text from a list of categories, each naming a banner
 * type id and how many banners to return. toString is the only serializer here.
 */
package com.talrario.gamesdk.bean;

import java.util.List;

public class QueryBannerInfoReq {

	private List<BannerCategory> bannercategory;


	public List<BannerCategory> getBannercategory() {
		return bannercategory;
	}


	public void setBannercategory(List<BannerCategory> bannercategory) {
		this.bannercategory = bannercategory;
	}


	/**
	 * bannercategory must be set before this is called, since the loop iterates it directly. One
	 * category with type "1" and number "3" gives
	 * <queryBannerInfoReq><BannerCategory><bannerTypeId>1</bannerTypeId><bannernumber>3</bannernumber></BannerCategory></queryBannerInfoReq>;
	 * values are appended as they are, and a null value appears as the text "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("<queryBannerInfoReq>");
		for (BannerCategory bannerCategory : bannercategory) {
			builder.append("<BannerCategory><bannerTypeId>");
			builder.append(bannerCategory.getBannerTypeId());
			builder.append("</bannerTypeId><bannernumber>");
			builder.append(bannerCategory.getBannernumber());
			builder.append("</bannernumber></BannerCategory>");
		}
		builder.append("</queryBannerInfoReq>");
		return builder.toString();
	}


	/**
	 * Distinct from QueryBannerInfoRes.BannerCategory: this one holds a type id and a count, not a
	 * list of banners.
	 */
	public static class BannerCategory {

		private String bannerTypeId;

		private String bannernumber;


		public String getBannerTypeId() {
			return bannerTypeId;
		}


		public String getBannernumber() {
			return bannernumber;
		}


		public void setBannerTypeId(String bannerTypeId) {
			this.bannerTypeId = bannerTypeId;
		}


		public void setBannernumber(String bannernumber) {
			this.bannernumber = bannernumber;
		}

	}

}
