/*
 * Turns shared text and store names into outgoing links. extractUrls pulls URLs out of text, and
 * wrapTrackingLink sends non-retailer URLs through a tracking redirect. The two share-message
 * builders join a fixed greeting with the first URL found, wrapped or raw. Each append…Path method
 * picks a category path from the first store name that the lowercased source contains and adds it
 * to the given base link. When no store matches, the link comes back unchanged.
 */
package com.zenravik.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DealLinkBuilder {
    /**
     * Retailer links pass through unchanged; any other link is appended, URL-encoded, to the
     * tracking prefix.
     */
    public String wrapTrackingLink(String url) {
        String link=url;
    
        // The retailer check is case-sensitive while the scheme check lowercases the URL, and both
        // look anywhere in the string, not just at its start.
        if (url.contains("amazon.in")||url.contains("amazon.com")||url.contains("flipkart")) {
            link = url;
        }
        else if (url.toLowerCase().contains("https://")||
                url.toLowerCase().contains("http://")){

            link = "https://inr.deals/track?id=YOUR_AFFILIATE_ID&src=android_app&url=" +  Uri.encode(url);

        }
        else{
            link = "https://inr.deals/track?id=YOUR_AFFILIATE_ID&src=android_app&url=" + Uri.encode("http://" + url);
        }

        return link;
    }


    public String appendDealsOfTheDayPath(String link, String source) {
        // Branches are tried in order and the first match wins. source must be non-null, since
        // toLowerCase is called on it.
        if (source.toLowerCase().contains("amazon")) {
            link += "/gp/goldbox";
        }
        else if (source.toLowerCase().contains("flipkart")){
            // The Flipkart suffix is joined with no leading slash, unlike the others.
            link += "offers/zone";
        }
        else if (source.toLowerCase().contains("myntra")){
            link += "/deal-of-the-day";
        }
        else if (source.toLowerCase().contains("shopclues")){
            link = link + "/" + "dealsoftheday.html";
        }
        else if (source.toLowerCase().contains("snapdeal")){
            link += "/offers/deal-of-the-day";
        }
        else if (source.toLowerCase().contains("jabong")){
            link +="/all-products?rf=Discount%20Range:50_100_50.0%20TO%20100.0";
        }
        else if (source.toLowerCase().contains("tata cliq")){
            link += "/deal-of-the-day";
        }
        else if (source.toLowerCase().contains("paytm mall")){
            // This test must come before plain paytm, since any source containing paytm mall also
            // contains paytm.
            link += "/bazaar-clpid-1346";
        }
        else if (source.toLowerCase().contains("paytm")){
            link += "/shop/h/free-deals";
        }
        return link;
    }

    public String appendElectronicsPath(String link, String source) {


        if (source.toLowerCase().contains("amazon")) {
            link += "/electronics";
        }
        else if (source.toLowerCase().contains("flipkart")){
            link += "mobile-phones-store";
        }
        else if (source.toLowerCase().contains("shopclues")){
            link += "/electronics-offers-zone.html";
        }
        else if (source.toLowerCase().contains("snapdeal")){
            link += "/offers/electronics_top_deals";
        }
        else if (source.toLowerCase().contains("tata cliq")){
            link += "/electronics-store";
        }
        else if (source.toLowerCase().contains("paytm mall")){
            link += "/electronics-clpid-68";
        }
        else if (source.toLowerCase().contains("paytm")){
            // For plain paytm the base link is discarded and replaced by a fixed store address.
            link = "https://paytmmall.com/mobiles-tablets-clpid-6942";
        }
        return link;
    }

    public ArrayList<String> extractUrls(String input) {
        ArrayList<String> result = new ArrayList<String>();

        String REGEX = "\\(?\\b(https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(input);

        // Matches are added in the order found; text with no URL returns an empty list.
        while(m.find()) {
            String urlStr = m.group();
            if (urlStr.startsWith("(") && urlStr.endsWith(")"))
            {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }
            result.add(urlStr);
        }
        return result;
    }

    public String buildShareMessage(String text){
        String msg="Look what I found at DealFinder \n https://dealfinder.example/download\nCheck this product out ";
        ArrayList<String>linkList=extractUrls(text);
        msg=msg+wrapTrackingLink(linkList.get(0));
        return msg;
    }

    public String buildRawShareMessage(String text){
        String msg="Look what I found at DealFinder \n https://dealfinder.example/download\nCheck this product out ";
        ArrayList<String>linkList=extractUrls(text);
        // Same as buildShareMessage, except the first URL is appended as found, with no tracking
        // wrapper.
        msg=msg+linkList.get(0);
        return msg;
    }

    public String appendMensClothingPath(String link, String source) {

        // Same first-match rules as appendDealsOfTheDayPath, so a source naming two stores gets
        // only the earlier branch's path.
        if (source.toLowerCase().contains("amazon")) {
            link += "/Mens-Clothing";
        }
        else if (source.toLowerCase().contains("flipkart")){
            link += "fashion-n-men-store";
        }
        else if (source.toLowerCase().contains("shopclues")){
            link += "/mens-clothing.html";
        }
        else if (source.toLowerCase().contains("snapdeal")){
            link += "/products/men-apparel";
        }
        else if (source.toLowerCase().contains("tata cliq")){
            link += "/menswear";
        }
        else if (source.toLowerCase().contains("paytm mall")){
            link += "/men-fashion-clpid-48";
        }
        else if (source.toLowerCase().contains("paytm")){
            link += "/shop/h/men";
        }
        else if (source.toLowerCase().contains("myntra")){
            link += "/men-clothing";
        }
        else if (source.toLowerCase().contains("jabong")){
            link += "/men-apparel";
        }

        return link;
    }

    public String appendMensFootwearPath(String link, String source) {

        if (source.toLowerCase().contains("amazon")) {
            link += "/Men-Shoes/b?node=1983518031";
        }
        else if (source.toLowerCase().contains("flipkart")){
            link += "mens-footwear-store";
        }
        else if (source.toLowerCase().contains("myntra")){
            link += "/men-shoes";
        }
        else if (source.toLowerCase().contains("shopclues")){
            link += "/footwear-mens-shoes.html";
        }
        else if (source.toLowerCase().contains("snapdeal")){
            link += "/products/mens-footwear";
        }
        else if (source.toLowerCase().contains("jabong")){
            link += "/sis/footwear-store";
        }
        else if (source.toLowerCase().contains("tata cliq")){
            link += "/footwear/c-msh13";
        }
        else if (source.toLowerCase().contains("paytm mall")){
            link += "/men-footwear-clpid-95/amp";
        }
        else if (source.toLowerCase().contains("paytm")){
            link += "/offer/sports/sportathon/";
        }

        return link;
    }

    public String appendWomensClothingPath(String link, String source) {

        if (source.toLowerCase().contains("amazon")) {
            link += "/b?node=1953602031";
        }
        else if (source.toLowerCase().contains("flipkart")){
            link += "womens-clothing-store";
        }
        else if (source.toLowerCase().contains("shopclues")){
            link += "/womens-apparel.html";
        }
        else if (source.toLowerCase().contains("snapdeal")){
            link += "/products/women-apparel";
        }
        else if (source.toLowerCase().contains("tata cliq")){
            link += "/womens-lifestyle";
        }
        else if (source.toLowerCase().contains("paytm mall")){
            link += "/women-fashion-clpid-80";
        }
        else if (source.toLowerCase().contains("paytm")){
            link += "/shop/h/women";
        }
        else if (source.toLowerCase().contains("myntra")){
            link += "/women-clothing";
        }
        else if (source.toLowerCase().contains("jabong")){
            link += "/women-apparel";
        }

        return link;
    }
}
