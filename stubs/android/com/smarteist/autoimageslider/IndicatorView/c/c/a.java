package com.smarteist.autoimageslider.IndicatorView.c.c;

import android.graphics.Color;

/**
 * Stand-in for the image slider library's dot row model, written from its callers
 * (IndicatorView/b/b/a.java and DotsView): a horizontal row of count dots, one selected, changed
 * by the slider only (never interactive).
 */
public class a {
    private final int radius;
    private int count;
    private int selected;
    private int lastSelected;
    private com.smarteist.autoimageslider.IndicatorView.b.d.a type = com.smarteist.autoimageslider.IndicatorView.b.d.a.NONE;

    public a(int radius) {
        this.radius = radius;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(com.smarteist.autoimageslider.IndicatorView.b.d.a type) {
        this.type = type;
    }

    public void select(int position) {
        lastSelected = selected;
        selected = position;
    }

    /** Unselected colour. */
    public int o() {
        return 0x99FFFFFF;
    }

    /** Selected colour. */
    public int s() {
        return Color.WHITE;
    }

    /** Animation duration in milliseconds. */
    public long a() {
        return 350;
    }

    public int l() {
        return radius;
    }

    /** Scale factor of the scaled dots (SCALE, SCALE_DOWN). */
    public float n() {
        return 0.7f;
    }

    /** Ring thickness of the unselected dots (FILL). */
    public int r() {
        return Math.max(1, radius / 3);
    }

    /** Interactive (swipe-driven) mode: never. */
    public boolean x() {
        return false;
    }

    public int p() {
        return selected;
    }

    /** The position being moved to in interactive mode; the selected one here. */
    public int q() {
        return selected;
    }

    public int e() {
        return lastSelected;
    }

    /** A dot's width. */
    public int k() {
        return radius * 2;
    }

    /** A dot's height. */
    public int i() {
        return radius * 2;
    }

    public b_2 f() {
        return b_2.HORIZONTAL;
    }

    public com.smarteist.autoimageslider.IndicatorView.b.d.a b() {
        return type;
    }
}
