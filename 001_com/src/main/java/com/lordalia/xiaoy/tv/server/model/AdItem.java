package com.lordalia.xiaoy.tv.server.model;

/**
 * One placard of an advert lookup: its type (e.g. MT2SplashAd) and picture address.
 */
public class AdItem {
    public String type;
    public String picUrl;
}
