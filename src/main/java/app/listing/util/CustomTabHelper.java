/*
 * Finds a browser package by asking the package manager which activities handle an http view
 * intent, then returning the first whose package also answers the custom-tabs connection service.
 * openCustomTab pins the intent to that package before launching, so the link opens in that
 * browser instead of going through a chooser. When several browsers qualify, the order of
 * queryIntentActivities decides which one wins.
 */
package app.listing.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

/**
 * Opens links in a custom tab of an installed browser that offers the custom-tabs service, and hands
 * the link to the fallback when no such browser is installed.
 */
public class CustomTabHelper {

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = findCustomTabsBrowser(activity.getPackageManager());
        if (packageName == null) {
            fallback.openUri(activity, uri);
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    private static String findCustomTabsBrowser(PackageManager packageManager) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        for (ResolveInfo info : packageManager.queryIntentActivities(browserIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }
}
