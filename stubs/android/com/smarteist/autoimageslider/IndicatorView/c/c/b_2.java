package com.smarteist.autoimageslider.IndicatorView.c.c;

/** Stand-in for the image slider library's dot row orientation, written from its callers. */
public enum b_2 {
    HORIZONTAL, VERTICAL
}
