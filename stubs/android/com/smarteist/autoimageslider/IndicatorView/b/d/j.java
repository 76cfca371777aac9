package com.smarteist.autoimageslider.IndicatorView.b.d;

/**
 * Stand-in for the image slider library's thin worm dot animation, written from its caller: the
 * worm animation whose bar thins to half a dot while it moves.
 */
public class j extends k {
    public j(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        super(listener);
    }

    @Override
    int middleHeight(int radius) {
        return radius;
    }
}
