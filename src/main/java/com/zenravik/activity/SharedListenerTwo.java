/*
 * A stateless singleton that meets CustomTabHelper's fallback by passing each activity and URI
 * straight to WebViewFallback.INSTANCE.
 */
package com.zenravik.activity;

import android.app.Activity;
import android.net.Uri;

import app.listing.util.CustomTabHelper;

public final class SharedListenerTwo implements CustomTabHelper.CustomTabFallback {
    public static final SharedListenerTwo INSTANCE = new SharedListenerTwo();

    private SharedListenerTwo() {
    }

    @Override
    public void openUri(Activity activity, Uri uri) {
        WebViewFallback.INSTANCE.openUri(activity, uri);
    }
}
