/*
 * Shows search results for the current query as six tabbed pages, one SearchResultFragment per
 * store, which the inner pager adapter serves from parallel fragment and title lists. onCreate
 * binds the views and asks for network permissions when the check fails. It attaches the adapter
 * before linking the tabs to the pager and paints the header in the first store's colour.
 * Selecting a tab moves the pager, logs the store to Firebase and Branch, and recolours the search
 * bar, toolbar and tabs.
 */
package com.zenravik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.zenravik.fragment.SearchResultFragment;
import com.zenravik.utils.CustomViewPager;
import com.zenravik.utils.Globals;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.List;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * Search screen with one tab and page per store. The query it shows comes from
 * Globals.searchQuery, which a confirmed search writes before opening a new instance of this
 * activity.
 */
public class SearchResult extends AppCompatActivity implements MaterialSearchBar.OnSearchActionListener {


    @BindView(R.id.collapse_toolbar2)    CollapsingToolbarLayout collapsingToolbarLayout;
    private DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)    Toolbar                 toolbar;

    @BindView(R.id.search_barbg)
    RelativeLayout search_barbg;

    @BindView(R.id.viewPager)    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)    TabLayout       tabLayout;
    /**
     * Unlike the bound fields, onCreate looks this up with findViewById.
     */
    MaterialSearchBar searchBar;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * The request code passed along with the permission request in onCreate.
     */
    int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both hasPermissions and the permission request use this array, so its order decides which
     * entry the check looks at.
     */
    String[] PERMISSIONS = {
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET"
    };

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, or when the context is null or the list is null or empty, nothing is
        // checked and the result is true. With PERMISSIONS, the check looks at
        // ACCESS_NETWORK_STATE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null && permissions.length > 0) {
            // only the first permission decides the result
            return ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // This must follow setContentView. The generated binding looks each view up in the
        // inflated layout and throws if a required one is absent.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!hasPermissions(this, PERMISSIONS)) {
            // Asks for all three entries at once. The request is asynchronous, so onCreate goes on
            // without waiting for the answer.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // The collapsing title is disabled here and the action-bar title is hidden below, so the
        // toolbar shows no title text.
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        collapsingToolbarLayout.setActivated(false);
        // The toolbar must be the support action bar before getSupportActionBar() below, which
        // would otherwise return null.
        setSupportActionBar(toolbar);

        // The adapter must be set before setupWithViewPager below, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        viewPager.setSwipeLocked(Boolean.TRUE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tabLayout.setupWithViewPager(viewPager);

        searchBar = findViewById(R.id.searchBar1);
        // The previous query is shown as the placeholder, not written into the edit text.
        searchBar.setPlaceHolder(Globals.searchQuery);
         searchBar.setOnSearchActionListener(this);

        searchBar.setBackgroundColor(getResources().getColor(R.color.snapdeal));
        // Puts the cursor after whatever the edit text holds; with an empty field that is index 0.
        searchBar.getSearchEditText().setSelection(searchBar.getSearchEditText().getText().length());


        // These starting colours match tab 0 (Amazon), which is selected when the tabs are linked.
        // The listener below is attached after that, so the first selection does not run
        // onTabSelected.
        search_barbg.setBackgroundColor(getResources().getColor(R.color.amazon));
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.amazon));
        searchBar.setBackgroundColor(getResources().getColor(R.color.amazon));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.amazon));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
 
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener moves the pager itself, so selecting a tab is what changes the
                // page.
                viewPager.setCurrentItem(tab.getPosition());
                // Cases 0 to 5 follow the order in which setupViewPager adds pages, and a position
                // with no case changes nothing. A new store needs both a page there and a case
                // here, and each case sets the same four views to one colour.
                switch (tab.getPosition()) {
                    case 0:
                        trackStoreClick("Amzaon");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.amazon));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.amazon));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.amazon));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.amazon));
                        break;
                    case 1:
                        trackStoreClick("Flipkart");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.flipkart));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.flipkart));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.flipkart));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.flipkart));
                        break;
                    case 2:
                        trackStoreClick("Snapdeal");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.snapdeal));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.snapdeal));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.snapdeal));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.snapdeal));
                        break;
                    case 3:
                        trackStoreClick("Myntra");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.myntra));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.myntra));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.myntra));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.myntra));
                        break;
                    case 4:
                        trackStoreClick("Ali Express");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.aliexpress));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.aliexpress));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.aliexpress));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.aliexpress));
                        break;
                    case 5:
                        trackStoreClick("Tata_Cliq");
                        search_barbg.setBackgroundColor(getResources().getColor(R.color.tata));
                        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.tata));
                        searchBar.setBackgroundColor(getResources().getColor(R.color.tata));
                        tabLayout.setBackgroundColor(getResources().getColor(R.color.tata));
                        break;

                }
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // The fragments are created once here, and the adapter keeps them in its lists for as long
        // as the activity lives.
        SearchResultPagerAdapter adapter = new SearchResultPagerAdapter(getSupportFragmentManager());

        // This add order fixes the tab positions that the switch in onTabSelected relies on. Each
        // fragment gets the same store string that its tab uses as a title.
        adapter.addFragment(SearchResultFragment.newInstance("Amazon"), "Amazon");
        adapter.addFragment(SearchResultFragment.newInstance("Flipkart"), "Flipkart");
        adapter.addFragment(SearchResultFragment.newInstance("Snapdeal"), "Snapdeal");
        adapter.addFragment(SearchResultFragment.newInstance("Myntra"), "Myntra");
        adapter.addFragment(SearchResultFragment.newInstance("Ali Express"), "Ali Express");
        adapter.addFragment(SearchResultFragment.newInstance("Tata Cliq"), "Tata Cliq");

        viewPager.setAdapter(adapter);
    }

    /**
     * Sends one "Store_Tab_Clicked" event to Firebase Analytics and one to Branch, both with the
     * store name under "Store_Clicked". Only onTabSelected calls it, so tapping the selected tab
     * again logs nothing.
     */
    private void trackStoreClick(String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("Store_Clicked", storeName);
        firebaseAnalytics.logEvent("Store_Tab_Clicked", bundle);
        BranchEvent branchEvent = new BranchEvent("Store_Tab_Clicked");
        branchEvent.addCustomDataProperty("Store_Clicked", storeName);
        branchEvent.logEvent(this);
    }

    @Override
    public void onSearchStateChanged(boolean isOpened) {
        // Runs both when the search bar opens and when it closes, and each time writes the current
        // global query into the field.
        searchBar.setText(Globals.searchQuery);
    }

    @Override
    public void onButtonClicked(int buttonCode) {
        // Other codes are ignored, and so is the navigation button while this screen has no drawer.
        switch (buttonCode) {
            case MaterialSearchBar.BUTTON_NAVIGATION:
                if (drawerLayout != null) drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case MaterialSearchBar.BUTTON_BACK:
                searchBar.disableSearch();
                break;
        }
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {

        // This instance is not finished and no flags are set, so each confirmed query stacks
        // another SearchResult on the back stack.
        Intent intent = new Intent(SearchResult.this, SearchResult.class);
        // The new instance reads this global in onCreate for its placeholder. This instance reads
        // it again the next time its search bar opens or closes.
        Globals.searchQuery = text.toString();
        startActivity(intent);
      }

    /**
     * addFragment keeps the fragment and title lists in step, so one position indexes both;
     * getCount follows the fragment list.
     */
    class SearchResultPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles      = new ArrayList<>();

        public SearchResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
