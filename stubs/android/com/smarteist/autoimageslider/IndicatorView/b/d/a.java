package com.smarteist.autoimageslider.IndicatorView.b.d;

/** Stand-in for the image slider library's dot animation types, written from their callers. */
public enum a {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
