/*
 * Holds references for a ConstraintLayout with two required children. bind looks up
 * R.id.manualCaptureBtn and then R.id.scanTextTitle, and throws if either is absent. Otherwise it
 * stores both and the root in final fields, exposed through the public fields and getRoot.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.documentcapture.id.R;

public final class ManualCaptureBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as ImageView rather than a button type, and found under R.id.manualCaptureBtn.
     */
    @NonNull
    public final ImageView manualCaptureButton;

    @NonNull
    public final TextView scanTextTitle;

    @NonNull
    private final ConstraintLayout rootView;

    private ManualCaptureBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.manualCaptureButton = imageView;
        this.scanTextTitle = textView;
    }

    @NonNull
    public static ManualCaptureBinding bind(@NonNull View view) {
        int i = R.id.manualCaptureBtn;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.scanTextTitle;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ManualCaptureBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // If the image is missing, i still holds R.id.manualCaptureBtn and scanTextTitle is never
        // looked up; otherwise i names scanTextTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
