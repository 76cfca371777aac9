/*
 * Binds AllStoresFragment's views the way ButterKnife does. The constructor looks up both
 * RecyclerViews and the progress bar by id; the required lookups throw if a view is missing. It
 * also attaches a debounced click listener to the contest view that calls clickContest. unbind
 * does nothing, so the fields and the listener stay set.
 */
package com.zenravik.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class AllStoresFragment_ViewBinding implements Unbinder {

    public AllStoresFragment_ViewBinding(final AllStoresFragment target, View sourceView) {

        target.recyclerAllStores = Utils.findRequiredViewAsType(sourceView, R.id.recyclerAllStores, "field 'recyclerAllStores'", RecyclerView.class);
        target.recyclerShare = Utils.findRequiredViewAsType(sourceView, R.id.recyclerShare, "field 'recyclerShare'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(sourceView, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        Utils.findRequiredView(sourceView, R.id.contest, "method 'clickContest'").setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickContest();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
