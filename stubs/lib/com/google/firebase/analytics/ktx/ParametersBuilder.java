// Stand-in for Firebase Analytics' ParametersBuilder (firebase-analytics-ktx): collects event
// parameters into the Bundle that FirebaseAnalytics.logEvent takes.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void param(String key, String value) {
        bundle.putString(key, value);
    }
}
