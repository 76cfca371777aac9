package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the image slider library's scale dot animation, written from its caller: the dot
 * being selected grows from the scaled radius to the full one ("radius"), the one left shrinks
 * ("radiusReverse"), with the colours as in the colour animation.
 */
public class f_2 extends b_2 {
    public f_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void p(int selectedColor, int unselectedColor, int radius, float scaleFactor) {
        scale(selectedColor, unselectedColor, (int) (radius * scaleFactor), radius);
    }

    void scale(int selectedColor, int unselectedColor, int fromRadius, int toRadius) {
        setValues(color("color", unselectedColor, selectedColor), color("colorReverse", selectedColor, unselectedColor),
                PropertyValuesHolder.ofInt("radius", fromRadius, toRadius), PropertyValuesHolder.ofInt("radiusReverse", toRadius, fromRadius));
    }
}
