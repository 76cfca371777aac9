package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Branch attribution service's event: logging one writes its name and
 * properties to Logcat.
 */
public class BranchEvent {

    private final String name;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public BranchEvent(String name) {
        this.name = name;
    }

    public void addCustomDataProperty(String key, String value) {
        properties.put(key, value);
    }

    public void logEvent(Context context) {
        Log.i("Branch", "event " + name + " " + properties);
    }
}
