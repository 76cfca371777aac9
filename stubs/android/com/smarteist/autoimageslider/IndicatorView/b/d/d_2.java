package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's drop dot animation, written from its caller: the
 * selected dot moves to the new position ("x") dipping from the row's centre to a lower line and
 * back ("y"), smaller halfway ("radius").
 */
public class d_2 extends b_2 {
    public d_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void i(long duration) {
        b(duration);
    }

    public void m(int coordinateX, int selectedCoordinateX, int lowerY, int centerY, int radius) {
        setValues(PropertyValuesHolder.ofInt("x", coordinateX, selectedCoordinateX),
                PropertyValuesHolder.ofInt("y", centerY, lowerY, centerY),
                PropertyValuesHolder.ofInt("radius", radius, radius * 2 / 3, radius));
    }
}
