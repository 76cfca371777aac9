/*
 * One slide read from JSON: image, title, target link and link type. It is read-only because Gson
 * writes the private fields directly.
 */
package com.zenravik.bean;

import androidx.annotation.Keep;

@Keep
public class SliderModel {
    private String image;
    private String title;
    private String url;
    private String urltype;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrltype() {
        return urltype;
    }
}
