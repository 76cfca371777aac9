package com.smarteist.autoimageslider.IndicatorView.d;

/** Stand-in for the image slider library's dot coordinate helper, written from its callers. */
public class a {
    /** The x coordinate of a dot's centre: dots one radius apart, from x = 0. */
    public static int a(com.smarteist.autoimageslider.IndicatorView.c.c.a model, int position) {
        int radius = model.l();
        return radius + position * radius * 3;
    }
}
