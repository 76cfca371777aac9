/*
 * Unlike the library's page indicator, which can also stand vertical or follow swipes, this draws
 * one fixed horizontal row of 3 dp dots, sized without regard to the measure specs and repainted
 * from the last value map the controller reports.
 */
package com.smarteist.autoimageslider.IndicatorView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.smarteist.autoimageslider.IndicatorView.b.b.a;
import com.smarteist.autoimageslider.IndicatorView.b.b.b_2;

import java.util.Map;

/**
 * Part of the image slider stand-in (written from its callers): the slider's row of dots, animated
 * through the first commit's controller b/b/a.java. The row is six radii high, its centre line at
 * three radii (the drop animation dips to five).
 */
public class DotsView extends View implements b_2.a {
    private final com.smarteist.autoimageslider.IndicatorView.c.c.a model;
    private final a controller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Integer> value;

    public DotsView(Context context) {
        super(context);
        model = new com.smarteist.autoimageslider.IndicatorView.c.c.a((int) (3 * getResources().getDisplayMetrics().density));
        controller = new a(model, this);
    }

    public void setCount(int count) {
        model.setCount(count);
        requestLayout();
    }

    public void setType(com.smarteist.autoimageslider.IndicatorView.b.d.a type) {
        model.setType(type);
        value = null;
        invalidate();
    }

    /** Selects a dot, animating from the one selected before. */
    public void select(int position) {
        controller.e();
        model.select(position);
        controller.b();
    }

    @Override
    public void a(Map<String, Integer> value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int radius = model.l();
        setMeasuredDimension(Math.max(0, model.getCount() * radius * 3 - radius), radius * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        com.smarteist.autoimageslider.IndicatorView.b.d.a type = model.b();
        int r = model.l();
        int y = r * 3;
        int scaled = (int) (r * model.n());
        boolean moving = value != null && (value.containsKey("x") || value.containsKey("left"));
        for (int i = 0; i < model.getCount(); i++) {
            boolean selected = i == model.p();
            int x = com.smarteist.autoimageslider.IndicatorView.d.a.a(model, i);
            int color = selected && !moving ? model.s() : model.o();
            int radius = type == com.smarteist.autoimageslider.IndicatorView.b.d.a.SCALE && !selected
                    || type == com.smarteist.autoimageslider.IndicatorView.b.d.a.SCALE_DOWN && selected ? scaled : r;
            int stroke = type != com.smarteist.autoimageslider.IndicatorView.b.d.a.FILL ? 0 : selected ? r : model.r();
            if (moving && selected) {
                x = v("xReverse", x);
            } else if (value != null && (selected || i == model.e())) {
                // The dot being selected takes the plain values, the one left the "Reverse" ones.
                String suffix = selected ? "" : "Reverse";
                color = v("color" + suffix, color);
                radius = v("radius" + suffix, radius);
                stroke = v("stroke" + suffix, stroke);
            }
            paint.setColor(color);
            paint.setStyle(stroke > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(x, y, radius - stroke / 2f, paint);
        }
        if (moving) {
            paint.setColor(model.s());
            paint.setStyle(Paint.Style.FILL);
            if (value.containsKey("left")) {
                int half = v("height", r * 2) / 2;
                canvas.drawRoundRect(v("left", 0), y - half, v("right", 0), y + half, r, r, paint);
            } else {
                canvas.drawCircle(v("x", 0), v("y", y), v("radius", r), paint);
            }
        }
    }

    private int v(String name, int fallback) {
        Integer current = value.get(name);
        return current != null ? current : fallback;
    }
}
