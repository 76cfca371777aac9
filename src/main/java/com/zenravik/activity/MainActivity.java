/*
 * Builds the app's main screen: a side drawer, a search bar, an image slider fed by a server
 * request, three tabbed pages and IronSource banner and interstitial ads. onCreate drives the
 * setup in a fixed order: it binds views through ButterKnife, creates the Volley queue, logs the
 * launch, handles any deep link, then fills the slider, wires the listeners and starts the ads.
 * Deep links, slider clicks and the deals drawer item all open their targets in a custom tab. Back
 * presses close the drawer, go to the deals tab, or run a three-second double-press exit.
 * Analytics events go to both Firebase and Branch.
 */
package com.zenravik.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.angtrim.com.fivestarslibrary.FiveStarsDialog;
import com.angtrim.com.fivestarslibrary.NegativeReviewListener;
import com.angtrim.com.fivestarslibrary.ReviewListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.zenravik.bean.SliderModel;
import com.zenravik.fragment.AllStoresFragment;
import com.zenravik.fragment.CategoriesFragment;
import com.zenravik.fragment.CouponFeedFragment;
import com.zenravik.utils.Globals;
import com.zenravik.utils.NetworkUtils;
import com.zenravik.utils.ToastUtils;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.DefaultSliderView;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import app.listing.util.JsonParser;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * The activity is its own listener for drawer item clicks, search bar actions and the rating
 * dialog's results, so those callbacks are methods of this class.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        MaterialSearchBar.OnSearchActionListener,
        NegativeReviewListener,
        ReviewListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigation_view;
    @BindView(R.id.searchBar)
    MaterialSearchBar searchBar;
    @BindView(R.id.collapse_toolbar1)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.content_main)
    RelativeLayout contentMain;

    /**
     * Looked up with findViewById in onCreate rather than bound, and assigned before the slider
     * request is queued so the response callback can add views to it.
     */
    SliderLayout imageSlider;
    /**
     * Replaced by the parsed list on each successful slider response.
     */
    List<SliderModel> sliders;
    /**
     * Created in initBannerAd and handed back to IronSource in onDestroy.
     */
    IronSourceBannerLayout bannerLayout;

    /**
     * Set to this in onCreate; used by the network checks, dialogs and toasts.
     */
    private Context context;

    /**
     * Created in onCreate before loadSliderImages queues its request, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * True only during the three seconds after a first back press; onBackPressed reads it to
     * choose between the rating prompt and exiting.
     */
    private Boolean backPressedOnce = false;

    FirebaseAnalytics firebaseAnalytics;


    // ---------------- IMAGE SLIDER  ------------------------------------

    private void loadSliderImages() {
        // fire instantly after opening the app , fire when network is available //
        if (NetworkUtils.isOnline(context)) {
            // getting slider images
            JsonArrayRequest slidersreq = new JsonArrayRequest(Request.Method.POST, getString(R.string.server_url) + "class/getslider.php", null, response -> {

                // Parses the JSON array into SliderModel items and adds one slider view per item.
                // If parsing or view building throws, the exception is only printed, so views
                // added before the failure stay on screen.
                try {

                    sliders = JsonParser.parseSliders(response);

                    for (int i = 0; i < sliders.size(); i++) {
                        // The index is stored on the view so the click handler can report which
                        // slide was tapped.
                        DefaultSliderView sliderView = new DefaultSliderView(MainActivity.this);
                        sliderView.setImageUrl(sliders.get(i).getImage());
                        sliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                        sliderView.setDescription(sliders.get(i).getTitle());
                        sliderView.setCurrentPosition(i);
                        imageSlider.addSliderView(sliderView);

                        // The click target is the URL type and URL fields joined together. It is
                        // computed per item, so each view's listener opens its own target.
                        String msg = sliders.get(i).getUrltype() + sliders.get(i).getUrl();

                        sliderView.setOnSliderClickListener(slider -> {

                            // The same event name and properties go to Firebase and to Branch.
                            // Branch's custom properties take strings, so the position is
                            // converted with String.valueOf.
                            Bundle bundle = new Bundle();
                            bundle.putString("Offer", slider.getDescription());
                            bundle.putInt("Position", slider.getCurrentPosition());
                            firebaseAnalytics.logEvent("Slider_Clicked", bundle);

                            io.branch.referral.util.BranchEvent event = new io.branch.referral.util.BranchEvent("Slider_Clicked");
                            event.addCustomDataProperty("Offer", slider.getDescription());
                            event.addCustomDataProperty("Position", String.valueOf(slider.getCurrentPosition()));
                            event.logEvent(MainActivity.this);

                            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                            builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
                            builder.addDefaultShareMenuItem();
                            app.listing.util.CustomTabHelper.openCustomTab(MainActivity.this, customTabsIntent, Uri.parse(msg), WebViewFallback.INSTANCE);
                        });
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }, error -> {

                // Connection-type failures ask the user to check their internet, and server, parse
                // and timeout failures ask them to come back later. Any other VolleyError subclass
                // leaves message null, and null is passed to showToast as is.
                String message = null;
                if (error instanceof com.android.volley.NetworkError) {
                    message = "Oops, looks like your internet is slow. Please check your mobile internet or WiFi, and retry.";
                } else if (error instanceof ServerError) {
                    message = "Oops, looks like there's a problem from our end. Please check us back after some time. ";
                } else if (error instanceof com.android.volley.AuthFailureError) {
                    message = "Oops, looks like your internet is slow. Please check your mobile internet or WiFi, and retry.";
                } else if (error instanceof ParseError) {
                    message = "Oops, looks like there's a problem from our end. Please check us back after some time. ";
                } else if (error instanceof NoConnectionError) {
                    message = "Oops, looks like your internet is slow. Please check your mobile internet or WiFi, and retry.";
                } else if (error instanceof TimeoutError) {
                    message = "Oops, looks like there's a problem from our end. Please check us back after some time. ";
                }

                ToastUtils.showToast(message, context);
            }) {

                // Every slider request carries the header "con: true"; the request body is null.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> mHeaders = new HashMap<>();
                    mHeaders.put("con", "true");
                    return mHeaders;
                }

            };

            // The request runs asynchronously. Volley delivers both callbacks on the main thread,
            // so they may touch views directly.
            requestQueue.add(slidersreq);
        } else {
            // When offline no request is queued, so the slider stays empty until the activity is
            // recreated.
            NetworkUtils.showNoInternetDialog(context);
        }
    }

    /**
     * The "deep_link" extra takes priority over the intent's data URI; when both are null nothing
     * happens.
     */
    private void handleDeepLink(Intent intent) {
        String url = intent.getStringExtra("deep_link");
        Uri uri = intent.getData();
        if (url != null || uri != null) {
            if (url == null)
                url = uri.toString();

            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
            builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryDark));
            builder.addDefaultShareMenuItem();// define custom chrome browser
            app.listing.util.CustomTabHelper.openCustomTab(this, customTabsIntent, Uri.parse(url.replace("zenravik", "https")), WebViewFallback.INSTANCE);
        }
    }

    /**
     * Creates the banner, initialises the banner unit and inserts the banner first in
     * banner_container at full width. It then sets the listener and calls loadBanner. The banner
     * is made visible only in onBannerAdLoaded; every other callback just logs.
     */
    private void initBannerAd() {


        // Create a new IronSource banner layout
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);


        // banner_container must exist in activity_main, or addView below fails on a null
        // container.
        FrameLayout bannerContainer = findViewById(R.id.banner_container);


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(bannerLayout, 0, layoutParams);


        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdClicked() {
                Log.d("HOLALA", "onBannerAdClicked");
            }

            @Override
            public void onBannerAdLeftApplication() {
                Log.d("HOLALA", "onBannerAdLeftApplication");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("HOLALA", "onBannerAdLoadFailed"+ironSourceError);
            }

            @Override
            public void onBannerAdLoaded() { // banner ad has been loaded
                Log.d("HOLALA", "onBannerAdLoaded");
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdScreenDismissed() {
                Log.d("HOLALA", "onBannerAdScreenDismissed");
            }

            @Override
            public void onBannerAdScreenPresented() {
                Log.d("HOLALA", "onBannerAdScreenPresented");
            }
        });

        // call the IronSource loadBanner API after adding the callbacks.
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
    }


    /**
     * Initialises the interstitial unit and requests one load. Every listener callback only logs.
     * onBackPressed checks isInterstitialReady before showing the ad.
     */
    private void initInterstitialAd() {
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d("HOLALA", "onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("HOLALA", "onInterstitialAdLoadFailed");
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d("HOLALA", "onInterstitialAdOpened");
            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d("HOLALA", "onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d("HOLALA", "onInterstitialAdShowSucceeded");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d("HOLALA", "onInterstitialAdShowFailed");
            }

            @Override
            public void onInterstitialAdClicked() {
                Log.d("HOLALA", "onInterstitialAdClicked");
            }

        });
    }

    /**
     * The tab order is fixed here. Index 2 must stay CouponFeedFragment, because both
     * onBackPressed and the tab listener depend on that position. Each title is passed to the
     * fragment and also used as its tab label.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(AllStoresFragment.newInstance("ALL STORES"), "ALL STORES");
        adapter.addFragment(CategoriesFragment.newInstance("CATEGORIES"), "CATEGORIES");
        adapter.addFragment(CouponFeedFragment.newInstance("TODAY'S DEALS"), "TODAY'S DEALS");
        viewPager.setAdapter(adapter);
    }

    /**
     * Sends an empty-parameter App_Launch event to Firebase and Branch. It runs on every onCreate,
     * including the restart from the Retry snackbar. firebaseAnalytics must already be assigned.
     */
    private void logAppLaunch() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("App_Launch", bundle);
        io.branch.referral.util.BranchEvent event = new io.branch.referral.util.BranchEvent("App_Launch");
        event.logEvent(this);
    }

    /**
     * Returns true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting. Any other active network type yields false.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Check if mobile data or wifi is connected
            final NetworkInfo wifiNetwork = connectivityMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mobileNetwork = connectivityMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // ---------------------  navigation menu --------------------------------------
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each branch handles one drawer item. An unmatched id still closes the drawer and returns
        // true.
        int id = item.getItemId();
        if (id == R.id.dealday) {
            // Opens a fixed deals page in a custom tab, using the same helper and fallback as the
            // slider.
            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
            builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryDark));
            builder.addDefaultShareMenuItem();// define custom chrome browser
            app.listing.util.CustomTabHelper.openCustomTab(MainActivity.this, customTabsIntent, Uri.parse("https://inrdeals.com/embed/deals?user=YOUR_INRDEALS_USER_ID"), WebViewFallback.INSTANCE);
        } else if (id == R.id.shopcat) {
            startActivity(new Intent(MainActivity.this, ShopCategory.class));
        } else if (id == R.id.nav_rate_us) {
            Toast.makeText(this, "⬇️⬇️ Scroll down to rate us ⬇️⬇️", Toast.LENGTH_LONG).show();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=shop.free.online.shopping.ecommerce.app"));
            startActivity(i);
        } else if (id == R.id.customer_care) {
            startActivity(new Intent(this, HelpLineNumber.class));
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.aboutus) {
            startActivity(new Intent(this, AboutUs.class));
        } else if (id == R.id.writetous) {
            // A confirmation dialog: Write opens a mailto chooser through ACTION_SENDTO, and
            // Cancel only dismisses the dialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Write To Us");
            builder.setMessage(Html.fromHtml("<font color='#000000'>" + "Write To Us your feedback and comments" + "</font>"));
            builder.setPositiveButton("Write",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@store.example", null));
                            startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                        }
                    });
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        } else if (id == R.id.privacypolicy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        }


        // The drawer is closed after every selection, including those that start another activity.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Looks up the same drawer view that the bound field holds, under a local name.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            // On the deals tab (index 2) the back press always goes to the fragment, so the
            // double-press exit never runs from that tab. The casts rely on the adapter and the
            // order set up in setupViewPager.
            if (tabLayout.getSelectedTabPosition() == 2) {
                FragmentTabAdapter viewPagerAdapter = (FragmentTabAdapter) viewPager.getAdapter();
                CouponFeedFragment frag = (CouponFeedFragment) viewPagerAdapter.getItem(2);
                frag.handleBackPress();
            } else if (this.backPressedOnce && IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            } else if (this.backPressedOnce) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                finish();
            } else {
                // A first press shows the rating dialog straight away, registers this activity for
                // both rating callbacks and tells the user to press again.
                FiveStarsDialog rateThisApp = new FiveStarsDialog(this, "contact@store.example");
                rateThisApp.setTitle("Love this app");
                rateThisApp.setRateText("Please take a moment to rate us");
                rateThisApp.setForceMode(false);
                rateThisApp.setUpperBound(2);
                rateThisApp.setNegativeReviewListener(this);
                rateThisApp.setReviewListener(this);
                rateThisApp.showAfter(0);
                Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();

                // The flag is cleared 3000 ms later on the main thread. A second press at 2.5 s
                // takes an exit branch; a second press at 3.5 s shows the dialog again.
                this.backPressedOnce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 3000);
            }
        }
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so a position gives the same page
     * in getItem and getPageTitle. A position outside the list throws IndexOutOfBoundsException.
     */
    class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(MainActivity.this);//Load Via ButterKnife

        context = this;
        // The queue must exist before loadSliderImages runs further down.
        requestQueue= Volley.newRequestQueue(this);


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        IronSource.setMetaData("Facebook_IS_CacheFlag","IMAGE");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        logAppLaunch();

        AudienceNetworkAds.initialize(this);
        // Handles the intent that launched the activity; later intents arrive through onNewIntent.
        handleDeepLink(getIntent());

        // Register the Facebook Audience Network test device
        String deviceId = "YOUR_TEST_DEVICE_ID";
        AdSettings.addTestDevice(deviceId);


        // The snackbar is always built but shown only when isNetworkAvailable is false. Retry
        // finishes the activity and starts it again with the same intent, which reruns onCreate.
        Snackbar snackbar = Snackbar.make(contentMain, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", view -> {
            finish();
            startActivity(getIntent());
        });
        snackbar.setActionTextColor(Color.RED);
        // The message text view is reached through the Material library's snackbar_text id so its
        // colour can be changed.
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        if (!isNetworkAvailable(this)) {
            snackbar.show();
        }

        imageSlider = findViewById(R.id.imageSlider);

        imageSlider.setIndicatorAnimation(SliderLayout.IndicatorAnimations.FILL); //set indicator animation
        // The slider advances every 2 seconds.
        imageSlider.setScrollTimeInSec(2); //set scroll delay in seconds :

        loadSliderImages();
        // ------------ navigation view--------------
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //--------------------collapsing toolbar settings------------
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        collapsingToolbarLayout.setActivated(false);
        //---------------------SearchBar----------------------------------
        searchBar.setOnSearchActionListener(this);
        // Moves the cursor to the end of any text already in the search field.
        searchBar.getSearchEditText().setSelection(searchBar.getSearchEditText().getText().length());
        searchBar.setCardViewElevation(10);
        searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Sets the same toolbar view as the action bar a second time.
        Toolbar toolbar1 = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar1);
        setupViewPager(viewPager);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tabs are built from the adapter's page titles, so this must run after setupViewPager has
        // set the adapter.
        tabLayout.setupWithViewPager(viewPager);
        //change tab selection color and text color when scroll up and down
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Total scroll range, read once at the first callback and then cached. The read is
            // posted so it happens after layout. With a range of 600 and a toolbar height of 150,
            // an offset of -400 gives 200 > 150 (white tabs, black text), while -500 gives 100
            // (primary-coloured tabs, white text).
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.post(() -> {

                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }

                    if (scrollRange + verticalOffset > toolbar1.getHeight()) {
                        tabLayout.setTabTextColors(MainActivity.this.getResources().getColor(R.color.black), MainActivity.this.getResources().getColor(R.color.black));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                        tabLayout.setBackgroundColor(MainActivity.this.getResources().getColor(R.color.white));
                    } else {
                        tabLayout.setTabTextColors(MainActivity.this.getResources().getColor(R.color.white), MainActivity.this.getResources().getColor(R.color.white));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                });

            }
        });

        // Selecting a tab moves the pager to it. The app bar expands for tabs 0 and 1 and
        // collapses for the deals tab at index 2.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        Log.e("TAG", "TAB1");
                        appBarLayout.setExpanded(true);
                        break;
                    case 1:
                        Log.e("TAG", "TAB2");
                        appBarLayout.setExpanded(true);
                        break;
                    case 2:
                        Log.e("TAG", "TAB3");
                        appBarLayout.setExpanded(false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //For interstitial and banner using ironsource
        initInterstitialAd();
        initBannerAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the IronSource banner and stops the Volley queue before the activity is
        // destroyed.
        IronSource.destroyBanner(bannerLayout);
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Storing the new intent means later getIntent calls, such as the Branch session in
        // onStart and the Retry restart, see this intent rather than the launch intent.
        setIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // IronSource is told about pause and resume in step with the activity lifecycle.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A Branch session starts on every onStart, using the current intent's data. Either result
        // is only logged.
        Branch.getInstance(this.getApplicationContext()).initSession((referringParams, error) -> {
            if (error == null) {
                // params are the deep linked params associated with the link that the user clicked
                Log.i("BRANCH SDK", referringParams.toString());
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * Builds a plain-text ACTION_SEND with a subject and a message, and logs Share_App with
     * placement Nav_Drawer before showing the chooser. Any exception is swallowed, so a failure
     * simply shows nothing.
     */
    public void shareApp() {
        try {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");

            String friendsInvitation = "StoreHub";
            String messageToShare = "I found this all-in-one shopping app, takes less than 3MB, gives extra cashback. Just give it a try: \n" +
                    "https://store.example/download" + " \n\n";

            myIntent.putExtra(Intent.EXTRA_SUBJECT, friendsInvitation);

            Bundle bundle = new Bundle();
            bundle.putString("Placement", "Nav_Drawer");
            firebaseAnalytics.logEvent("Share_App", bundle);
            io.branch.referral.util.BranchEvent event = new io.branch.referral.util.BranchEvent("Share_App");
            event.addCustomDataProperty("Placement", "Nav_Drawer");
            event.logEvent(this);

            myIntent.putExtra(Intent.EXTRA_TEXT, messageToShare);

            startActivity(Intent.createChooser(myIntent, "choose one"));
        } catch (Exception e) { }
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
        Intent i = new Intent(MainActivity.this, SearchResult.class);
        // The query is handed over through the static Globals.searchQuery rather than an intent
        // extra, and is set before the activity starts.
        Globals.searchQuery = text.toString();
        startActivity(i);
    }

    @Override
    public void onSearchStateChanged(boolean enabled) {

    }

    @Override
    public void onNegativeReview(int stars) {

    }

    @Override
    public void onReview(int stars) {

    }

    @Override
    public void onButtonClicked(int i) {

        // The navigation button opens the drawer, and the back button leaves search mode.
        if (i == MaterialSearchBar.BUTTON_NAVIGATION) {
            drawer.openDrawer(Gravity.LEFT);
        }
        if (i == MaterialSearchBar.BUTTON_BACK) {
            searchBar.disableSearch();
        }


    }
}
