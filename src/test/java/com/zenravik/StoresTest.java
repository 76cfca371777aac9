/*
 * Checks the home screen's store list, share targets and categories tab on a real MainActivity.
 * The package manager shadow is set up first with a browser or WhatsApp, so the app's intents
 * resolve to a known package. The loaded helper waits for a tab's list to lay out, and row finds a
 * tile by its text. The last test also counts Volley's NetworkDispatcher threads before launch and
 * after the activity is destroyed.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenravik.activity.CatagoryPage;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.ShopCategory;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/** J3 all stores (custom tab), J4 share the app, J6 categories tab. */
public class StoresTest extends AppTestBase {

    private static ShadowPackageManager packages() {
        // The application's package manager shadow, which the tests use to install fake handlers
        // before the activity starts.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** The first laid-out row of the list showing exactly that text. */
    private static View row(RecyclerView list, String text) {
        // A row matches only when its whole text list equals the single text, so a tile with extra
        // labels is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).equals(Arrays.asList(text))) {
                return list.getChildAt(i);
            }
        }
        // On a miss, the error lists every text in the list to show what was laid out.
        throw new AssertionError("no row " + text + " in " + AppStart.texts(list));
    }

    private static RecyclerView loaded(MainActivity activity, int id) throws Exception {
        // The tab lists are created and filled after setup, so this waits for the view to exist
        // and to have laid out at least one child.
        assertTrue(waitFor(() -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getChildCount() > 0));
        return activity.findViewById(id);
    }

    @Test
    public void storeTapOpensTrackedLinkInCustomTab() throws Exception {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // The fake browser handles http VIEW intents and the Custom Tabs connection service, so
        // opening a custom tab resolves to its package.
        packages().addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        packages().addIntentFilterForActivity(browser, view);
        packages().addServiceIfNotPresent(browser);
        packages().addIntentFilterForService(browser, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView stores = loaded(activity, R.id.recyclerAllStores);

        // Tapping Amazon shows the associates notice and opens its link unwrapped in the
        // registered browser.
        row(stores, "Amazon").performClick();
        AppStart.settle(50);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Amazon Services LLC Associates Program"));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.example.browser", tab.getPackage());
        assertEquals("https://www.amazon.in", tab.getDataString());

        // Myntra's link is wrapped as a tracking link, and the toast count stays at one because
        // only the Amazon tap shows the notice.
        row(stores, "Myntra").performClick();
        AppStart.settle(50);
        assertEquals("https://inr.deals/track?id=YOUR_AFFILIATE_ID&src=android_app&url=https%3A%2F%2Fwww.myntra.com",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareTargetsSendToTheirPackageAndDrawerSharesThroughChooser() throws Exception {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        packages().addActivityIfNotPresent(whatsapp);
        // WhatsApp is registered for plain-text SEND, and the share list must offer it followed by
        // "Other".
        packages().addIntentFilterForActivity(whatsapp, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView targets = loaded(activity, R.id.recyclerShare);
        assertEquals(Arrays.asList("WhatsApp", "Other"), AppStart.texts(targets));

        row(targets, "WhatsApp").performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The direct WhatsApp share and the drawer share below carry different download links, so
        // each is checked on its own path.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://links.retail-portal.example/download"));

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://store.example/download"));
    }

    @Test
    public void categoriesTabShowsSixteenTilesWithViewMoreLast() throws Exception {
        // This snapshot holds the dispatcher threads that already exist, so only threads started
        // by this activity are checked at the end.
        Set<Thread> before = volleyThreads();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView grid = loaded(activity, R.id.recycler_view);
        // The categories grid holds 16 tiles in all.
        assertEquals(16, grid.getAdapter().getItemCount());

        // Position 15 is scrolled into view so its holder is bound before it is read.
        grid.scrollToPosition(15);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(15) != null));
        View last = grid.findViewHolderForAdapterPosition(15).itemView;
        assertEquals(Arrays.asList("View More"), AppStart.texts(last));
        last.performClick();
        assertEquals(ShopCategory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        grid.scrollToPosition(0);
        assertTrue(waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null));
        // A normal tile starts CatagoryPage with its title in the "category" extra, which for
        // position 1 is "Today's Deals".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatagoryPage.class.getName(), page.getComponent().getClassName());
        assertEquals("Today's Deals", page.getStringExtra("category"));

        // The tabs' request queues stop with their views.
        controller.pause().stop().destroy();
        // Every dispatcher thread left alive must be one from the snapshot.
        assertTrue(waitFor(() -> before.containsAll(volleyThreads())));
    }

    private static Set<Thread> volleyThreads() {
        // Volley's NetworkDispatcher threads are picked out by type from all live threads.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher).collect(Collectors.toSet());
    }
}
