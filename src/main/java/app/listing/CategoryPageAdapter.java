/*
 * Shows the store entries of one category, each row with a title, a poster image, a globe icon and
 * a share icon. Tapping a row builds a category-specific link from the entry's URL with
 * DealLinkBuilder, stores it in the shared shareUrl field and opens the entry's URL type string
 * followed by that link in a Custom Tab, with a WebView fallback. The globe icon reopens the
 * stored link. The share icon composes a text message with its own category- and store-specific
 * link, logs an analytics event and opens the system share chooser. Context and analytics are
 * captured in onCreateViewHolder, so every handler depends on a holder having been created first.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.util.CustomTabHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenravik.bean.AllStoriesModel;
import com.zenravik.utils.DealLinkBuilder;
import com.squareup.picasso.Picasso;

import java.util.List;

import shop.free.online.shopping.ecommerce.app.R;

public class CategoryPageAdapter extends RecyclerView.Adapter<CategoryPageAdapter.CategoryPageHolder> {

    List<AllStoriesModel> items;
    /**
     * One builder is shared by all rows. For the five named categories, its append methods take
     * the entry URL and title and return the link that is opened.
     */
    DealLinkBuilder dealLinkBuilder = new DealLinkBuilder();
    /**
     * Shared by all rows. It is written by any row tap and read by every globe icon, so a globe
     * tap uses whatever row was tapped last, and does nothing before any row tap.
     */
    String shareUrl;
    /**
     * Fixed by the constructor. Its text selects the link branch both for row taps, through a
     * case-sensitive switch, and for shares, through case-insensitive comparisons.
     */
    String category;
    /**
     * Both fields stay null until the first onCreateViewHolder call, and each later call
     * overwrites them with the parent's context.
     */
    Context context;
    FirebaseAnalytics analytics;

    /**
     * The list is stored by reference, not copied, so the count and binding always read its
     * current contents.
     */
    public CategoryPageAdapter(List<AllStoriesModel> items, String category) {
        this.category = category;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CategoryPageHolder holder, final int position) {
        // Title and poster are reset on every bind because holders are reused for other positions.
        // Picasso loads the poster asynchronously.
        final AllStoriesModel item = items.get(position);
        holder.titleView.setText(item.getTitle());
        Picasso.get().load(item.getImage()).into(holder.posterView);

        // Each bind replaces this listener, so the handler reads the item at the position captured
        // by the latest bind.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AllStoriesModel item = items.get(position);

                // The labels must match exactly. For example "electronics" in lower case falls to
                // the default branch and uses the raw entry URL. The "Shoes" label maps to the
                // men's footwear path.
                switch (category) {
                    case "Electronics":
                        shareUrl = dealLinkBuilder.appendElectronicsPath(item.getUrl(), item.getTitle());
                        break;
                    case "Today's Deals":
                        shareUrl = dealLinkBuilder.appendDealsOfTheDayPath(item.getUrl(), item.getTitle());
                        break;
                    case "Men's Fashion":
                        shareUrl = dealLinkBuilder.appendMensClothingPath(item.getUrl(), item.getTitle());
                        break;
                    case "Women's Fashion":
                        shareUrl = dealLinkBuilder.appendWomensClothingPath(item.getUrl(), item.getTitle());
                        break;
                    case "Shoes":
                        shareUrl = dealLinkBuilder.appendMensFootwearPath(item.getUrl(), item.getTitle());
                        break;
                    default:
                        shareUrl = item.getUrl();
                        break;

                }


                final androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                final androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                // The address opened is the URL type string followed by the link, so the default
                // case opens the URL type plus the unchanged entry URL. The cast requires the
                // RecyclerView's context to be an Activity; otherwise a ClassCastException is
                // thrown on tap.
                CustomTabHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(item.getUrltype()+shareUrl ),
                        com.zenravik.activity.WebViewFallback.INSTANCE);

            }

        });

        holder.earthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before any row tap there is no link, so the tap is ignored instead of parsing
                // null.
                if (shareUrl == null) return;

                final androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();

                final androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();

                // Unlike the row tap, no URL type string is prefixed here, so the stored link is
                // opened as it is.
                CustomTabHelper.openCustomTab((Activity) context, customTabsIntent, Uri.parse(shareUrl),
                        com.zenravik.activity.WebViewFallback.INSTANCE);

            }

        });
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AllStoriesModel item = items.get(position);

                try {

                    // This is a plain-text share intent with a fixed subject; the body is filled
                    // in below.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "DealFinder");

                    Bundle params = new Bundle();
                    params.putString("Placement", "AllStorePage");
                    params.putString("SharePlatform", item.getTitle());
                    // The event is logged before the message is built, so it is recorded even if a
                    // later step throws. The entry title is sent under the SharePlatform key.
                    analytics.logEvent("Share_App", params);

                    // This local variable hides the shareUrl field, so sharing never changes the
                    // link that the globe icon opens.
                    String shareUrl = "Look! I just found some crazy deals at " + item.getTitle()
                            + ". Check it out: ";

                    final String itemUrl = item.getUrl();
                    // In each named category, the lower-cased URL is checked against store
                    // keywords in order, and the first match appends that store's suffix directly
                    // after the URL. For example, under Men's Fashion a URL containing the first
                    // keyword ends up followed by "/Mens-Clothing". If no keyword matches, nothing
                    // is appended, not even the URL, and the text stays at "Check it out: ".
                    if (category.equalsIgnoreCase("Men's Fashion")) {
                        if (itemUrl.toLowerCase().contains("amazon")) {
                            shareUrl = shareUrl + itemUrl + "/Mens-Clothing";
                        } else if (itemUrl.toLowerCase().contains("flipkart")) {
                            // This suffix has no leading slash, so it is joined straight onto the
                            // URL's last character.
                            shareUrl = shareUrl + itemUrl + "fashion-n-men-store";
                        } else if (itemUrl.toLowerCase().contains("shopclues")) {
                            shareUrl = shareUrl + itemUrl + "/mens-clothing.html";
                        } else if (itemUrl.toLowerCase().contains("snapdeal")) {
                            shareUrl = shareUrl + itemUrl + "/products/men-apparel";
                        } else if (itemUrl.toLowerCase().contains("tata cliq")) {
                            shareUrl = shareUrl + itemUrl + "/menswear";
                        } else if (itemUrl.toLowerCase().contains("paytm mall")) {
                            // This branch is reached only by URLs containing the two-word keyword.
                            // It is tested before the shorter keyword it contains because the
                            // first match wins, and the shorter test would otherwise also take
                            // these URLs.
                            shareUrl = shareUrl + itemUrl + "/men-fashion-clpid-48";
                        } else if (itemUrl.toLowerCase().contains("paytm")) {
                            shareUrl = shareUrl + itemUrl + "/shop/h/men";
                        } else if (itemUrl.toLowerCase().contains("myntra")) {
                            shareUrl = shareUrl + itemUrl + "/men-clothing";
                        } else if (itemUrl.toLowerCase().contains("jabong")) {
                            shareUrl = shareUrl + itemUrl + "/men-apparel";
                        }
                    } else if (category.equalsIgnoreCase("Women's Fashion")) {
                        if (itemUrl.toLowerCase().contains("amazon")) {
                            shareUrl = shareUrl + itemUrl + "/b?node=1953602031";
                        } else if (itemUrl.toLowerCase().contains("flipkart")) {
                            shareUrl = shareUrl + itemUrl + "womens-clothing-store";
                        } else if (itemUrl.toLowerCase().contains("shopclues")) {
                            shareUrl = shareUrl + itemUrl + "/womens-apparel.html";
                        } else if (itemUrl.toLowerCase().contains("snapdeal")) {
                            shareUrl = shareUrl + itemUrl + "/products/women-apparel";
                        } else if (itemUrl.toLowerCase().contains("tata cliq")) {
                            shareUrl = shareUrl + itemUrl + "/womens-lifestyle";
                        } else if (itemUrl.toLowerCase().contains("paytm mall")) {
                            shareUrl = shareUrl + itemUrl + "/women-fashion-clpid-80";
                        } else if (itemUrl.toLowerCase().contains("paytm")) {
                            shareUrl = shareUrl + itemUrl + "/shop/h/women";
                        } else if (itemUrl.toLowerCase().contains("myntra")) {
                            shareUrl = shareUrl + itemUrl + "/women-clothing";
                        } else if (itemUrl.toLowerCase().contains("jabong")) {
                            shareUrl = shareUrl + itemUrl + "/women-apparel";
                        }
                    } else if (category.equalsIgnoreCase("Today's Deals")) {
                        if (itemUrl.toLowerCase().contains("amazon")) {
                            shareUrl = shareUrl + itemUrl + "/gp/goldbox";
                        } else if (itemUrl.toLowerCase().contains("flipkart")) {
                            shareUrl = shareUrl + itemUrl + "offers/zone";
                        } else if (itemUrl.toLowerCase().contains("shopclues")) {
                            shareUrl = shareUrl + itemUrl + "/dealsoftheday.html";
                        } else if (itemUrl.toLowerCase().contains("snapdeal")) {
                            shareUrl = shareUrl + itemUrl + "/offers/deal-of-the-day";
                        } else if (itemUrl.toLowerCase().contains("tata cliq")) {
                            shareUrl = shareUrl + itemUrl + "/deal-of-the-day";
                        } else if (itemUrl.toLowerCase().contains("paytm mall")) {
                            shareUrl = shareUrl + itemUrl + "/bazaar-clpid-1346";
                        } else if (itemUrl.toLowerCase().contains("paytm")) {
                            shareUrl = shareUrl + itemUrl + "/shop/h/free-deals";
                        } else if (itemUrl.toLowerCase().contains("myntra")) {
                            shareUrl = shareUrl + itemUrl + "/deal-of-the-day";
                        } else if (itemUrl.toLowerCase().contains("jabong")) {
                            // The query string is part of the literal suffix, and its %20
                            // sequences are already-encoded spaces.
                            shareUrl = shareUrl + itemUrl + "/all-products?rf=Discount%20Range:50_100_50.0%20TO%20100.0";
                        }
                    } else if (category.equalsIgnoreCase("Electronics")) {
                        // Electronics checks only the first six keywords, so entries from the
                        // other stores get no URL in the message.
                        if (itemUrl.toLowerCase().contains("amazon")) {
                            shareUrl = shareUrl + itemUrl + "/electronics";
                        } else if (itemUrl.toLowerCase().contains("flipkart")) {
                            shareUrl = shareUrl + itemUrl + "mobile-phones-store";
                        } else if (itemUrl.toLowerCase().contains("shopclues")) {
                            shareUrl = shareUrl + itemUrl + "/electronics-offers-zone.html";
                        } else if (itemUrl.toLowerCase().contains("snapdeal")) {
                            shareUrl = shareUrl + itemUrl + "/offers/electronics_top_deals";
                        } else if (itemUrl.toLowerCase().contains("tata cliq")) {
                            shareUrl = shareUrl + itemUrl + "/electronics-store";
                        } else if (itemUrl.toLowerCase().contains("paytm mall")) {
                            shareUrl = shareUrl + itemUrl + "/electronics-clpid-68";
                        }
                    } else {
                        // Any other category appends the plain entry URL with no suffix.
                        shareUrl = shareUrl + itemUrl;
                    }

                    shareUrl = shareUrl + "\nOr Install the app from the link:\n";
                    // Whichever branch ran, the install prompt and the download link end every
                    // message.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl + " https://dealfinder.example/download\n");
                    context.startActivity(Intent.createChooser(sharingIntent, "Share Now"));
                } catch (Exception e) {
                    // Any exception, for example from a null entry URL in a named category or from
                    // analytics not yet being set, is only logged, and no chooser appears.
                    Log.e(getClass().getCanonicalName(), e.toString());
                }

            }
        });

    }

    @Override
    public CategoryPageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_category_page, parent, false);
        CategoryPageHolder holder = new CategoryPageHolder(view);
        // The context comes from the parent here rather than from the constructor. The row and
        // globe handlers cast it to Activity.
        context = parent.getContext();
        // getInstance runs on every holder creation, and the field keeps the latest result.
        analytics = FirebaseAnalytics.getInstance(context);
        return holder;
    }

    /**
     * Finds the row's four views and its container once per inflated row, so binding does not
     * repeat the lookups.
     */
    public class CategoryPageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView posterView;
        public ImageView earthView;
        public ImageView shareView;
        /**
         * This is the whole-row container; its click opens the category link.
         */
        ConstraintLayout constraintLayout;

        public CategoryPageHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            posterView = itemView.findViewById(R.id.iv_poster);
            earthView = itemView.findViewById(R.id.iv_earth);
            shareView = itemView.findViewById(R.id.iv_share);
            constraintLayout = itemView.findViewById(R.id.constraint);
        }
    }
}
