package com.zenravik.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.listing.util.CustomTabHelper;

public final class WebViewFallback implements CustomTabHelper.CustomTabFallback {
    public static final WebViewFallback INSTANCE = new WebViewFallback();

    private WebViewFallback() {
    }

    /**
     * With no custom-tab browser installed, the link opens in the app's own WebViewActivity; the
     * site's icon (scheme://host[:port]/favicon.ico) is the image of its home-screen shortcut.
     */
    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", uri.toString());
        intent.putExtra("mainurl", uri.getHost());
        intent.putExtra("text", uri.getHost());
        intent.putExtra("image", uri.getScheme() + "://" + uri.getHost()
                + (uri.getPort() < 0 ? "" : ":" + uri.getPort()) + "/favicon.ico");
        activity.startActivity(intent);
    }
}
