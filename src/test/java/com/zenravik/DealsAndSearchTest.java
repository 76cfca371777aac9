/*
 * Tests the deals tab on the home screen and the search flow into SearchResult. The deals test
 * waits for the first page, taps a coupon, scrolls to load more and checks that back only warns.
 * The search tests submit text with the IME search action, then check the started SearchResult
 * intent and Globals.searchQuery, which the result screen reads to build one store URL per tab.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.SearchResult;
import com.zenravik.activity.WebViewActivity;
import com.zenravik.utils.Globals;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import shop.free.online.shopping.ecommerce.app.R;

/** J7 today's deals (pages, tap, back warning) and J8 search (query, store tabs, history). */
public class DealsAndSearchTest extends AppTestBase {

    /**
     * Tracking prefix used by the last four stores: its url parameter carries the store's search
     * URL, percent-encoded.
     */
    private static final String TRACK = "https://inr.deals/track?id=YOUR_AFFILIATE_ID&src=android_app&url=";

    @Test
    public void todaysDealsPagesOpensCouponAndWarnsOnBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The list view exists only after the deals fragment inflates, so the check tests for null
        // before counting children.
        BooleanSupplier firstPage = () -> activity.findViewById(R.id.list) != null
                && ((RecyclerView) activity.findViewById(R.id.list)).getChildCount() > 0;
        // The first coupon request also loads OkHttp into the sandbox: up to 15 s on a busy machine.
        assertTrue(waitFor(firstPage));
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.flipkart.com/mobile-phones-store", opened.getStringExtra("url"));

        // Scrolling far beyond the content height reaches the end, which requests the next page.
        // Ten more coupons bring the count to 20.
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));

        activity.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // On this tab the first back press shows a toast and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void confirmedQueryOpensSearchResultAndIsListed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialSearchBar bar = activity.findViewById(R.id.searchBar);
        bar.getSearchEditText().performClick();
        bar.getSearchEditText().setText("red shoes");
        // The IME search action submits the query. It starts SearchResult and stores the text in
        // Globals.searchQuery.
        bar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("red shoes", Globals.searchQuery);

        // A submitted query is added to the bar's suggestion history in mt_suggestions, so one row
        // is expected after the first search.
        RecyclerView earlier = bar.findViewById(R.id.mt_suggestions);
        assertTrue(waitFor(() -> earlier.getChildCount() == 1));
        // Clearing the text shows the history, and tapping the row repeats that search. The row
        // stays at position 0 because addSuggestion moves an existing entry to the front instead
        // of duplicating it.
        bar.getSearchEditText().setText("");
        earlier.getChildAt(0).performClick();
        assertTrue(waitFor(() -> earlier.getChildCount() == 1 && earlier.getChildAdapterPosition(earlier.getChildAt(0)) == 0));
        assertEquals(SearchResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("red shoes", Globals.searchQuery);
        View delete = earlier.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick(); // before the list is laid out again: the row has no position
        // Both the adapter and the visible rows must reach zero. This shows that one deletion went
        // through and the second tap removed nothing more.
        assertTrue(waitFor(() -> earlier.getAdapter().getItemCount() == 0 && earlier.getChildCount() == 0));
    }

    @Test
    public void searchResultShowsSixStoresSharesAndSearchesAgain() throws Exception {
        // The query is set before the activity is built because every tab's URL is made from it.
        Globals.searchQuery = "red shoes";
        SearchResult activity = Robolectric.buildActivity(SearchResult.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        // The three arrays line up by index: tab i must show titles[i], load urls[i] and tint both
        // the tab strip and the search bar with colors[i].
        String[] titles = {"Amazon", "Flipkart", "Snapdeal", "Myntra", "Ali Express", "Tata Cliq"};
        int[] colors = {R.color.amazon, R.color.flipkart, R.color.snapdeal, R.color.myntra, R.color.aliexpress, R.color.tata};
        // In the tracked URLs the space shows as %2520 or %2B. The store URL was already encoded
        // once before it was encoded again as a parameter.
        String[] urls = {"https://www.amazon.in/s?k=red+shoes&ref=nb_sb_noss",
                "https://www.flipkart.com/search?q=red%20shoes",
                TRACK + "https%3A%2F%2Fwww.snapdeal.com%2Fsearch%3Fkeyword%3Dred%2520shoes",
                TRACK + "https%3A%2F%2Fwww.myntra.com%2Fred-shoes",
                TRACK + "https%3A%2F%2Fm.aliexpress.com%2Fwholesale%2Fshoes.html%3Fkeywords%3Dred%2Bshoes",
                TRACK + "https%3A%2F%2Fwww.tatacliq.com%2Fsearch%2F%3Ftext%3Dred%2520shoes"};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            tabs.getTabAt(i).select();
            Fragment page = adapter.getItem(i);
            // Waiting for the selected page's view lets its web view be created and its load be
            // recorded by the shadow.
            assertTrue(waitFor(() -> page.getView() != null));
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            WebView web = page.getView().findViewById(R.id.webView);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            int color = activity.getResources().getColor(colors[i]);
            assertEquals(color, ((ColorDrawable) tabs.getBackground()).getColor());
            assertEquals(color, ((ColorDrawable) activity.findViewById(R.id.search_barbg).getBackground()).getColor());
        }

        tabs.getTabAt(0).select();
        // The first page's floating button shares the current search link, with the send intent
        // aimed at one messaging app's package.
        adapter.getItem(0).getView().findViewById(R.id.fab).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.amazon.in/s?k="));

        // The call only has to return without throwing; reaching the next line is the check.
        activity.onButtonClicked(MaterialSearchBar.BUTTON_NAVIGATION); // this screen has no drawer

        // The result screen's own bar, searchBar1, starts a fresh SearchResult and replaces the
        // shared query.
        MaterialSearchBar bar = activity.findViewById(R.id.searchBar1);
        bar.getSearchEditText().setText("blue jeans");
        bar.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("blue jeans", Globals.searchQuery);
    }
}
