/*
 * Home-screen fragment that shows a grid of stores fetched from the server and a grid of share
 * targets built from installed apps. onCreateView binds the views, creates a Volley queue owned by
 * this view, starts loadStores and builds the share list; onDestroyView stops the queue.
 * loadStores posts the current title, parses the reply into the shared stores list and attaches an
 * adapter. The click listener reads that same list by adapter position. Store taps and share taps
 * are each logged to both Firebase Analytics and Branch before a Custom Tab or a share intent is
 * opened.
 */
package com.zenravik.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.adapter.ShareAppAdapter;
import app.listing.StoryAdapter;
import app.listing.util.CustomTabHelper;
import app.listing.util.JsonParser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.bean.AllStoriesModel;
import com.zenravik.bean.ShareAppModel;
import com.zenravik.utils.DealLinkBuilder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * Implements the share adapter's callback so that onShareAppClick receives taps on the grid built
 * in setupShareList.
 */
public class AllStoresFragment extends Fragment implements ShareAppAdapter.OnShareAppClickListener{

    @BindView(R.id.recyclerAllStores)
    RecyclerView recyclerAllStores;

    @BindView(R.id.recyclerShare)
    RecyclerView recyclerShare;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Scratch value that setupShareList overwrites for each package and passes into the
     * ShareAppModel it builds.
     */
    Drawable appIcon = null;

    JSONObject storesJson = null;
    /**
     * Stays null until the first store response arrives; storeClickListener indexes it by adapter
     * position.
     */
    ArrayList<AllStoriesModel> stores = null;
    DealLinkBuilder urlHelper = new DealLinkBuilder();
    private Context context;
    private RequestQueue requestQueue;
    /**
     * Written by loadStores before queuing and read later by getParams when Volley sends the
     * request, which is how the title reaches the POST body.
     */
    String currentTitle;
    PackageManager packageManager;

    FirebaseAnalytics analytics;

    /**
     * Posts con=title to the server's getlinks endpoint and shows the progress bar until a
     * response or an error arrives. On success it replaces the store grid's adapter; a reply that
     * is not a JSON object leaves the grid as it was.
     */
    private void loadStores(String title) {

        currentTitle = title;
        progressBar.setVisibility(View.VISIBLE);
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, getString(R.string.server_url) + "class/getlinks.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            storesJson = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Returning here keeps the previous adapter and stores list untouched.
                            return;
                        }


                        try {
                            // If parseStores throws, stores keeps this empty list, so the new
                            // adapter shows an empty grid rather than the previous stores.
                            stores = new ArrayList<>();
                            stores = JsonParser.parseStores(storesJson);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        StoryAdapter adapter = new StoryAdapter(getActivity(), stores);
                        recyclerAllStores.setAdapter(adapter);
                        // This listener is what connects a tapped cell back to storeClickListener.
                        adapter.setOnItemClickListener(storeClickListener);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error only hides the progress bar; the grid keeps whatever it last
                        // showed.
                        progressBar.setVisibility(View.GONE);
                    }
                }) {
            // Volley builds the form body from this map when it sends the request, so currentTitle
            // is read at send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("con", currentTitle);
                return params;
            }

        };

        requestQueue.add(stringRequest);

    }

    /**
     * The title goes into the arguments bundle, but onCreateView never reads it and loads with a
     * fixed title instead.
     */
    public static AllStoresFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        AllStoresFragment fragment = new AllStoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View.OnClickListener storeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag is cast to its ViewHolder, and that holder's adapter position
            // is the index into stores.
            int pos = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();

            // A case-insensitive substring match on the store title decides whether the disclosure
            // toast appears before the store opens.
            if (stores.get(pos).getTitle().toLowerCase().contains("amazon")) {
                Toast.makeText(getActivity(), "RetailPortal is a participant in the Amazon Services LLC Associates Program, an affiliate advertising program designed to provide a means for sites to earn advertising fees by advertising and linking to amazon.in.", Toast.LENGTH_LONG).show();
            }

            Bundle bundle = new Bundle();
            bundle.putString("Store_Clicked", stores.get(pos).getTitle());
            bundle.putString("Placement", "HomePage_Top_Stores");
            // The same two keys go to Firebase Analytics here and to the Branch event below, so
            // both record the tap.
            analytics.logEvent("Store_Icon_Clicked", bundle);

            io.branch.referral.util.BranchEvent branchEvent = new io.branch.referral.util.BranchEvent("Store_Icon_Clicked");
            branchEvent.addCustomDataProperty("Store_Clicked", stores.get(pos).getTitle());
            branchEvent.addCustomDataProperty("Placement", "HomePage_Top_Stores");
            branchEvent.logEvent(getActivity());

            // The store's urltype is prepended to its url before wrapTrackingLink builds the final
            // address.
            String url = urlHelper.wrapTrackingLink(stores.get(pos).getUrltype() + stores.get(pos).getUrl());
            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
            // context is the activity captured in onCreateView.
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            builder.addDefaultShareMenuItem();
            CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(url), com.zenravik.activity.WebViewFallback.INSTANCE);
        }
    };

    /**
     * Raw list of ShareAppModel entries that setupShareList rebuilds from scratch each time it
     * runs.
     */
    ArrayList shareApps;
    /**
     * Asks the PackageManager for every activity that accepts a plain-text ACTION_SEND and keeps
     * only those whose package names pass the filters below. Each kept activity gets a fixed title
     * that onShareAppClick later maps back to a package. Matching is per activity rather than per
     * app, so an app with several share activities adds one entry for each.
     */
    private void setupShareList() {
        shareApps=new ArrayList();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        final List<ResolveInfo> activityList = packageManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < activityList.size(); i++) {
            String packageName = activityList.get(i).activityInfo.packageName;

            try {
                appIcon = packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The outer test is a coarse filter and the inner chain chooses the label. A package
            // that passes the outer test but matches none of the inner cases is skipped.
            if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("whatsapp")) {

                // The first matching branch wins; the substring tests are checked before the two
                // exact, case-insensitive package comparisons.
                if (packageName.contains("twitter")) {

                    shareApps.add(new ShareAppModel("Twitter", "http://www.retail-portal.example/", appIcon));
                } else if (packageName.contains("facebook.lite")) {

                    shareApps.add(new ShareAppModel("Facebook Lite",  "http://www.retail-portal.example/", appIcon));
                } else if (packageName.contains("facebook.orca")) {

                    shareApps.add(new ShareAppModel("Messenger",  "http://www.retail-portal.example/", appIcon));
                } else if (packageName.contains("facebook.katana")) {

                    shareApps.add(new ShareAppModel("Facebook",  "http://www.retail-portal.example/", appIcon));
                } else if (packageName.equalsIgnoreCase("com.whatsapp")) {

                    shareApps.add(new ShareAppModel("WhatsApp", "http://www.retail-portal.example/", appIcon));
                } else if (packageName.equalsIgnoreCase("com.whatsapp.w4b")) {
                    shareApps.add(new ShareAppModel("WhatsApp Business", "http://www.retail-portal.example/", appIcon));
                }
            }
        }

        // The catch-all entry is always appended last, so the grid has at least one item even when
        // no matching app is installed.
        shareApps.add(new ShareAppModel("Other", "https://www.flipkart.com/", getResources().getDrawable( R.drawable.share)));

        ShareAppAdapter shareAdapter=new ShareAppAdapter(getContext(),shareApps,this);
        recyclerShare.setAdapter(shareAdapter);

    }


    /**
     * setPackage makes the intent go straight to one package. Any exception, such as the package
     * having no matching activity, is swallowed and nothing is shown.
     */
    public void shareTextToPackage(String sharebody, String packagetoshare) {
        try {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "RetailPortal");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharebody);
            sharingIntent.setType("text/plain");
            sharingIntent.setPackage(packagetoshare);
            startActivity(sharingIntent);
        } catch (Exception e) {
        }
    }

    /**
     * ButterKnife binds this to the contest view through AllStoresFragment_ViewBinding. It logs
     * the banner tap to Firebase Analytics and Branch, then opens the offers page in a Custom Tab.
     */
    @OnClick
    public void clickContest() {
        Bundle bundle = new Bundle();
        analytics.logEvent("Incentive_Banner_Clicked", bundle);
        // Branch receives this tap twice under the same name: once as a completed action here and
        // once as the BranchEvent below.
        io.branch.referral.Branch.getInstance(getActivity()).userCompletedAction("Incentive_Banner_Clicked");
        io.branch.referral.util.BranchEvent branchEvent = new io.branch.referral.util.BranchEvent("Incentive_Banner_Clicked");
        branchEvent.logEvent(getActivity());

        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        builder.addDefaultShareMenuItem();

        CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse("http://retail-portal.example/offers.html"), com.zenravik.activity.WebViewFallback.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding has to come before loadStores and setupShareList, because both use progressBar
        // and the RecyclerViews.
        ButterKnife.bind(this, view);
        context = getActivity();
        // The queue has to exist before loadStores adds its request to it.
        requestQueue = Volley.newRequestQueue(context);
        // setupShareList queries this PackageManager, so it must be set first.
        packageManager = view.getContext().getPackageManager();
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // Always loads "Top Stores"; the title argument from newInstance is not consulted.
        loadStores("Top Stores");

        // The layout manager can be set after the request is queued because Volley delivers the
        // response later on the main thread.
        recyclerAllStores.setHasFixedSize(true);
        recyclerAllStores.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        setupShareList();
        recyclerShare.setHasFixedSize(true);
        recyclerShare.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        return view;
    }

    /** Each view makes its own request queue; it stops with that view. */
    @Override
    public void onDestroyView() {
        requestQueue.stop();
        super.onDestroyView();
    }

    /**
     * Logs the share to both analytics services, then maps the item's title back to a package
     * name. These titles must match the labels assigned in setupShareList; a title with no branch
     * here is logged but nothing is shared.
     */
    @Override
    public void onShareAppClick(ShareAppModel item) {

        String shareBody = "\n" + "I found this all-in-one shopping app, takes less than 3MB, gives extra cashback. Just give it a try: " + "\n"
                + "https://links.retail-portal.example/download" + "\n\n";

        Bundle bundle = new Bundle();
        bundle.putString("Placement", "HomePage");
        bundle.putString("SharePlatform", item.title);
        analytics.logEvent("Share_App", bundle);

        io.branch.referral.util.BranchEvent branchEvent = new io.branch.referral.util.BranchEvent("Share_App");
        branchEvent.addCustomDataProperty("Placement", "HomePage");
        branchEvent.addCustomDataProperty("SharePlatform", item.getTitle());
        branchEvent.logEvent(getActivity());


        if (item.getTitle().equalsIgnoreCase("Facebook")) {
            shareTextToPackage(shareBody, "com.facebook.katana");
        } else if (item.getTitle().equalsIgnoreCase("Twitter")) {
            shareTextToPackage(shareBody, "com.twitter.android");
        } else if (item.getTitle().equalsIgnoreCase("Facebook Lite")) {
            shareTextToPackage(shareBody, "com.facebook.lite");
        } else if (item.getTitle().equalsIgnoreCase("Messenger")) {
            shareTextToPackage(shareBody, "com.facebook.orca");
        } else if (item.getTitle().equalsIgnoreCase("WhatsApp")) {
            shareTextToPackage(shareBody, "com.whatsapp");
        } else if (item.getTitle().equalsIgnoreCase("WhatsApp Business")) {
            shareTextToPackage(shareBody, "com.whatsapp.w4b");
        } else if (item.getTitle().equalsIgnoreCase("Other")) {
            // "Other" opens the system chooser so the user can pick any plain-text share target; a
            // failure is swallowed.
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "RetailPortal");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Choose One"));
            } catch (Exception e) {
            }
        }


    }
}
