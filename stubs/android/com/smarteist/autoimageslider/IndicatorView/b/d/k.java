package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's worm dot animation, written from its caller: a rounded
 * bar ("left" to "right", "height" thick) whose leading end reaches the new dot in the first half
 * and whose trailing end follows in the second.
 */
public class k extends b_2 {
    public k(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public k n(int coordinateX, int selectedCoordinateX, int radius, boolean isRightSide) {
        int side = isRightSide ? radius : -radius;
        String lead = isRightSide ? "right" : "left";
        String trail = isRightSide ? "left" : "right";
        setValues(PropertyValuesHolder.ofInt(lead, coordinateX + side, selectedCoordinateX + side, selectedCoordinateX + side),
                PropertyValuesHolder.ofInt(trail, coordinateX - side, coordinateX - side, selectedCoordinateX - side),
                PropertyValuesHolder.ofInt("height", radius * 2, middleHeight(radius), radius * 2));
        return this;
    }

    public k j_3(long duration) {
        b(duration);
        return this;
    }

    /** The bar's thickness halfway through. */
    int middleHeight(int radius) {
        return radius * 2;
    }
}
