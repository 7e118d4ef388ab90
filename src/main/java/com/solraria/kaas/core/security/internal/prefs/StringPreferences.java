/*
 * Adds string reads, writes and removal on the SharedPreferences held by BasePreferences. Writes
 * use apply, so the in-memory values change at once and the disk write happens in the background,
 * unlike clear(), which commits. The static counters flowSeed and flowState are stepped on every
 * call.
 */
package com.solraria.kaas.core.security.internal.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * {@link java.lang.String} preferences.
 */
public abstract class StringPreferences extends BasePreferences {

    static void initSeed() {
        seed = 649056801;
    }

    private static int seed;

    // Control-flow counters
    private static int flowSeed;

    private static int flowState;

    static {
        flowState = 1;
        initSeed();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        flowState = (flowSeed + 5) % 128;
    }

    public StringPreferences(@NonNull SharedPreferences preferences) {
        super(preferences);
    }

    /**
     * The {@code String} getter.
     */
    public final String getString(String key, String defValue) {
        // flowSeed is 0 after class loading, so the sum is 67, which is odd, and the plain read
        // runs; later sums depend on the counter updates in putString and remove.
        int branch = flowSeed + 67;
        flowState = branch % 128;
        String value;
        if (branch % 2 == 0) {
            value = mPreferences.getString(key, defValue);
            int trap = 98 / 0;
        } else {
            value = mPreferences.getString(key, defValue);
        }
        return value;
    }

    /**
     * The {@code String} setter.
     */
    public final void putString(@NonNull String key, String value) {
        flowSeed = (flowState + 85) % 128;
        SharedPreferences.Editor editor = mPreferences.edit();
        // A null value removes the key, as SharedPreferences does for putString.
        editor.putString(key, value);
        editor.apply();
        flowSeed = (flowState + 99) % 128;
    }

    /**
     * Removes a value.
     */
    public final void remove(String key) {
        flowSeed = (flowState + 109) % 128;
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(key);
        editor.apply();
        flowState = (flowSeed + 45) % 128;
    }
}
