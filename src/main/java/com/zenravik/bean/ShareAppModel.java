/*
 * Holds one share target: a title, an icon drawable and a link. The constructor stores the link
 * after DealLinkBuilder.wrapTrackingLink, but setUrl stores its argument unchanged, so only the
 * constructed value is wrapped.
 */
package com.zenravik.bean;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.zenravik.utils.DealLinkBuilder;

@Keep
public class ShareAppModel {
    public String title;
    public String url;
    public Drawable drawable;
    /**
     * Each instance creates its own builder; setUtils replaces it without rewrapping the url
     * already stored.
     */
    DealLinkBuilder utils = new DealLinkBuilder();

    public ShareAppModel(String title, String url, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
        this.url = utils.wrapTrackingLink(url);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public DealLinkBuilder getUtils() {
        return utils;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtils(DealLinkBuilder utils) {
        this.utils = utils;
    }
}
