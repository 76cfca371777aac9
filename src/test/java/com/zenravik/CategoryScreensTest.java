/*
 * Drives three screens under Robolectric against the stub host: the category grid, one category's
 * store rows, and the customer-care list. Each test builds its activity, uses waitFor for lists
 * that load from the network, taps views and reads the intents the shadow activity records.
 * getNextStartedActivity takes intents in order, so each assertion reads the intent started by the
 * tap just before it.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.zenravik.activity.CatagoryPage;
import com.zenravik.activity.HelpLineNumber;
import com.zenravik.activity.MainActivity;
import com.zenravik.activity.ShopCategory;
import com.zenravik.activity.WebViewActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/** J11 shop by category, J12 category page (links through the fallback browser), J13 customer care. */
public class CategoryScreensTest extends AppTestBase {

    @Test
    public void shopCategoryListsCategoriesOpensPageAndGoesBackHome() throws Exception {
        ShopCategory activity = Robolectric.buildActivity(ShopCategory.class).setup().get();
        FrameLayout banners = activity.findViewById(R.id.banner_container);
        assertEquals(1, banners.getChildCount());
        // A failed banner load is tried once more, with the banner left in place to show.
        Method listener = IronSourceBannerLayout.class.getDeclaredMethod("getBannerListener");
        listener.setAccessible(true);
        ((BannerListener) listener.invoke(banners.getChildAt(0))).onBannerAdLoadFailed(new IronSourceError("no fill"));
        // This gives the retry time to run. Keeping one child shows that the failed banner was
        // neither removed nor duplicated.
        AppStart.settle(50);
        assertEquals(1, banners.getChildCount());
        RecyclerView grid = activity.findViewById(R.id.shoprecyclerView);
        assertTrue(waitFor(() -> grid.getChildCount() > 0));
        // The stub host returns eighteen categories. AppStart.texts collects the row's texts, so a
        // single entry means the first row shows only its title.
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Electronics"), AppStart.texts(grid.getChildAt(0)));

        // The third row is tapped, and the page must receive that category's title as its
        // "category" extra.
        grid.getChildAt(2).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatagoryPage.class.getName(), page.getComponent().getClassName());
        assertEquals("Men's Fashion", page.getStringExtra("category"));

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryPageRowsOpenCategoryLinksGlobeAndShare() throws Exception {
        // ACTION_MAIN only carries the "category" extra, which sets both the heading and which
        // rows load.
        Intent open = new Intent(Intent.ACTION_MAIN).putExtra("category", "Electronics");
        CatagoryPage activity = Robolectric.buildActivity(CatagoryPage.class, open).setup().get();
        assertEquals("Electronics", ((TextView) activity.findViewById(R.id.catname)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getChildCount() == 5));
        assertEquals(Arrays.asList("Amazon", "Flipkart", "Snapdeal", "Tata Cliq", "Paytm Mall"), AppStart.texts(rows));
        rows.getChildAt(0).findViewById(R.id.iv_earth).performClick(); // no row tapped yet: nothing to reopen
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No custom-tabs browser is registered here, so tapping the row body goes through the
        // fallback and starts WebViewActivity with the full https link.
        rows.getChildAt(0).findViewById(R.id.constraint).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.amazon.in/electronics", web.getStringExtra("url"));

        // After a row tap, the globe icon reopens the stored link, and its url extra is the bare
        // host and path.
        rows.getChildAt(0).findViewById(R.id.iv_earth).performClick();
        assertEquals("www.amazon.in/electronics", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // Sharing starts a chooser. The wrapped intent's text carries the store name, its link and
        // the app's download link.
        rows.getChildAt(0).findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Amazon. Check it out: www.amazon.in/electronics"));
        assertTrue(text, text.contains("https://dealfinder.example/download"));
    }

    @Test
    public void customerCareRowDialsItsNumber() throws Exception {
        HelpLineNumber activity = Robolectric.buildActivity(HelpLineNumber.class).setup().get();
        // The expected number is read from the screen, so the test holds for whatever number the
        // layout shows.
        String number = ((TextView) activity.findViewById(R.id.flipkart_contact)).getText().toString();
        activity.findViewById(R.id.flipkart_contact_ll).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, and its data is a tel: URI made from the shown
        // text.
        assertEquals("tel:" + number, dial.getDataString());
    }
}
