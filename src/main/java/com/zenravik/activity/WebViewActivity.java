package com.zenravik.activity;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.utils.DealLinkBuilder;

import io.branch.referral.util.BranchEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;

import shop.free.online.shopping.ecommerce.app.R;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressbar;
    @BindView(R.id.catname)
    TextView catname;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.webView)
    WebView myWebView;


    /**
     * From the "url" extra: the first page loaded, the page refresh reloads and the shortcut's
     * target; null when the intent has no extras.
     */
    String pageUrl;
    /**
     * From the "mainurl" extra; used only as the header text in catname.
     */
    String mainUrl;
    FirebaseAnalytics analytics;
    /**
     * From the "text" extra; createShortcut uses it as the shortcut id and in both labels.
     */
    String shareText;
    /**
     * From the "image" extra; the URL downloadBitmap fetches for the shortcut icon.
     */
    String shareImage;
    int permissionRequestCode = 1;
    String[] permissions = new String[]{"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET", };

    /**
     * Builds the share text: buildRawShareMessage for URLs containing "linksredirect" or
     * "cuelinks", buildShareMessage for the rest.
     */
    DealLinkBuilder shareUtils = new DealLinkBuilder();

    /**
     * Publishes a dynamic shortcut whose id is shortLabel, then on Android O and later, if the
     * launcher supports pinning, asks to pin a ShortcutInfo that carries only that id. The id
     * alone is enough because it names the dynamic shortcut published just before, so that order
     * must stay.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void createShortcut(String shortLabel, String url, String drawable) {

        // The TargetApi annotation only quiets lint; this check keeps devices below API 25, which
        // lack ShortcutManager, out of this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            ShortcutInfo pinShortcutInfo = null;
            try {
                pinShortcutInfo = new ShortcutInfo.Builder(this, shortLabel)
                        .setShortLabel(shortLabel)
                        .setLongLabel("Launch " + shortLabel)
                        .setIcon(Icon.createWithBitmap(downloadBitmap(drawable)))
                        .setIntent(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)))
                        .build();
            } catch (IOException | IllegalArgumentException e) {
                // No icon (the download failed, or its reply is no image), so no shortcut.
                e.printStackTrace();
                return;
            }
            shortcutManager.addDynamicShortcuts(Arrays.asList(pinShortcutInfo));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (shortcutManager.isRequestPinShortcutSupported()) {
// Assumes extending Activity
                    ShortcutInfo pinShortcutInfo1 =
                            new ShortcutInfo.Builder(this, shortLabel).build();


                    Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo1);
                    // Wraps the result intent so the system can broadcast it once the user accepts
                    // the pin; request code and flags are both 0.
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, 0);

                    shortcutManager.requestPinShortcut(pinShortcutInfo1, successCallback.getIntentSender());
                }
            }
        }
    }

    // Only the first permission of the list is checked
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true without asking the system below API 23, where permissions are granted at
        // install, and also when the context or the list is null or empty.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || context == null || permissions == null
                || permissions.length <= 0
                || ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Logs the share to Firebase and Branch with placement "WebShareFAB", then sends text for the
     * current, URL-decoded page straight to WhatsApp. Any exception, such as no WhatsApp installed
     * or a null getUrl before a page has loaded, ends in the toast.
     */
    @OnClick(R.id.fab)
    public void fabClick() {
        try {
            Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
            sharingIntent1.setType("text/plain");
            sharingIntent1.putExtra(Intent.EXTRA_SUBJECT, "DealFinder");
            Bundle bundle = new Bundle();
            bundle.putString("Placement", "WebShareFAB");
            analytics.logEvent("Share_App", bundle);
            BranchEvent event = new BranchEvent("Share_App");
            event.addCustomDataProperty("Placement", "WebShareFAB");

            event.logEvent(this);
            // Both branches target WhatsApp and differ only in the builder method;
            // URLDecoder.decode first turns, for example, "a%20b" into "a b".
            if (myWebView.getUrl().contains("linksredirect") || myWebView.getUrl().contains("cuelinks")) {
                sharingIntent1.setPackage("com.whatsapp");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT, shareUtils.buildRawShareMessage(URLDecoder.decode(myWebView.getUrl())));
            } else {
                sharingIntent1.setPackage("com.whatsapp");
                sharingIntent1.putExtra(Intent.EXTRA_TEXT, shareUtils.buildShareMessage(URLDecoder.decode(myWebView.getUrl())));
            }
            startActivity(sharingIntent1);
        } catch (Exception e) {
            Toast.makeText(this, "Sorry! Whatsapp not found", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.back)
    public void backClick() {
        // Starts MainActivity as a new activity without finishing this one, so this screen stays
        // on the back stack.
        Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Blocking download. An unreachable host or an error status makes getInputStream throw
     * IOException, while a reply that is not an image makes decodeStream return null. The stream
     * closes first, then the finally block disconnects.
     */
    Bitmap downloadBitmap(String url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        urlConnection.setRequestProperty("User-agent", "Mozilla/4.0");

        urlConnection.connect();
        try (InputStream inputStream = urlConnection.getInputStream()) {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * The menu's share: same text choice as fabClick, but it opens a chooser of apps taking
     * text/plain, logs only to Firebase with placement "WebShare", and drops any exception
     * silently.
     */
    public void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT, "DealFinder");
            Bundle bundle = new Bundle();
            bundle.putString("Placement", "WebShare");
            analytics.logEvent("Share_App", bundle);

            if (myWebView.getUrl().contains("linksredirect") || myWebView.getUrl().contains("cuelinks")) {
                intent.putExtra(Intent.EXTRA_TEXT, shareUtils.buildRawShareMessage(URLDecoder.decode(myWebView.getUrl())));

            } else {
                intent.putExtra(Intent.EXTRA_TEXT, shareUtils.buildShareMessage(URLDecoder.decode(myWebView.getUrl())));
            }

            startActivity(Intent.createChooser(intent, "Choose One"));
        } catch (Exception ignored) {
        }
    }

    public boolean handleUrl(WebView view, String url) {

        if (url != null && url.startsWith("whatsapp://")) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, URLDecoder.decode(url.substring(21)));
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(this, "No WhatsApp found!", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            // Loaded with no scheme check; shouldOverrideUrlLoading filters navigation the page
            // starts, not loadUrl calls from the app.
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * The popup is anchored to the menu icon; the ids addtohome, refresh and share are each
     * checked on their own.
     */
    @OnClick(R.id.menu)
    public void menuClick() {
        PopupMenu popup = new PopupMenu(WebViewActivity.this, menu);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.addtohomemenu, popup.getMenu());

        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.addtohome) {
                    // The icon is downloaded, so the shortcut is made off the UI thread.
                    new Thread(() -> createShortcut(shareText, pageUrl, shareImage)).start();
                }

                if (item.getItemId() == R.id.refresh) {
                    // Reloads pageUrl, the starting page, not the page the WebView shows now.
                    handleUrl(myWebView, pageUrl);
                }
                if (item.getItemId() == R.id.share) {
                    shareApp();
                }
                return true;
            }
        });
//displaying the popup
        popup.show();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view); // bind the layout from xml to this class
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        analytics = FirebaseAnalytics.getInstance(this);
        // Without extras the fields stay null, so handleUrl receives a null URL and catname keeps
        // its layout value.
        if (extras != null) {
            pageUrl = extras.getString("url");
            mainUrl = extras.getString("mainurl");
            //The get method is dependent on whatever value you put into the put method.
            //Unlike other forms of storage, values sent using the put method are associated with a specific key.
            //The receiving activity should be aware of the keys sent using the put method.

            shareText = extras.getString("text");
            shareImage = extras.getString("image");

            catname.setText(mainUrl);
        }
        // Asks only when the first listed permission is not granted.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }

        // The range 0 to 100 matches the percent values onProgressChanged reports; the bar stays
        // hidden until onPageStarted shows it.
        progressbar.setMax(100);
        progressbar.setProgress(1);
        progressbar.setVisibility(View.GONE);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressbar.setProgress(progress);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-web schemes go to other apps and return true so the WebView does not try to
                // load them; http and https return false and load in place. For example "tel:123"
                // opens through ACTION_VIEW.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {

                    if (url != null && url.startsWith("whatsapp://")) {
                        try {
                            // Unlike handleUrl, the decoded text here passes through
                            // buildShareMessage before it is sent.
                            String message = shareUtils.buildShareMessage(URLDecoder.decode(url.substring(21)));

                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.whatsapp");
                            startActivity(sendIntent);
                        } catch (Exception e) {
                            Toast.makeText(WebViewActivity.this, "No WhatsApp Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            // Shows the exception's own message, for instance when no installed
                            // app handles the scheme.
                            Toast.makeText(WebViewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        handleUrl(myWebView, pageUrl);
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

}
