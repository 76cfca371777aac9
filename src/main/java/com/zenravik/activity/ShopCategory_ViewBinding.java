/*
 * Binds ShopCategory's views for ButterKnife. It finds the grid and the progress bar, throwing if
 * either id is missing or of another type. It routes clicks on the back view to backClick through
 * a listener that drops rapid repeat clicks.
 */
package com.zenravik.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class ShopCategory_ViewBinding implements Unbinder {
    public ShopCategory_ViewBinding(final ShopCategory target, View source) {
        target.shoprecyclerView = Utils.findRequiredViewAsType(source, R.id.shoprecyclerView, "field 'shoprecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        Utils.findRequiredView(source, R.id.back, "method 'backClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick();
            }
        });
    }

    /**
     * Does nothing, so the views and the click listener stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
