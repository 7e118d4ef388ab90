/*
 * Wraps a LinearLayout as the root of a view binding. getRoot() returns the stored field, and the
 * class binds no child views.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRootBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
