/*
 * Holds one category entry: label, drawable string, the plain mainurl, and url, which is mainurl
 * passed through DealLinkBuilder.wrapTrackingLink once in the constructor.
 */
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

    public ShopbyCategory(String text, String mainUrl, String drawable) {
        text1 = text;
        drawable1 = drawable;
        mainurl = mainUrl;
        url = utils.wrapTrackingLink(mainUrl);
    }
}
