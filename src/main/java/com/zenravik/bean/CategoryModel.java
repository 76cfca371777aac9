/*
 * Pairs a category title with its image. It can be built through its constructor or filled by Gson
 * from JSON.
 */
package com.zenravik.bean;

import androidx.annotation.Keep;

@Keep
public class CategoryModel {
    private String title;
    private String image;

    public CategoryModel(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
