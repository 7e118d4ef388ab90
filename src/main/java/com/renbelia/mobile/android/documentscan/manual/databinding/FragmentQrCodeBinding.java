/*
 * Gives typed access to the QR code fragment's layout. inflate builds the layout and passes it to
 * bind, which looks up each required child by id and then either constructs the binding or throws,
 * naming the first id it did not find. The layout root and a child whose id is rootView are kept
 * in separate fields, so root and rootView are different views.
 */
package com.renbelia.mobile.android.documentscan.manual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.documentscan.manual.R;

public final class FragmentQrCodeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below only when asked, so parent must be
        // non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_qr_code, parent, false);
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

    private FragmentQrCodeBinding(@NonNull FrameLayout root,
                                  @NonNull FrameLayout overlayContainer,
                                  @NonNull FrameLayout rootView) {
        this.root = root;
        this.overlayContainer = overlayContainer;
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id last looked up, so a break lands at the throw with the id that failed.
        // Checks run in field order, so if both children are missing, overlayContainer is the one
        // reported.
        missingId:
        {
            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.rootView;
            FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            return new FragmentQrCodeBinding((FrameLayout) rootView, overlayContainer,
                    rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
