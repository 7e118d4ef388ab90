/*
 * Holds one SharedPreferences instance that subclasses read and write through mPreferences, and
 * offers clear() to wipe every entry. The static counters flowSeed and flowState are updated in
 * the static initializer and on each clear(), and their sum picks which branch runs.
 */
package com.solraria.kaas.core.security.internal.prefs;

import android.content.SharedPreferences;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

/**
 * Abstract base class for a preference store.
 */
public abstract class BasePreferences {

    // Control-flow counters
    private static int flowSeed;

    private static int flowState;

    /**
     * The {@link android.content.SharedPreferences} for this implementation.
     */
    protected SharedPreferences mPreferences;

    /**
     * Creates a BasePreferences with the given SharedPreferences instance.
     */
    public BasePreferences(@NonNull SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Remove all values.
     */
    public final void clear() {
        // flowSeed is never assigned in this class, so it stays 0: branch is 25, which is odd, and
        // the lower path runs.
        int branch = flowSeed + 25;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.clear();
            editor.commit();
            throw null;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        // commit writes synchronously, so the file is already empty on disk when clear returns.
        editor.commit();
        flowState = (flowSeed + 95) % 128;
    }

    /**
     * Fills the character table and the separator; the static initializer calls it before any
     * other static use.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{'\u3744', '\u3763', '\u3779', '\u3776', '\u3746', '\u3745', '\u3741', '\u3774',
                '\u3756', '\u3743', '\u375e', '\u376e', '\u3739', '\u377c', '\u3755', '\u375f', '\u3758', '\u377b',
                '\u375c', '\u375d', '\u3747', '\u374e', '\u375a', '\u377e', '\u3742', '\u3759', '\u3772', '\u3748',
                '\u3765', '\u3752', '\u377a', '\u3778', '\u3740', '\u3762', '\u375b', '\u3764'};
        separator = '\u028b';
    }

    private static char[] encodedChars;

    private static char separator;

    static {
        flowState = 1;
        initEncodedChars();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        // With flowSeed at 0 the sum is 47, which is odd, so class loading finishes without taking
        // the throw.
        int branch = flowSeed + 47;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
    }
}
