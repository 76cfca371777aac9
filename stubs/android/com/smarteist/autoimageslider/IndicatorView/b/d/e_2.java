package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's fill dot animation, written from its caller: the ring of
 * the dot being selected fills up ("stroke" grows to the radius), the one left empties
 * ("strokeReverse"), with the colours as in the colour animation.
 */
public class e_2 extends b_2 {
    public e_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void q(int selectedColor, int unselectedColor, int radius, int stroke) {
        setValues(color("color", unselectedColor, selectedColor), color("colorReverse", selectedColor, unselectedColor),
                PropertyValuesHolder.ofInt("stroke", stroke, radius), PropertyValuesHolder.ofInt("strokeReverse", radius, stroke));
    }
}
