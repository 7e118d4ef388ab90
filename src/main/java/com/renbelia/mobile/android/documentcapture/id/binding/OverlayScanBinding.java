/*
 * Exposes an OverlayScanView through the ViewBinding interface, with getRoot returning the stored
 * root field and no child views declared.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import androidx.annotation.NonNull;

import com.renbelia.mobile.android.documentcapture.id.view.scan.OverlayScanView;

public final class OverlayScanBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private OverlayScanView root;

    @Override
    @NonNull
    public OverlayScanView getRoot() {
        return this.root;
    }
}
