package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the image slider library's slide, written from its caller (MainActivity): an image
 * loaded with Picasso, a title shown over it, its position and a click listener handed the slide.
 */
public class DefaultSliderView extends FrameLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private String title;
    private int position;

    public DefaultSliderView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // The bottom padding leaves room for the slider's dots.
        titleView.setPadding(padding, padding, padding, padding * 3);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setImageUrl(String imageUrl) {
        Picasso.get().load(imageUrl).into(imageView);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setDescription(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setCurrentPosition(int position) {
        this.position = position;
    }

    public void setOnSliderClickListener(OnSlideClickListener listener) {
        setOnClickListener(v -> listener.onSlideClick(this));
    }

    public String getDescription() {
        return title;
    }

    public int getCurrentPosition() {
        return position;
    }

    public interface OnSlideClickListener {
        void onSlideClick(DefaultSliderView slide);
    }
}
