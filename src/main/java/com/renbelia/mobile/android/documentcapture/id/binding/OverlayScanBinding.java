package com.renbelia.mobile.android.documentcapture.id.binding;

import androidx.annotation.NonNull;

import com.renbelia.mobile.android.documentcapture.id.view.scan.OverlayScanView;

public final class OverlayScanBinding implements z3.a_2 {

    @NonNull
    private OverlayScanView root;

    @Override
    @NonNull
    public OverlayScanView getRoot() {
        return this.root;
    }
}
