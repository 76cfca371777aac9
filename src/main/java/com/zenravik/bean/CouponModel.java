/*
 * Holds one coupon entry: code, offer text, expiry and link, all plain strings with no parsing.
 * @Keep stops code shrinking from removing or renaming the class, so its snake_case field names
 * stay intact for name-based mapping.
 */
package com.zenravik.bean;

import androidx.annotation.Keep;

@Keep
public class CouponModel {
    private String coupon_code;
    private String offer;
    private String expire_date;
    private String url;

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getOffer() {
        return offer;
    }

    public String getUrl() {
        return url;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
