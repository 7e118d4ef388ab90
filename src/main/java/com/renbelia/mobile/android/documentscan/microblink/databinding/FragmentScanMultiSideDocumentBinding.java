/*
 * Binds the multi-side document scan layout: a ConstraintLayout root holding the
 * RecognizerRunnerView that runs the scan and a FrameLayout for an overlay on top of it. inflate
 * produces the view tree and passes it to bind. bind resolves the two children by id in a fixed
 * order and throws, with the resource name, at the first one it cannot find.
 */
package com.renbelia.mobile.android.documentscan.microblink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.renbelia.mobile.android.documentscan.microblink.R;

public final class FragmentScanMultiSideDocumentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout documentScanOverlayContainer;

    @NonNull
    public final RecognizerRunnerView documentScanView;

    /**
     * Not looked up by id: bind passes the same root view for both root and this field, so the two
     * always refer to one object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static FragmentScanMultiSideDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanMultiSideDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attachToParent then adds it, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_scan_multi_side_document, parent, false);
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

    private FragmentScanMultiSideDocumentBinding(@NonNull ConstraintLayout root,
                                                 @NonNull FrameLayout documentScanOverlayContainer,
                                                 @NonNull RecognizerRunnerView documentScanView,
                                                 @NonNull ConstraintLayout rootView) {
        this.root = root;
        this.documentScanOverlayContainer = documentScanOverlayContainer;
        this.documentScanView = documentScanView;
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentScanMultiSideDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a null result breaks to the throw with that id. If
        // documentScanOverlayContainer is missing, documentScanView is never looked up and the
        // container's id is reported.
        missingId:
        {
            id = R.id.documentScanOverlayContainer;
            FrameLayout documentScanOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (documentScanOverlayContainer == null) {
                break missingId;
            }

            id = R.id.documentScanView;
            RecognizerRunnerView documentScanView = ViewBindings.findChildViewById(rootView, id);
            if (documentScanView == null) {
                break missingId;
            }

            return new FragmentScanMultiSideDocumentBinding((ConstraintLayout) rootView,
                    documentScanOverlayContainer, documentScanView, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
