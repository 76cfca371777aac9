package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Branch attribution service: no server. A session answers with the opening
 * link's data ({"clicked_link": true|false, "uri": ...}) and no error; events go to Logcat.
 */
public class Branch {

    private static final String TAG = "Branch";

    /** Answered once per session start with the link's data, or with an error. */
    public interface ReferralListener {
        void onReferral(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Starts a session opened by uri (null when the app was not opened from a link). */
    public void initSession(ReferralListener listener, Uri uri, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            params.put("clicked_link", uri != null);
            if (uri != null) {
                params.put("uri", uri.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onReferral(params, null);
        }
    }

    /** Logs a named event. */
    public void userCompletedAction(String event) {
        Log.i(TAG, "event " + event);
    }
}
