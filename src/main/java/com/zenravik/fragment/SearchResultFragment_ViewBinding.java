/*
 * Finds SearchResultFragment's WebView, share button and progress bar by id in the inflated view
 * and assigns them to its fields when ButterKnife.bind runs in onCreateView.
 */
package com.zenravik.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shop.free.online.shopping.ecommerce.app.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
    public SearchResultFragment_ViewBinding(SearchResultFragment fragment, View view) {
        // Each lookup throws if the id is missing or the view has another type.
        fragment.myWebView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'myWebView'", WebView.class);
        fragment.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        fragment.progressbar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressbar'", ProgressBar.class);
    }

    /**
     * Leaves the three fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
