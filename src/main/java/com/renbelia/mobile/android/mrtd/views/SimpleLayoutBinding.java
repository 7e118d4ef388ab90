/*
 * Holds a ConstraintLayout and returns it from getRoot as the root of the binding; it has no child
 * view fields.
 */
package com.renbelia.mobile.android.mrtd.views;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
