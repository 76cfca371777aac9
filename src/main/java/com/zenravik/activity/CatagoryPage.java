/*
 * Shows the stores for one category. onCreate reads the category from the intent extras, shows it
 * as the title, then posts it to the server. The reply is parsed into a list and handed to a fresh
 * adapter on the recycler view. The progress bar is shown while the request runs and hidden on
 * either outcome.
 */
package com.zenravik.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenravik.bean.AllStoriesModel;

import app.listing.CategoryPageAdapter;
import app.listing.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import shop.free.online.shopping.ecommerce.app.R;

public class CatagoryPage extends AppCompatActivity {
    private List<AllStoriesModel> stories;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String category;
    @BindView(R.id.catname)
    TextView catname;
    private RequestQueue requestQueue;
    private Context context;

    /**
     * Holds the last parsed server reply and is replaced on each successful response.
     */
    JSONObject linksResponse = null;


    /**
     * Needs requestQueue and the bound views to be ready, so onCreate calls it only after
     * ButterKnife.bind and queue creation.
     */
    private void fetchLinks() {
        progressBar.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.server_url) + "class/getlinks.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // A reply that is not a JSON object ends here, and the list is left
                        // without an adapter.
                        try {
                            linksResponse = new JSONObject(response);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // If parsing throws, stories keeps the empty list assigned just before it,
                        // so the page shows no rows instead of failing.
                        try {
                            stories = new ArrayList<AllStoriesModel>();
                            stories = JsonParser.parseStores(linksResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(CatagoryPage.this);
                        // A new adapter is built on every response, so it replaces any earlier
                        // one.
                        CategoryPageAdapter adapter = new CategoryPageAdapter(stories, category);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only hide the progress bar, and the list stays as it was.
                progressBar.setVisibility(View.GONE);
            }
        })

        {
            @Override
            protected Map<String, String> getParams() {

                // Sends the category as the form field con. It is null when the intent carried no
                // extras.
                Map<String, String> params = new HashMap<String, String>();
                params.put("con", category);
                return params;
            }


        };


        requestQueue.add(stringRequest);
    }


    /**
     * The binding class attaches this to the back view. It opens MainActivity rather than
     * finishing this screen.
     */
    @OnClick
    public void backClick() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catagory_page);
        ButterKnife.bind(this);
        // Without extras the category stays null, and the title keeps its layout text.
        Bundle b = getIntent().getExtras();
        context = this;
        requestQueue = Volley.newRequestQueue(this);
        if (b != null) {
            category = b.getString("category");
            catname.setText(category);
        }
        fetchLinks();
    }

    /** Each screen makes its own request queue; it stops with the screen. */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }


}
