/*
 * Shows a four-column grid of store categories fetched from the server, together with a banner ad,
 * and opens CatagoryPage for the tapped category. onCreate binds the views, creates the Volley
 * queue, starts the banner and then posts the category request. The response replaces the
 * categories list and installs a new adapter. The click listener indexes that same list by adapter
 * position, so the list and the adapter's contents must stay in step.
 */
package com.zenravik.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.CategoryAdapter;
import app.listing.util.JsonParser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.zenravik.bean.CategoryModel;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

public class ShopCategory extends AppCompatActivity {
    @BindView(R.id.shoprecyclerView)
    RecyclerView       shoprecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Context          context;
    private RequestQueue requestQueue;
    /**
     * Each successful response replaces this list rather than adding to it, and the item click
     * listener reads it by position.
     */
    ArrayList<CategoryModel> categories   = new ArrayList<>();
    JSONObject               jsonResponse = null;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * False until the first banner failure and never reset, so each instance retries the banner at
     * most once.
     */
    boolean bannerRetried;


    private void loadCategories() {
        // The spinner shows while the request runs, and either callback hides it first thing.
        progressBar.setVisibility(View.VISIBLE);

        // POSTs the form field from getParams to server_url + "class/getcat.php" and reads the
        // body as a string. Volley delivers both callbacks on the main thread, so they may touch
        // views.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                getString(R.string.server_url) + "class/getcat.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        progressBar.setVisibility(View.GONE);
                        try {
                            jsonResponse = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If the body is not JSON, nothing more is done: the grid gets no
                            // adapter and the screen stays empty.
                            return;
                        }
                        try {
                            categories = JsonParser.parseCategories(jsonResponse);
                            // setting the list adapter
                            shoprecyclerView.setHasFixedSize(true);
                            // Four items per row; for example, 10 categories fill rows of 4, 4 and
                            // 2.
                            shoprecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

                            CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(), categories);
                            shoprecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(itemClickListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error only hides the spinner; the request is not repeated.
                        progressBar.setVisibility(View.GONE);
                    }
                }
        )

        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as the form body of the POST.
                params.put("con", "Top Stores");

                return params;
            }
        };
        requestQueue.add(stringRequest);


    }

    private void setupBannerAd() {
        // The SDK is set up for banners before createBanner below uses it.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        final IronSourceBannerLayout bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.banner_container);
        // Inserted at index 0 of the container, full width, with its height wrapping the banner.
        bannerContainer.addView(bannerLayout, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Log.d("HOLALA", "onBannerAdLoaded");
                // The banner becomes visible only once an ad has loaded.
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The first failure requests one more load; a failure after it empties the
                // container. runOnUiThread keeps that view change on the UI thread.
                Log.d("HOLALA", "onBannerAdLoadFailed" + error);
                // retry loading once, then clear the container
                if (!bannerRetried) {
                    bannerRetried = true;
                    IronSource.loadBanner(bannerLayout, "DefaultBanner");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
                Log.d("HOLALA", "onBannerAdClicked");
            }


            @Override
            public void onBannerAdScreenPresented() {
                Log.d("HOLALA", "onBannerAdScreenPresented");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                Log.d("HOLALA", "onBannerAdScreenDismissed");
            }

            @Override
            public void onBannerAdLeftApplication() {
                Log.d("HOLALA", "onBannerAdLeftApplication");
            }

        });
        // First load; its result arrives through the listener above.
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
    }

    @OnClick(R.id.back)
    public void backClick() {
        // Unlike onBackPressed, this sets no flags and does not finish, so this screen stays on
        // the back stack behind the new MainActivity.
        Intent intent = new Intent(ShopCategory.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity instead of calling super: the one below is brought back (or a new
        // one started) and this activity finishes.
        Intent intent = new Intent(ShopCategory.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        ButterKnife.bind(this);
        context = ShopCategory.this;
        // Created before loadCategories, which adds its request to this queue.
        requestQueue = Volley.newRequestQueue(this);
        setupBannerAd();
        loadCategories();
    }

    /** Each screen makes its own request queue; it stops with the screen. */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // the clicked item view carries its view holder as tag
            int itemPosition = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
            // The next screen receives the category title under "category".
            Intent intent = new Intent(getApplicationContext(), CatagoryPage.class);


            Bundle bundle = new Bundle();
            // Firebase gets the title under "Category_Clicked", while Branch gets the same title
            // under "Category_Name".
            bundle.putString("Category_Clicked", categories.get(itemPosition).getTitle());
            bundle.putString("Placement", "HomePage");
            // Fetches the analytics instance on every click and stores it in the field, which
            // nothing else in this class sets.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

            firebaseAnalytics.logEvent("Category_Clicked", bundle);
            BranchEvent branchEvent = new BranchEvent("Category_Clicked");
            branchEvent.addCustomDataProperty("Category_Name", categories.get(itemPosition).getTitle());
            branchEvent.addCustomDataProperty("Placement", "HomePage");
            branchEvent.logEvent(getApplicationContext());
            intent.putExtra("category", categories.get(itemPosition).getTitle());

            startActivity(intent);


        }
    };

}
