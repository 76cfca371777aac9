/*
 * One store entry read from JSON: title, image, link and link type. It only has getters because
 * Gson writes the private fields directly.
 */
package com.zenravik.bean;

import androidx.annotation.Keep;

@Keep
public class AllStoriesModel {
    private String title;
    private String image;
    private String url;
    private String urltype;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrltype() {
        return urltype;
    }
}
