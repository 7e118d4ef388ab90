/*
 * Wraps the image scan fragment's layout, whose ConstraintLayout root has no bound children, so
 * the binding carries only its root.
 */
package com.renbelia.mobile.android.documentscan.microblink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.documentscan.microblink.R;

public final class FragmentImageScanBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public static FragmentImageScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageScanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_image_scan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    private FragmentImageScanBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static FragmentImageScanBinding bind(@NonNull View rootView) {
        // The explicit check gives a clear NullPointerException message when a null view gets past
        // the @NonNull annotation, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up. The only requirement is that the view be a ConstraintLayout,
        // or the cast throws ClassCastException.
        return new FragmentImageScanBinding((ConstraintLayout) rootView);
    }
}
