package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.DotsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image slider library's slider, written from its caller (MainActivity): shows its
 * slides one at a time, moving to the next every scroll time, over a row of animated dots.
 */
public class SliderLayout extends FrameLayout {
    private final List<DefaultSliderView> slides = new ArrayList<>();
    private final DotsView dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flip = this::next;
    private int scrollTimeInSec = 2;
    private int current;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new DotsView(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setIndicatorAnimation(IndicatorAnimations type) {
        dots.setType(com.smarteist.autoimageslider.IndicatorView.b.d.a.valueOf(type.name()));
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    /** Adds a slide below the dots; only the first one starts visible. */
    public void addSliderView(DefaultSliderView slide) {
        slides.add(slide);
        slide.setVisibility(slides.size() == 1 ? VISIBLE : GONE);
        addView(slide, slides.size() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots.setCount(slides.size());
    }

    private void next() {
        if (slides.size() > 1) {
            slides.get(current).setVisibility(GONE);
            current = (current + 1) % slides.size();
            slides.get(current).setVisibility(VISIBLE);
            dots.select(current);
        }
        handler.postDelayed(flip, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(flip);
        handler.postDelayed(flip, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    /** The dots' animation types, by the names of IndicatorView.b.d.a. */
    public enum IndicatorAnimations {
        NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
    }
}
