/*
 * Holds references for a ConstraintLayout that contains a transparent app bar, a FrameLayout
 * container and a logo image. bind looks up R.id.appBar, R.id.frameLayoutScanContainer and
 * R.id.poweredByLogo in that order and throws at the first one missing. Otherwise it passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Each reference is final and
 * set once.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbarTransparent;
import com.renbelia.mobile.android.documentcapture.id.R;

public final class PoweredByBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final YotiAppbarTransparent appBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only holds this container and adds no children to it.
     */
    @NonNull
    public final FrameLayout frameLayoutScanContainer;

    @NonNull
    public final ImageView poweredByLogo;

    private PoweredByBinding(@NonNull ConstraintLayout constraintLayout, @NonNull YotiAppbarTransparent yotiAppbarTransparent, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.appBar = yotiAppbarTransparent;
        this.frameLayoutScanContainer = frameLayout;
        this.poweredByLogo = imageView;
    }

    @NonNull
    public static PoweredByBinding bind(@NonNull View view) {
        int i = R.id.appBar;
        YotiAppbarTransparent yotiAppbarTransparent = (YotiAppbarTransparent) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (yotiAppbarTransparent != null) {
            i = R.id.frameLayoutScanContainer;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.poweredByLogo;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type throws ClassCastException here rather than the missing-view
                    // error.
                    return new PoweredByBinding((ConstraintLayout) view, yotiAppbarTransparent, frameLayout, imageView);
                }
            }
        }
        // Example: with the app bar present but no R.id.frameLayoutScanContainer, i names that id
        // and poweredByLogo is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
