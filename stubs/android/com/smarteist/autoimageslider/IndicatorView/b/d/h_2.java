package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's slide dot animation, written from its caller: the
 * selected dot's x coordinate ("x") moves to the newly selected position.
 */
public class h_2 extends b_2 {
    public h_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void l(int coordinateX, int selectedCoordinateX) {
        setValues(PropertyValuesHolder.ofInt("x", coordinateX, selectedCoordinateX));
    }
}
