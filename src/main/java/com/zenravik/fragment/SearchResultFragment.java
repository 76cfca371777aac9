package com.zenravik.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.activity.MainActivity;
import com.zenravik.utils.DealLinkBuilder;
import com.zenravik.utils.Globals;

import io.branch.referral.util.BranchEvent;

import java.net.URLDecoder;

import shop.free.online.shopping.ecommerce.app.R;

public class SearchResultFragment extends Fragment {

    /**
     * Search query with reserved characters encoded but spaces kept, so each store can replace
     * spaces its own way.
     */
    public String query;
    public String title;
    FirebaseAnalytics analytics;

    @BindView(R.id.webView)
    WebView myWebView;

    @BindView(R.id.fab)
    FloatingActionButton fab;


    @BindView(R.id.progressBar)
    ProgressBar progressbar;

    /**
     * Stays null when the title matches none of the stores.
     */
    public String searchUrl;
    DealLinkBuilder linkHelper = new DealLinkBuilder();

    private View rootView;


    public static SearchResultFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString("title", text);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Delegates entirely to DealLinkBuilder.
     */
    public String buildSearchUrl(String url) {


        return linkHelper.wrapTrackingLink(url);

    }

    public boolean handleUrl(android.webkit.WebView view, String url) {

        if (null != url && url.startsWith("whatsapp://")) {

            try {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(url.substring(21)));

                sendIntent.setType("text/plain");

                sendIntent.setPackage("com.whatsapp");

                // If WhatsApp is not installed, startActivity throws and the catch shows a toast.
                startActivity(sendIntent);
            } catch (Exception e) {

                android.widget.Toast.makeText(view.getContext(), "No WhatsApp found!", android.widget.Toast.LENGTH_SHORT).show();

            }


        } else {
            view.loadUrl(url);
        }

        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set through newInstance; without them b is null and the next line
        // throws.
        Bundle b = getArguments();
        title = b.getString("title");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web_view, container, false);

        ButterKnife.bind(this, rootView);


        // query must be non-null whenever the title matches a store, since its spaces are replaced
        // below. Example: "red shoes" becomes "red+shoes", "red%20shoes" or "red-shoes", depending
        // on the store. Every other reserved character is URL-encoded here.
        query = Uri.encode(Globals.searchQuery, " ");

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Comparing from the constant side means a null title matches nothing instead of throwing.
        if ("Amazon".equals(this.title))
            searchUrl = buildSearchUrl("https://www.amazon.in/s?k=" + query.replaceAll(" ", "+") + "&ref=nb_sb_noss");
        else if ("Flipkart".equals(this.title))
            searchUrl = buildSearchUrl("https://www.flipkart.com/search?q=" + query.replaceAll(" ", "%20"));
        else if ("Snapdeal".equals(this.title))
            searchUrl = buildSearchUrl("https://www.snapdeal.com/search?keyword=" + query.replaceAll(" ", "%20"));
        else if ("Myntra".equals(this.title))
            searchUrl = buildSearchUrl("https://www.myntra.com/" + query.replaceAll(" ", "-"));
        else if ("Ali Express".equals(this.title))
            searchUrl = buildSearchUrl("https://m.aliexpress.com/wholesale/shoes.html?keywords=" + query.replaceAll(" ", "+"));
        else if ("Tata Cliq".equals(this.title))
            searchUrl = buildSearchUrl("https://www.tatacliq.com/search/?text=" + query.replaceAll(" ", "%20"));

//Initialize ProgressBar
        progressbar.setMax(100);
        // The bar stays hidden until onPageStarted shows it.
        progressbar.setProgress(1);
        progressbar.setVisibility(View.GONE);
//Initialize webview
        WebSettings settings = myWebView.getSettings();

        settings.setPluginState(WebSettings.PluginState.ON);

        // Enables JavaScript and DOM storage for the store pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Any exception, a missing WhatsApp included, is caught and dropped with no
                // message.
                try {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");

                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MarketMate");


                    Bundle params = new Bundle();
                    params.putString("Placement", "WebShareFAB");
                    analytics.logEvent("Share_App", params);

                    BranchEvent event = new BranchEvent("Share_App");
                    event.addCustomDataProperty("Placement", "WebShareFAB");
                    event.logEvent(getActivity());
                    // getUrl is null before any page loads; the NullPointerException then lands in
                    // the catch below.
                    if (myWebView.getUrl().contains("linksredirect") || myWebView.getUrl().contains("cuelinks")) {
                        emailIntent.setPackage("com.whatsapp");
                        // URLs containing "linksredirect" or "cuelinks" go through
                        // buildRawShareMessage and all others through buildShareMessage; both get
                        // the decoded page URL.
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, linkHelper.buildRawShareMessage(URLDecoder.decode(myWebView.getUrl())));
                    } else {

                        emailIntent.setPackage("com.whatsapp");
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, linkHelper.buildShareMessage(URLDecoder.decode(myWebView.getUrl())));

                    }

                    startActivity(emailIntent);


                } catch (Exception e) {
                }


            }
        });

        // Progress runs from 0 to 100, matching setMax(100).
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int progress) {
                progressbar.setProgress(progress);

            }
        });
        myWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressbar.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(final android.webkit.WebView view, String url) {
                android.widget.Toast.makeText(view.getContext(), "Generating share content", android.widget.Toast.LENGTH_SHORT);

                // Only non-http(s) schemes are handled here; returning false lets the WebView load
                // http and https pages itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    if (null != url && url.startsWith("whatsapp://")) {

                        try {

                            // Unlike handleUrl, the decoded text is first passed through
                            // buildShareMessage.
                            String encodedParam = linkHelper.buildShareMessage(URLDecoder.decode(url.substring(21)));

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);

                            sendIntent.putExtra(Intent.EXTRA_TEXT, encodedParam);

                            sendIntent.setType("text/plain");

                            sendIntent.setPackage("com.whatsapp");
                            startActivity(sendIntent);
                        } catch (Exception e) {

                            android.widget.Toast.makeText(view.getContext(), "No WhatsApp Found", android.widget.Toast.LENGTH_SHORT).show();

                        }


                    } else {

                        try {
                            // Clearing the component and selector leaves the system to resolve the
                            // intent from its data and the browsable category; a failure shows the
                            // exception message.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            i.addCategory(Intent.CATEGORY_BROWSABLE);
                            i.setComponent(null);
                            i.setSelector(null);
                            startActivity(i);
                        } catch (Exception e) {
                            android.widget.Toast.makeText(view.getContext(), e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();

                        }

                    }
                    // True tells the WebView not to load the URL itself.
                    return true;
                }
                return false;
            }
        });

        myWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes every non-down event, so each back press acts once, on ACTION_DOWN.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();

                    } else {
                        // With no history left, MainActivity is started.
                        Intent mainActivity = new Intent(rootView.getContext(), MainActivity.class);
                        startActivity(mainActivity);


                    }
                    return true;
                }

                return false;
            }
        });
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Loads the built search URL through the same path as shared links.
        handleUrl(myWebView, searchUrl);
        return rootView;
    }
}
