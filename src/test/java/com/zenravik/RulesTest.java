/*
 * Checks the app's rules by calling its helpers directly or by driving one screen. The link
 * builder is covered for tracking links, store paths, URL extraction and share text, and the JSON
 * parser for each reply shape and for missing keys. The tests also cover the suggestions list
 * order and cap, the indicator classes for every enum value, the Today's Deals feed growing to its
 * total, and the category adapter's last tile. Each test builds its own objects or activity and
 * shares nothing but the TRACK constant.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listing.CategoryAdapter;
import app.listing.util.JsonParser;

import com.google.android.material.tabs.TabLayout;
import com.mancj.materialsearchbar.adapter.DefaultSuggestionsAdapter;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.ShopCategory;
import com.zenravik.bean.AllStoriesModel;
import com.zenravik.bean.CategoryModel;
import com.zenravik.bean.SliderModel;
import com.zenravik.utils.DealLinkBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/**
 * The rules the jobs rest on: tracking links, store paths, URL extraction and share text (J3, J7,
 * J8, J12), reply parsing (J2, J3, J6, J11), the suggestions list (J8), the indicator animations
 * (J2), the coupon feed stopping at total (J7) and the View More tile (J6, J11).
 */
public class RulesTest extends AppTestBase {

    /**
     * Every wrapped link is this prefix followed by the target URL percent-encoded in full.
     */
    private static final String TRACK = "https://inr.deals/track?id=YOUR_AFFILIATE_ID&src=android_app&url=";

    @Test
    public void dealLinkBuilderRules() {
        DealLinkBuilder links = new DealLinkBuilder();
        // Amazon links come back unchanged. The Myntra URL is wrapped, with each reserved
        // character encoded, query and fragment included: ':' becomes %3A, '/' %2F, '?' %3F, '='
        // %3D, '&' %26 and '#' %23.
        assertEquals("https://www.amazon.in/dp/1", links.wrapTrackingLink("https://www.amazon.in/dp/1"));
        assertEquals(TRACK + "https%3A%2F%2Fwww.myntra.com%2Fs%3Fq%3Dshoes%26p%3D2%23top",
                links.wrapTrackingLink("https://www.myntra.com/s?q=shoes&p=2#top"));
        assertEquals(TRACK + "http%3A%2F%2Fwww.ajio.com", links.wrapTrackingLink("www.ajio.com"));

        // The deals path depends on the store name as well as the base URL. Paytm Mall and Paytm
        // map to different pages, and the trailing slash on the Flipkart base is not doubled.
        assertEquals("https://paytmmall.com/bazaar-clpid-1346", links.appendDealsOfTheDayPath("https://paytmmall.com", "Paytm Mall"));
        assertEquals("https://paytm.com/shop/h/free-deals", links.appendDealsOfTheDayPath("https://paytm.com", "Paytm"));
        assertEquals("https://www.flipkart.com/offers/zone", links.appendDealsOfTheDayPath("https://www.flipkart.com/", "Flipkart"));
        // The electronics path for Paytm points at paytmmall.com even though the base given is
        // paytm.com.
        assertEquals("https://paytmmall.com/mobiles-tablets-clpid-6942", links.appendElectronicsPath("https://paytm.com", "Paytm"));

        // The URL inside parentheses comes back without its ')', while the bare URL that ends in
        // ')' keeps it.
        assertEquals(Arrays.asList("https://a.example/x", "https://b.example/y)"),
                links.extractUrls("see (https://a.example/x) and https://b.example/y)"));

        String text = "Deal: https://www.myntra.com/x or https://www.ajio.com/y";
        // Only the first URL in the text is used. The message ends with "out " and the wrapped
        // Myntra link, the raw variant ends with the unwrapped one, and the Ajio link is not used
        // in either.
        assertTrue(links.buildShareMessage(text).endsWith("out " + TRACK + "https%3A%2F%2Fwww.myntra.com%2Fx"));
        assertTrue(links.buildRawShareMessage(text).endsWith("out https://www.myntra.com/x"));
        // Text without any URL throws instead of giving a message, so callers must pass text that
        // holds a link.
        assertThrows(IndexOutOfBoundsException.class, () -> links.buildShareMessage("no link here"));
    }

    @Test
    public void jsonParserReadsRepliesAndRejectsMalformed() throws Exception {
        AllStoriesModel store = JsonParser.parseStores(new JSONObject(
                "{\"stores\":[{\"title\":\"Amazon\",\"image\":\"i.png\",\"url\":\"www.amazon.in\",\"urltype\":\"https://\"}]}")).get(0);
        assertEquals("Amazon https://www.amazon.in", store.getTitle() + " " + store.getUrltype() + store.getUrl());
        List<CategoryModel> categories = JsonParser.parseCategories(new JSONObject(
                "{\"categories\":[{\"title\":\"Electronics\",\"image\":\"e.png\"},{\"title\":\"Shoes\",\"image\":\"s.png\"}]}"));
        assertEquals("Shoes s.png", categories.get(1).getTitle() + " " + categories.get(1).getImage());
        // Sliders are parsed from a bare array, while stores and categories are parsed from an
        // object that holds a named array.
        SliderModel slide = JsonParser.parseSliders(new JSONArray(
                "[{\"image\":\"a.png\",\"title\":\"Sale\",\"url\":\"www.myntra.com\",\"urltype\":\"https://\"}]")).get(0);
        assertEquals("Sale a.png https://www.myntra.com", slide.getTitle() + " " + slide.getImage() + " " + slide.getUrltype() + slide.getUrl());

        // Each parser needs its own key. An object holding only the other list's key raises
        // JSONException rather than giving an empty list.
        assertThrows(JSONException.class, () -> JsonParser.parseStores(new JSONObject("{\"categories\":[]}")));
        assertThrows(JSONException.class, () -> JsonParser.parseCategories(new JSONObject("{\"stores\":[]}")));
    }

    @Test
    public void suggestionsMoveToFrontDropLastAndRemoveByEquality() {
        DefaultSuggestionsAdapter suggestions = new DefaultSuggestionsAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        suggestions.setMaxSuggestionsCount(3);
        // Trace with a cap of 3: a gives [a], b gives [b,a], c gives [c,b,a], and a second a moves
        // to the front as [a,c,b] without a duplicate.
        for (String query : new String[] {"a", "b", "c", "a"}) {
            suggestions.addSuggestion(query);
        }
        assertEquals(Arrays.asList("a", "c", "b"), suggestions.getSuggestions());
        // A new entry when the list is full drops the last one: d gives [d,a,c] and b is gone.
        suggestions.addSuggestion("d");
        assertEquals(Arrays.asList("d", "a", "c"), suggestions.getSuggestions());
        // Index 2 holds c, yet "a" is removed, and a new String instance still matches, so
        // deletion finds the item by value with equals.
        suggestions.deleteSuggestion(2, new String("a"));
        assertEquals(Arrays.asList("d", "c"), suggestions.getSuggestions());
    }

    @Test
    public void indicatorControllerBuildsEachTypesAnimation() {
        // Every enum value goes through the same three controller calls, and each reported value
        // is collected through values::add.
        for (com.smarteist.autoimageslider.IndicatorView.b.d.a type : com.smarteist.autoimageslider.IndicatorView.b.d.a.values()) {
            List<Map<String, Integer>> values = new ArrayList<>();
            // Count 3 and selection 2 are set before the type, so each type starts from the same
            // configuration.
            com.smarteist.autoimageslider.IndicatorView.c.c.a dots = new com.smarteist.autoimageslider.IndicatorView.c.c.a(6);
            dots.setCount(3);
            dots.select(2);
            dots.setType(type);
            com.smarteist.autoimageslider.IndicatorView.b.b.a controller =
                    new com.smarteist.autoimageslider.IndicatorView.b.b.a(dots, values::add);
            controller.b();
            controller.e();
            controller.g(0.5f);
            // Every type must report at least once. NONE must report only nulls, and every other
            // type must report non-empty maps.
            assertFalse(type.name(), values.isEmpty());
            for (Map<String, Integer> value : values) {
                if (type == com.smarteist.autoimageslider.IndicatorView.b.d.a.NONE) {
                    assertNull(value);
                } else {
                    assertFalse(type.name(), value == null || value.isEmpty());
                }
            }
        }
    }

    @Test
    public void couponFeedStopsAtTotal() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        // The third page's fragment creates its view only after the tab is selected, so this waits
        // for it before the cast below.
        assertTrue(waitFor(() -> pages.getItem(2).getView() != null));
        RecyclerView list = (RecyclerView) pages.getItem(2).getView();
        // The feed starts at 10 items, and at least one must be laid out before scrolling can
        // reach the end.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0));
        for (int i = 0; i < 10; i++) {
            // Each pass scrolls far past the end and then lets the next page arrive. Ten passes
            // keep hitting the end after the total is reached.
            list.scrollBy(0, 100000);
            AppStart.settle(250);
        }
        // Going from 10 to 23 items with exactly two "Loading..." toasts shows that later scrolls
        // past the total start no more loads.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryAdapterLastTileIsViewMore() throws Exception {
        // A plain Activity hosts the grid, so the adapter is tested apart from MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<CategoryModel> categories = new ArrayList<>();
        for (String title : new String[] {"Electronics", "Shoes", "Books"}) {
            categories.add(new CategoryModel(title, "http://127.0.0.1:8765/img/x.png"));
        }
        List<View> clicked = new ArrayList<>();
        CategoryAdapter adapter = new CategoryAdapter(activity, categories);
        adapter.setOnItemClickListener(clicked::add);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        assertTrue(waitFor(() -> grid.getChildCount() == 3));
        // Three categories give view type 1 for the first two items and 2 for the last. The last
        // tile shows "View More" in place of "Books".
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2)));
        assertEquals(Arrays.asList("Electronics", "Shoes", "View More"), AppStart.texts(grid));

        // An ordinary tile goes to the click listener and starts no activity.
        grid.getChildAt(0).performClick();
        assertEquals(Arrays.asList(grid.getChildAt(0)), clicked);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The View More tile skips the listener, since clicked stays at one, and starts
        // ShopCategory itself.
        grid.getChildAt(2).performClick();
        assertEquals(1, clicked.size());
        assertEquals(ShopCategory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With a single category, that one item is already the last, so it is type 2, the View
        // More tile.
        assertEquals(2, new CategoryAdapter(activity, new ArrayList<>(categories.subList(0, 1))).getItemViewType(0));
    }
}
