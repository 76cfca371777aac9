/*
 * Drives the navigation drawer and the in-app browser through their user actions. The first test
 * opens the drawer from the search bar and selects each menu item in turn. Each item must start
 * its screen, open the store listing or show the mail dialog, and the About and Privacy screens
 * must close from their back control. The second test opens a URL through WebViewFallback, builds
 * WebViewActivity from the intent it started, and checks refresh, add-to-home, sharing and back
 * through the page history. The pick helper serves the menu actions of the second test.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenravik.activity.AboutUs;
import com.zenravik.activity.HelpLineNumber;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.PrivacyPolicy;
import com.zenravik.activity.WebViewFallback;
import com.zenravik.activity.ShopCategory;
import com.zenravik.activity.WebViewActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/** J9 the drawer's items, J14 the in-app browser, J15 About us and Privacy policy and their back. */
public class ScreensTest extends AppTestBase {

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens from the search bar's nav button, so that button is what gets tapped
        // here.
        activity.findViewById(R.id.searchBar).findViewById(R.id.mt_nav).performClick();
        assertTrue(waitFor(() -> drawer.isDrawerOpen(GravityCompat.START)));

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // items and screens are paired by index, so their orders must stay in step.
        int[] items = {R.id.dealday, R.id.shopcat, R.id.customer_care, R.id.aboutus, R.id.privacypolicy};
        Class<?>[] screens = {WebViewActivity.class, ShopCategory.class, HelpLineNumber.class, AboutUs.class, PrivacyPolicy.class};
        for (int i = 0; i < items.length; i++) {
            // The handler is called directly with the menu item, and each call must start exactly
            // the paired screen.
            activity.onNavigationItemSelected(menu.findItem(items[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The deals item must pass the embed page URL in the "url" extra.
            if (i == 0) {
                assertEquals("https://inrdeals.com/embed/deals?user=YOUR_INRDEALS_USER_ID", started.getStringExtra("url"));
            } else if (i >= 3) {
                Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
                screen.findViewById(R.id.back).performClick();
                AppStart.settle(50); // ButterKnife's click debounce re-arms on the next loop
                assertTrue(screen.isFinishing());
            }
        }

        // Rate us must open the store listing for the app's package and show the hint toast.
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_rate_us));
        assertEquals("market://details?id=shop.free.online.shopping.ecommerce.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("⬇️⬇️ Scroll down to rate us ⬇️⬇️", ShadowToast.getTextOfLatestToast());

        activity.onNavigationItemSelected(menu.findItem(R.id.writetous));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(50);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // After the mail action the drawer must close, which may happen after the chooser is
        // started, so this waits.
        assertTrue(waitFor(() -> !drawer.isDrawerOpen(GravityCompat.START)));
    }

    /** Opens the page's menu and picks the item. */
    private static void pick(WebViewActivity activity, int item) throws Exception {
        activity.findViewById(R.id.menu).performClick();
        // Settling first lets the popup be created before it is fetched.
        AppStart.settle(50);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener the activity registered is called with the found item, which runs the same
        // code a tap on that row would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void webViewLoadsRefreshesAddsToHomeSharesAndWalksBack() throws Exception {
        // AboutUs serves only as a started activity to launch the fallback from.
        Activity from = Robolectric.buildActivity(AboutUs.class).setup().get();
        String url = from.getString(R.string.server_url) + "deals/mobiles";
        // openUri starts WebViewActivity, and that very intent is reused to build the activity
        // under test.
        WebViewFallback.INSTANCE.openUri(from, Uri.parse(url));
        Intent start = shadowOf(from).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title shows the host of the loaded URL.
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.catname)).getText().toString());

        // Loading another page first shows that refresh goes back to the URL from the intent, not
        // to the last page loaded.
        web.loadUrl(from.getString(R.string.server_url) + "deals/televisions");
        pick(activity, R.id.refresh);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The shortcut's icon is downloaded off the UI thread; with no icon there is no shortcut.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from background threads are captured here so the test can assert that none
        // happened.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            // Add-to-home is first picked on a second activity whose intent also carries an image
            // extra. The checks below require that neither pick throws on any thread.
            pick(Robolectric.buildActivity(WebViewActivity.class,
                    new Intent(start).putExtra("image", "http://127.0.0.1:9/favicon.ico")).setup().get(), R.id.addtohome);
            pick(activity, R.id.addtohome);
            ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
            // The pin happens after the icon work finishes, so this waits for a pinned shortcut to
            // appear.
            assertTrue(waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty()));
            ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
            assertEquals("127.0.0.1", pinned.getShortLabel().toString());
            assertEquals(url, pinned.getIntent().getDataString());
            assertNull(crash.get());
        } finally {
            // The original handler is restored even when an assertion fails, so later tests are
            // not affected.
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
        pick(activity, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds the page URL only in encoded form, as inside a wrapped tracking
        // link.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(Uri.encode(url)));

        // The floating button skips the chooser and sends straight to the WhatsApp package.
        activity.findViewById(R.id.fab).performClick();
        AppStart.settle(50);
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains(Uri.encode(url)));

        shadowOf(web).pushEntryToHistory("https://www.flipkart.com/offers");
        shadowOf(web).setCanGoBack(true);
        // While the page has history, back goes back in the WebView and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        // With no history left, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
