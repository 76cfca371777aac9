/*
 * Shows a paged list of coupons from a server and opens a tapped coupon's link in a Custom Tab.
 * onCreateView builds the list and adapter, attaches a scroll listener and requests page 1.
 * fetchCoupons runs the HTTP call in the background, then parses the reply on the main thread and
 * appends to the list it shares with the adapter. The loading flag, which starts true, and
 * totalCoupons let the scroll listener ask for one more page at a time and stop once the list
 * holds the server's total. handleBackPress gives double-press-to-exit within a three-second
 * window.
 */
package com.zenravik.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.bean.CouponModel;
import com.zenravik.utils.DealLinkBuilder;

import app.listing.CouponAdapter;
import app.listing.util.CustomTabHelper;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import io.branch.referral.util.BranchEvent;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

public class CouponFeedFragment extends Fragment{


    /**
     * Puts the given text in the argument bundle under "title", which the framework keeps when it
     * recreates the fragment.
     */
    public static CouponFeedFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString("title", text);
        CouponFeedFragment fragment = new CouponFeedFragment();
        fragment.setArguments(b);
        return fragment;
    }
    FirebaseAnalytics analytics;


    RecyclerView recyclerView;
    /**
     * Handed to the adapter in onCreateView and appended to by fetchCoupons before
     * notifyDataSetChanged, so click positions index straight into it.
     */
    ArrayList<CouponModel> coupons;
    CouponAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * True only during the three seconds after a first back press.
     */
    private Boolean exitPending = false;
    private Context context;

    /**
     * Written by the scroll listener on each downward scroll, from the layout manager.
     */
    int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * One-based page number sent with each request; the scroll listener increments it just before
     * fetching.
     */
    int page = 1;

    OkHttpClient httpClient = new OkHttpClient();

    /**
     * Blocks further page requests while one is pending; starts true because onCreateView fetches
     * page 1 at once.
     */
    Boolean loading = true;
    /**
     * The server's "total"; paging stops when the list size equals it, and it is 0 until a page
     * with items has been parsed.
     */
    int totalCoupons;

    DealLinkBuilder linkHelper = new DealLinkBuilder();

    /**
     * Returns at once; the result arrives later through the callback below.
     */
    public void fetchCoupons(){


        Request.Builder requestBuilder = new Request.Builder();

        // Only the page number changes between calls, for example "...&page=2" for the second
        // request.
        String urlString = getString(R.string.server_url) + "api/v1/coupon-feed?token=YOUR_API_TOKEN&id=YOUR_ACCOUNT_ID&search=flipkart&page="+page;

        requestBuilder.url(urlString);
        Request request = requestBuilder.build();

        // enqueue runs the call on OkHttp's own threads, so both callbacks run off the main
        // thread.
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {

                // The body is read here, still on the background thread, because string() blocks
                // on network I/O.
                final String myResponse = response.body().string();
                // A fragment left before the reply came has no activity, and the page is dropped.
                final android.app.Activity activity = getActivity();
                if (activity == null) return;
                // The list, adapter and flags are touched only on the main thread, where the
                // scroll listener also reads them.
                activity.runOnUiThread(() -> {
                    try {
                        JSONObject obj = new JSONObject(myResponse);
                        JSONArray arr = obj.getJSONArray("data");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject json_data = arr.getJSONObject(i);
                            CouponModel coupon = new CouponModel();
                            coupon.setCoupon_code(json_data.getString("coupon_code"));
                            coupon.setExpire_date(json_data.getString("expire_date"));
                            coupon.setOffer(json_data.getString("offer"));
                            coupon.setUrl(json_data.getString("url"));

                            coupons.add(coupon);
                            // Read inside the loop, so an empty "data" array leaves totalCoupons
                            // unchanged.
                            totalCoupons = obj.getInt("total");
                        }

                        adapter.notifyDataSetChanged();
                        // Reached only after the whole page parses; a JSONException skips this
                        // line.
                        loading = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.w("failure Response", e.getMessage());

                call.cancel();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.deal_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // Kept for the toast and the click listener's toolbar color; it is the activity at view
        // creation.
        context = getActivity();
        analytics = FirebaseAnalytics.getInstance(context);

        //Getcoupons
        recyclerView = rootView.findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        coupons = new ArrayList<CouponModel>();
        Log.d("HULU", coupons.toString());

        // Built over the same list that fetchCoupons fills.
        adapter = new CouponAdapter(getActivity(), coupons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(storeClickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can trigger a load.
                if (dy > 0)
                {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();

                    if (!loading) {

                        // Example: first visible 17, 4 visible, 21 items gives 21 >= 21, so page
                        // is fetched when 21 differs from a total of, say, 50.
                        if ( ( firstVisibleItem + visibleItemCount ) >= totalItemCount && coupons.size() != totalCoupons) {


                            // Set before the request so the next scroll events cannot start a
                            // second fetch of the same page.
                            loading = true;
                            page++;
                            fetchCoupons();
                            Toast toast = Toast.makeText(context, "Loading...", Toast.LENGTH_LONG);

                            // getView can return null, so the custom background and white text are
                            // applied only when a view exists.
                            View view1 = toast.getView();
                            if (view1 != null) {
                                view1.setBackgroundResource(R.drawable.toast_background);
                                TextView text = view1.findViewById(android.R.id.message);
                                text.setTextColor(Color.parseColor("#ffffff"));
                            }

                            toast.show();
                        }
                    }
                }

            }

        });
        // Fetches page 1; loading is still true, so scrolling cannot add a request until it
        // completes.
        fetchCoupons();


        return rootView;
    }
    /**
     * Takes the adapter position from the ViewHolder stored in the clicked view's tag, logs the
     * offer to Firebase Analytics and Branch, then opens the coupon URL.
     */
    private View.OnClickListener storeClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            int position = holder.getAdapterPosition();
            Bundle params = new Bundle();
            params.putString("Store_Clicked",coupons.get(position).getOffer());
            params.putString("Placement","HomePage_Top_Stores");
            analytics.logEvent("Store_Icon_Clicked", params);

            BranchEvent event = new BranchEvent("Store_Icon_Clicked");
            event.addCustomDataProperty("Store_Clicked", coupons.get(position).getOffer());
            event.addCustomDataProperty("Placement", "HomePage_Top_Stores");
            event.logEvent(getActivity());

            // The coupon's URL is passed through DealLinkBuilder before it is opened.
            String trackingUrl = linkHelper.wrapTrackingLink(coupons.get(position).getUrl());

            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();

            //toolbar color
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

            builder.addDefaultShareMenuItem();
            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();

            // Opens the link in a Custom Tab; WebViewFallback is handed over as the fallback.
            CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(trackingUrl), com.zenravik.activity.WebViewFallback.INSTANCE);


        }
    };

    /**
     * First call shows a hint and arms exitPending; a second call while it is armed ends the
     * process.
     */
    public void handleBackPress(){


        if( exitPending) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            getActivity().finish();
        }

        else {
            android.widget.Toast.makeText(getActivity(), "Press Back again to Exit.",
                    android.widget.Toast.LENGTH_SHORT).show();
            exitPending = true;
            // The Handler posts to the calling thread's looper and disarms the flag after 3 × 1000
            // = 3000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 3 * 1000);
        }
    }
}
