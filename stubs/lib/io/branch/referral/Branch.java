// Stand-in for the Branch SDK (deep links and attribution; Branch's servers can't be had here).
// A session's referring parameters are those of the link that opened the app: the query
// parameters of the intent's data URI, plus "+clicked_branch_link" and "~referring_link". The
// identity set at login and the events logged are kept on the device. Only the members the app
// calls.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;

    private JSONObject latestParams = new JSONObject();
    private String identity;
    private final List<String> loggedEvents = new ArrayList<>();

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(getAutoInstance(activity));
    }

    /** True when the latest session came from a Branch link. */
    public static boolean isAutoDeepLinkLaunch(Activity activity) {
        Branch branch = getInstance();
        return branch != null && branch.latestParams.optBoolean("+clicked_branch_link", false);
    }

    public JSONObject getLatestReferringParams() {
        return latestParams;
    }

    public void setIdentity(String userIdentity) {
        identity = userIdentity;
    }

    public String getIdentity() {
        return identity;
    }

    public void logout() {
        identity = null;
    }

    public void recordEvent(String name) {
        loggedEvents.add(name);
    }

    /** The events logged since the start (for tests). */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    void startSession(Uri data, BranchReferralInitListener callback) {
        JSONObject params = new JSONObject();
        try {
            if (data != null) {
                params.put("+clicked_branch_link", true);
                params.put("~referring_link", data.toString());
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } else {
                params.put("+clicked_branch_link", false);
            }
        } catch (JSONException ignored) {
        }
        latestParams = params;
        if (callback != null) callback.onInitFinished(params, null);
    }

    public static class InitSessionBuilder {
        private final Branch branch;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Branch branch) {
            this.branch = branch;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            branch.startSession(data, callback);
        }

        public void reInit() {
            branch.startSession(data, callback);
        }
    }
}
