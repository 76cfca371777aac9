package com.smarteist.autoimageslider.IndicatorView.b.d;

/**
 * Stand-in for the image slider library's colour dot animation, written from its caller: "color"
 * of the dot being selected, "colorReverse" of the one left.
 */
public class c_2 extends b_2 {
    public c_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    public void l(int selectedColor, int unselectedColor) {
        setValues(color("color", unselectedColor, selectedColor), color("colorReverse", selectedColor, unselectedColor));
    }
}
