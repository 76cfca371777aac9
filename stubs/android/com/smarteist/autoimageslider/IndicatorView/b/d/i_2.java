package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's swap dot animation, written from its caller: the
 * selected dot ("x") and the dot at the new position ("xReverse") trade places.
 */
public class i_2 extends b_2 {
    public i_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void l(int coordinateX, int selectedCoordinateX) {
        setValues(PropertyValuesHolder.ofInt("x", coordinateX, selectedCoordinateX),
                PropertyValuesHolder.ofInt("xReverse", selectedCoordinateX, coordinateX));
    }
}
