package com.ironsource.mediationsdk;

/**
 * Stand-in for the IronSource mediation SDK's banner size; only the standard size is used.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
