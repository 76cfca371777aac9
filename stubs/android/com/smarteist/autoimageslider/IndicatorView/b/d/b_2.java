package com.smarteist.autoimageslider.IndicatorView.b.d;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the image slider library's base dot animation, written from its caller
 * (IndicatorView/b/b/a.java): a ValueAnimator over named int values that hands the current values,
 * by name, to the listener on every frame.
 */
public class b_2 {
    private final ValueAnimator animator = new ValueAnimator();

    b_2(com.smarteist.autoimageslider.IndicatorView.b.b.b_2.a listener) {
        animator.addUpdateListener(animation -> {
            Map<String, Integer> value = new HashMap<>();
            for (PropertyValuesHolder holder : animation.getValues()) {
                String name = holder.getPropertyName();
                value.put(name, (Integer) animation.getAnimatedValue(name));
            }
            listener.a(value);
        });
    }

    public void b(long duration) {
        animator.setDuration(duration);
    }

    /** Ends a running animation at its final values. */
    public void c() {
        if (animator.isRunning()) {
            animator.end();
        }
    }

    /** Shows the animation at the given fraction (0..1) of its duration. */
    public void d(float progress) {
        animator.setCurrentFraction(progress);
    }

    public void e() {
        animator.start();
    }

    void setValues(PropertyValuesHolder... values) {
        animator.setValues(values);
    }

    static PropertyValuesHolder color(String name, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, from, to);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }
}
