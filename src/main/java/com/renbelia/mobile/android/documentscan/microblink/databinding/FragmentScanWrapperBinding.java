/*
 * Binds the scan wrapper layout, a single FrameLayout exposed both as the root and as
 * rootContainer. inflate creates it, and bind wraps it without any child lookup.
 */
package com.renbelia.mobile.android.documentscan.microblink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.documentscan.microblink.R;

public final class FragmentScanWrapperBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public static FragmentScanWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanWrapperBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_scan_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    private FragmentScanWrapperBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootContainer) {
        this.root = root;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public static FragmentScanWrapperBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootContainer is the root view itself rather than a child found by id, so root and
        // rootContainer are the same object. The cast throws ClassCastException if the view is not
        // a FrameLayout.
        FrameLayout rootContainer = (FrameLayout) rootView;

        return new FragmentScanWrapperBinding((FrameLayout) rootView, rootContainer);
    }
}
