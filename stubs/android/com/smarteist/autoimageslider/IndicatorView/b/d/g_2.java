package com.smarteist.autoimageslider.IndicatorView.b.d;

/**
 * Stand-in for the image slider library's scale-down dot animation, written from its caller: the
 * scale animation the other way round, the dot being selected shrinks to the scaled radius.
 */
public class g_2 extends f_2 {
    public g_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    @Override
    public void p(int selectedColor, int unselectedColor, int radius, float scaleFactor) {
        scale(selectedColor, unselectedColor, radius, (int) (radius * scaleFactor));
    }
}
