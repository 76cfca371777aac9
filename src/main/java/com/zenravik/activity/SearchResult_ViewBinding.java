/*
 * Binds SearchResult's views for ButterKnife. The constructor looks up five views in the given
 * root and assigns them to the target's fields. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.zenravik.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import shop.free.online.shopping.ecommerce.app.R;
import com.zenravik.utils.CustomViewPager;

public class SearchResult_ViewBinding implements Unbinder {
    public SearchResult_ViewBinding(SearchResult target, View source) {
        // The description strings appear only in the message of that exception.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, shop.free.online.shopping.ecommerce.app.R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, shop.free.online.shopping.ecommerce.app.R.id.collapse_toolbar2, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, shop.free.online.shopping.ecommerce.app.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
       target.search_barbg = Utils.findRequiredViewAsType(source, shop.free.online.shopping.ecommerce.app.R.id.search_barbg, "field 'search_barbg'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
