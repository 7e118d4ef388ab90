/*
 * Wraps a ConstraintLayout as the root of a view binding. getRoot() returns the stored field, and
 * the class binds no child views.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
