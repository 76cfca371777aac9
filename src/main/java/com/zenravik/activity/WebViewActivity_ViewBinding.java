/*
 * Binds WebViewActivity's layout views to its fields by id and routes clicks on the menu, back and
 * fab views to menuClick, backClick and fabClick. ButterKnife.bind in onCreate finds this class by
 * its _ViewBinding name and calls the constructor. Each lookup is required, so a layout without
 * one of these ids makes the constructor throw. Clicks pass through DebouncingOnClickListener,
 * which ignores a click that follows another before it re-enables itself.
 */
package com.zenravik.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        target.progressbar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressbar'", ProgressBar.class);
        target.catname = Utils.findRequiredViewAsType(view, shop.free.online.shopping.ecommerce.app.R.id.catname, "field 'catname'", TextView.class);
        // The menu view is looked up once and serves both as the field and as the click source.
        View menuView = Utils.findRequiredView(view, shop.free.online.shopping.ecommerce.app.R.id.menu, "field 'menu' and method 'menuClick'");
        target.menu = Utils.castView(menuView, shop.free.online.shopping.ecommerce.app.R.id.menu, "field 'menu'", ImageView.class);
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menuClick();
            }
        });
        target.myWebView = Utils.findRequiredViewAsType(view, shop.free.online.shopping.ecommerce.app.R.id.webView, "field 'myWebView'", WebView.class);
        Utils.findRequiredView(view, shop.free.online.shopping.ecommerce.app.R.id.back, "method 'backClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        Utils.findRequiredView(view, shop.free.online.shopping.ecommerce.app.R.id.fab, "method 'fabClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fabClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
