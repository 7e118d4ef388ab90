/*
 * Gives typed access to the simple camera fragment's layout: a CameraX PreviewView and a
 * FrameLayout for an overlay, both under a FrameLayout root. inflate builds the layout and passes
 * it to bind. bind finds each child by id and either returns the binding or throws a
 * NullPointerException carrying the resource name of the missing id.
 */
package com.renbelia.mobile.android.documentscan.manual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.documentscan.manual.R;

public final class FragmentSimpleCameraBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout documentScanOverlayContainer;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public static FragmentSimpleCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent only to get matching layout params; it is attached
        // afterwards and only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_simple_camera, parent, false);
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

    private FragmentSimpleCameraBinding(@NonNull FrameLayout root,
                                        @NonNull FrameLayout documentScanOverlayContainer,
                                        @NonNull PreviewView previewView) {
        this.root = root;
        this.documentScanOverlayContainer = documentScanOverlayContainer;
        this.previewView = previewView;
    }

    @NonNull
    public static FragmentSimpleCameraBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out leaves the failing id for the
        // message. With the overlay container present and previewView missing, the error names
        // previewView.
        missingId:
        {
            id = R.id.documentScanOverlayContainer;
            FrameLayout documentScanOverlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (documentScanOverlayContainer == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            // The view passed in becomes the value getRoot returns; it must be a FrameLayout or
            // this cast throws ClassCastException.
            return new FragmentSimpleCameraBinding((FrameLayout) rootView, documentScanOverlayContainer,
                    previewView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
