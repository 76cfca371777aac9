/*
 * Covers home-screen behaviour fed by the stub host: the slider's tap, failed-request and offline
 * cases, the contest banner opening in a custom-tabs browser, deep links in the launch intent and
 * in later intents, a push message turning into a notification, and back with the drawer open.
 * Most tests build MainActivity, wait with waitFor for asynchronous loads and read the next
 * started intent from the shadow activity.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsService;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.WebViewActivity;
import com.zenravik.firebase.MyFirebaseMessagingService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/** J2 slider (tap, failed request, offline), J5 contest, J10 deep link, J16 push message, J17 back on home. */
public class HomeTest extends AppTestBase {

    /**
     * This checks that the in-app web view was the target and returns its url. Each
     * getNextStartedActivity call removes the intent it returns, so two calls in a row read two
     * different launches.
     */
    private static String startedUrl(MainActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("url");
    }

    @Test
    public void sliderShowsSlidesAndTapOpensLink() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Slides arrive asynchronously, so the test waits for all four titles before it compares
        // their order.
        assertTrue(waitFor(() -> AppStart.slideTitles(activity.findViewById(R.id.imageSlider)).size() == 4));
        assertEquals(Arrays.asList("Electronics Week: up to 40% off", "Fashion Fest: Min 50% off",
                "New Mobiles from Rs 6,999", "Home Makeover Deals"), AppStart.slideTitles(activity.findViewById(R.id.imageSlider)));
        ViewGroup slider = activity.findViewById(R.id.imageSlider);
        // Tapping the second slide opens its link in the web view and logs a slider-click event
        // that names the slide's offer.
        slider.getChildAt(1).performClick();
        assertEquals("https://www.myntra.com/men-clothing", startedUrl(activity));
        assertTrue(ShadowLog.getLogsForTag("Branch").stream()
                .anyMatch(log -> log.msg.startsWith("event Slider_Clicked {Offer=Fashion Fest")));
    }

    /** The host routes HTTP through a proxy that refuses connections: Volley reports NoConnectionError. */
    @Test
    public void sliderFailedRequestShowsErrorToast() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("http.nonProxyHosts", "");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The toast comes from the request's error callback, so it may appear only after
            // several frames.
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("Oops, looks like your internet is slow. Please check your mobile internet or WiFi, and retry.",
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // These properties apply to the whole JVM, so finally clears them even when an
            // assertion fails; otherwise later tests in the same process would also lose their
            // connections.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    @Test
    public void sliderOfflineShowsNoInternetDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile and Wi-Fi are both marked disconnected, so no network counts as up.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog is read straight after setup with no waiting, because it is shown while the
        // activity is being created.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", shadowOf(dialog).getMessage().toString());
    }

    /** With a custom-tabs browser installed, the contest banner opens offers.html in it. */
    @Test
    public void contestOpensOffersPage() throws Exception {
        // Registers a fake browser: an activity that matches http view intents and, in the same
        // package, a service that answers the custom-tabs connection action. This is exactly the
        // pair CustomTabHelper looks for.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ComponentName tabs = new ComponentName("com.example.browser", "com.example.browser.Tabs");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, view);
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The contest view appears only after the home content loads, so the test waits until it
        // exists.
        assertTrue(waitFor(() -> activity.findViewById(R.id.contest) != null));
        activity.findViewById(R.id.contest).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The started intent is pinned to the fake browser's package, which shows that the
        // custom-tab path was taken instead of the fallback.
        assertEquals("com.example.browser", started.getPackage());
        assertEquals("http://retail-portal.example/offers.html", started.getDataString());
    }

    @Test
    public void zenravikLinkOpensHttpsLink() throws Exception {
        // A link in the app's own scheme is rewritten to https with the same host and path, then
        // opened in the web view.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zenravik://www.example.com/x"))).setup();
        assertEquals("https://www.example.com/x", startedUrl(controller.get()));
        // newIntent delivers a second link to the running activity, which must handle it the same
        // way as the launch intent.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zenravik://www.example.com/y")));
        assertEquals("https://www.example.com/y", startedUrl(controller.get()));
    }

    @Test
    public void pushMessagePostsNotificationOpeningDeepLink() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("from", "sender");
        push.putString("deep_link", "https://www.example.com/sale");
        // This first message carries only data, and the later count of one shows it posts nothing.
        service.onMessageReceived(new RemoteMessage(push));
        push.putString("gcm.n.e", "1");
        // The added notification title and body keys turn the same bundle into a message that
        // shows a notification.
        push.putString("gcm.notification.title", "Big Sale");
        push.putString("gcm.notification.body", "Up to 70% off");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Big Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Up to 70% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent of the pending intent shows that a tap opens MainActivity with the link
        // in its deep_link extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://www.example.com/sale", tap.getStringExtra("deep_link"));
        // Launching with that same intent closes the loop: the deep_link extra opens in the web
        // view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals("https://www.example.com/sale", startedUrl(activity));
    }

    /** Back closes the open drawer (on TODAY'S DEALS it warns: J7's test). */
    @Test
    public void backClosesOpenDrawer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // Opening the drawer animates, so the test waits until it reports open before pressing
        // back.
        assertTrue(waitFor(() -> drawer.isDrawerOpen(GravityCompat.START)));
        activity.onBackPressed();
        assertTrue(waitFor(() -> !drawer.isDrawerOpen(GravityCompat.START)));
        // Back only closes the drawer, and the activity keeps running.
        assertFalse(activity.isFinishing());
    }
}
