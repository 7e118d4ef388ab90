/*
 * Exposes a ConstraintLayout through the ViewBinding interface, returning the stored rootView from
 * getRoot and declaring no child views.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
