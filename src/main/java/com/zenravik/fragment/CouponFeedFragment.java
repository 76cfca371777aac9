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

import c.h.e.a;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.bean.CouponModel;
import com.zenravik.utils.DealLinkBuilder;

import app.listing.CouponAdapter;
import app.deals.browser.CustomTabHelper;

import h.a0;
import h.v;
import h.y;

import io.branch.referral.p0.c_2;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * Lists coupons one server page at a time and requests the next page when the user scrolls to the
 * end of the list.
 */
public class CouponFeedFragment extends Fragment{


    public static CouponFeedFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString("title", text);
        CouponFeedFragment fragment = new CouponFeedFragment();
        fragment.D1(b);
        return fragment;
    }
    FirebaseAnalytics analytics;


    RecyclerView recyclerView;
    ArrayList<CouponModel> coupons;
    CouponAdapter adapter;
    LinearLayoutManager layoutManager;
    private Boolean exitPending = false;
    private Context context;

    int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * One-based page number sent with each request. It is increased before every further fetch.
     */
    int page = 1;

    v httpClient = new v();

    /**
     * Starts true, so scrolling cannot start a fetch before the first page has arrived.
     */
    Boolean loading = true;
    int totalCoupons;

    DealLinkBuilder linkHelper = new DealLinkBuilder();

    /**
     * Asynchronous: it returns at once. Results are appended to coupons on the UI thread and never
     * replace earlier pages.
     */
    public void fetchCoupons(){


        y.a requestBuilder = new y.a();

        String urlString = "https://inrdeals.com/api/v1/coupon-feed?token=YOUR_API_TOKEN&id=YOUR_ACCOUNT_ID&search=flipkart&page="+page;

        String url = urlString;
        requestBuilder.g(url);
        y request = requestBuilder.a();

        httpClient.a(request).q(new h.f_2() {
            @Override
            public void a(h.e_2 call, a0 response) throws IOException {

                // The body is read on the callback thread; only the list and adapter are changed
                // on the UI thread.
                final String myResponse = response.b().o();
                h().runOnUiThread(() -> {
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
                            // total is the server's coupon count across all pages. The scroll
                            // listener stops fetching once the list holds that many.
                            totalCoupons = obj.getInt("total");
                        }

                        adapter.j();
                        // Cleared only after a parsed response. After a JSON error or a network
                        // failure, loading stays true and scrolling starts no further fetch.
                        loading = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void b(h.e_2 call, IOException e) {
                Log.w("failure Response", e.getMessage());

                call.cancel();
            }
        });

    }

    @Override
    public View z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.deal_fragment, container, false);
        ButterKnife.b(this, rootView);

        context = h();
        ButterKnife.b(this, rootView);
        analytics = FirebaseAnalytics.getInstance(context);

        //Getcoupons
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(h());
        recyclerView.setLayoutManager(layoutManager);

        coupons = new ArrayList<CouponModel>();
        Log.d("HULU", coupons.toString());

        adapter = new CouponAdapter(h(), coupons);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(storeClickListener);
        recyclerView.k(new RecyclerView.u() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can request the next page.
                if (dy > 0)
                {
                    firstVisibleItem = layoutManager.J();
                    totalItemCount = layoutManager.Y();
                    visibleItemCount = layoutManager.Y1();

                    if (!loading) {

                        // Example: firstVisibleItem 8 plus visibleItemCount 5 against
                        // totalItemCount 13 passes (13 >= 13), so the next page loads if fewer
                        // than total coupons are held.
                        if ( ( firstVisibleItem + visibleItemCount ) >= totalItemCount && coupons.size() != totalCoupons) {


                            // Set before fetching so that further scroll events wait for this
                            // page.
                            loading = true;
                            page++;
                            fetchCoupons();
                            Toast toast = Toast.makeText(context, "Loading...", Toast.LENGTH_LONG);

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
        fetchCoupons();


        return rootView;
    }
    private View.OnClickListener storeClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each item view's tag must hold its view holder. The holder's position indexes
            // coupons.
            RecyclerView.e0 holder = (RecyclerView.e0) v.getTag();
            int position = holder.k();
            Bundle params = new Bundle();
            params.putString("Store_Clicked",coupons.get(position).getOffer());
            params.putString("Placement","HomePage_Top_Stores");
            analytics.a("Store_Icon_Clicked", params);

            c_2 event = new c_2("Store_Icon_Clicked");
            event.f("Store_Clicked", coupons.get(position).getOffer());
            event.f("Placement", "HomePage_Top_Stores");
            event.g(h());

            // The coupon URL passes through the link builder before it is opened.
            String trackingUrl = linkHelper.toAffiliateUrl(coupons.get(position).getUrl());

            c.c.b.b_2.a builder = new c.c.b.b_2.a();
            c.c.b.b_2 customTabsIntent = builder.b();

            //toolbar color
            builder.f(a.d(context, R.color.colorPrimaryDark));

            builder.a();

            CustomTabHelper.openCustomTab(h(), customTabsIntent, Uri.parse(trackingUrl), new CustomTabHelper.Fallback() {
            });


        }
    };

    /**
     * The first back press only warns. A second press within 3 * 1000 ms = 3 s ends the process.
     */
    public void handleBackPress(){


        if( exitPending) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            h().finish();
        }

        else {
            android.widget.Toast.makeText(h(), "Press Back again to Exit.",
                    android.widget.Toast.LENGTH_SHORT).show();
            exitPending = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // After the 3 s window, a single press warns again.
                    exitPending = false;
                }
            }, 3 * 1000);
        }
    }
}
