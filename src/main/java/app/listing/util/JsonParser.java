package app.listing.util;

import app.reflect.TypeToken;

import com.google.gson.Gson;
import com.zenravik.bean.AllStoriesModel;
import com.zenravik.bean.CategoryModel;
import com.zenravik.bean.SliderModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's replies into beans: getlinks.php answers {"stores":[...]}, getcat.php
 * {"categories":[...]} and getslider.php a plain array of slides. A reply without its list throws
 * JSONException.
 */
public class JsonParser {
    private static final Gson gson = new Gson();

    public static ArrayList<AllStoriesModel> parseStores(JSONObject json) throws JSONException {
        return gson.fromJson(json.getJSONArray("stores").toString(), new TypeToken<ArrayList<AllStoriesModel>>() {}.getType());
    }

    public static ArrayList<CategoryModel> parseCategories(JSONObject json) throws JSONException {
        return gson.fromJson(json.getJSONArray("categories").toString(), new TypeToken<ArrayList<CategoryModel>>() {}.getType());
    }

    public static List<SliderModel> parseSliders(JSONArray json) {
        return gson.fromJson(json.toString(), new TypeToken<ArrayList<SliderModel>>() {}.getType());
    }
}
