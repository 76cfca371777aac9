/*
 * Starts MainActivity under Robolectric and checks what the launch puts on screen. One test keeps
 * the network as it is and expects the three tab titles, one child in the banner container and
 * some text in the image slider. The other clears the active network before the activity is built
 * and expects the offline message with a RETRY action.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.zenravik.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shop.free.online.shopping.ecommerce.app.R;

import stubserver.AppStart;

/** J1: the home screen with its tabs and banner, and the offline snackbar. */
public class LaunchTest extends AppTestBase {

    @Test
    public void homeScreenShowsTabsSliderAndBanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("ALL STORES", tabs.getTabAt(0).getText());
        assertEquals("CATEGORIES", tabs.getTabAt(1).getText());
        assertEquals("TODAY'S DEALS", tabs.getTabAt(2).getText());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        // The slider fills in after setup, so this waits until its view holds at least one text
        // instead of checking once.
        assertTrue(waitFor(() -> AppStart.texts(activity.findViewById(R.id.imageSlider)).size() > 0));
    }

    @Test
    public void offlineShowsRetrySnackbar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network before buildActivity means the launch itself already runs
        // with no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> AppStart.texts(activity.getWindow().getDecorView()).contains("No internet connection!")));
        // Once the message has appeared, the action text is read from the same decor view without
        // waiting again.
        assertTrue(AppStart.texts(activity.getWindow().getDecorView()).contains("RETRY"));
    }
}
