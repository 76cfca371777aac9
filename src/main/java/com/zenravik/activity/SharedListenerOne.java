package com.zenravik.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.listing.util.CustomTabHelper;

public final class SharedListenerOne implements CustomTabHelper.CustomTabFallback {
    public static final SharedListenerOne INSTANCE = new SharedListenerOne();

    private SharedListenerOne() {
    }

    /**
     * With no custom-tab browser installed, the link opens in the app's own WebViewActivity.
     */
    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", uri.toString());
        intent.putExtra("mainurl", uri.getHost());
        intent.putExtra("text", uri.getHost());
        activity.startActivity(intent);
    }
}
