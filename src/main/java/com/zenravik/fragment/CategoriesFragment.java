/*
 * Fragment that fetches categories from the server and shows up to 16 of them in a four-column
 * grid; tapping one opens CatagoryPage for that category. onCreateView binds the views, creates a
 * Volley queue tied to this view and calls loadCategories; onDestroyView stops that queue. The
 * response handler replaces the shared categories list and builds a trimmed copy for the adapter,
 * while the click listener reads the full list by adapter position. The copy keeps the full list's
 * order, so position i names the same category in both.
 */
package com.zenravik.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.CategoryAdapter;
import app.listing.util.JsonParser;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.activity.CatagoryPage;
import com.zenravik.bean.CategoryModel;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

public class CategoriesFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    View rootView;
    FirebaseAnalytics analytics;

    /**
     * Starts empty rather than null, and each parsed response replaces it as a whole.
     */
    ArrayList<CategoryModel> categories=new ArrayList<>();
    JSONObject categoriesJson = null;
    private Context context;
    private RequestQueue requestQueue;

    /**
     * Posts a fixed con value to the getcat endpoint; the progress bar stays visible until a
     * response or an error arrives.
     */
    private void loadCategories() {
        progressBar.setVisibility(View.VISIBLE);
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, getString(R.string.server_url) + "class/getcat.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // A new list for each response, holding fresh CategoryModel copies that
                        // carry only the title and image.
                        ArrayList<CategoryModel> allCategoriesLists=new ArrayList<>();
                        try {
                            categoriesJson = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed returns before the grid is touched,
                            // leaving any previous adapter in place.
                            return;
                        }
                        try {
                            categories = JsonParser.parseCategories(categoriesJson);
                            // show at most the first 16 categories
                            for (int temp=0;temp<16 && temp<categories.size();temp++){
                                // The second bound handles short lists: 10 parsed categories give
                                // 10 cells, while 40 give 16.
                                allCategoriesLists.add(new CategoryModel(categories.get(temp).getTitle(),categories.get(temp).getImage()));
                            }
                            // The grid's layout manager is set here, once data has arrived, rather
                            // than in onCreateView.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                            CategoryAdapter itemListDataAdapter = new CategoryAdapter(getContext(), allCategoriesLists);
                            recyclerView.setAdapter(itemListDataAdapter);
                            itemListDataAdapter.setOnItemClickListener(itemClickListener);
                        } catch (Exception e) {
                            // A parse or setup failure only prints the trace.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error hides the progress bar and changes nothing else.
                        progressBar.setVisibility(View.GONE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Unlike AllStoresFragment, the con value here is fixed rather than taken from a
                // field.
                params.put("con", "Top Stores");
                return params;
            }

        };

        requestQueue.add(stringRequest);

    }

    /**
     * The title is stored in the arguments bundle, but nothing in this class reads it.
     */
    public static CategoriesFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view's tag is cast to its ViewHolder. Its adapter position indexes the
            // full categories list, which works because the displayed list holds the first entries
            // of that list in the same order.
            int pos = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
            Intent startIntent = new Intent(getActivity(), CatagoryPage.class);
            Bundle bundle = new Bundle();
            bundle.putString("Category_Clicked", categories.get(pos).getTitle());
            bundle.putString("Placement", "HomePage");
            analytics.logEvent("Category_Clicked", bundle);

            io.branch.referral.util.BranchEvent branchEvent = new  io.branch.referral.util.BranchEvent("Category_Clicked");
            branchEvent.addCustomDataProperty("Category_Name", categories.get(pos).getTitle());
            branchEvent.addCustomDataProperty("Placement", "HomePage");
            branchEvent.logEvent(getActivity());

            // CatagoryPage receives only the category title, under the extra key "category".
            startIntent.putExtra("category", categories.get(pos).getTitle());


            startActivity(startIntent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.category_fragment, container, false);
        ButterKnife.bind(this, rootView);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        context = getActivity();
        requestQueue = Volley.newRequestQueue(context);
        loadCategories();

        return rootView;
    }

    /** Each view makes its own request queue; it stops with that view. */
    @Override
    public void onDestroyView() {
        requestQueue.stop();
        super.onDestroyView();
    }
}
