package com.zenravik.bean;

import androidx.annotation.Keep;

import com.zenravik.utils.DealLinkBuilder;

@Keep
public class ShopbyCategory {
    public String text1;
    public String url;
    public String drawable1;
    public String mainurl;
    DealLinkBuilder utils = new DealLinkBuilder();

    public ShopbyCategory(String text11, String mainurl1, String drawable11) {
        text1 = text11;
        drawable1 = drawable11;
        mainurl = mainurl1;
        url = utils.wrapTrackingLink(mainurl1);
    }
}
