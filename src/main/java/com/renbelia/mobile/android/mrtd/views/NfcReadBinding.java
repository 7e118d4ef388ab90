/*
 * Binds the NFC read layout: title and description text, a Lottie animation, a cancel button and a
 * drag indicator, all under a ConstraintLayout root. bind takes an inflated root, finds the five
 * children by id in order, and returns the binding. Otherwise it throws a NullPointerException
 * naming the resource of the first id not found.
 */
package com.renbelia.mobile.android.mrtd.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbelia.mobile.android.mrtd.R;

public final class NfcReadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button cancelReadButton;

    @NonNull
    public final TextView descriptionView;

    /**
     * Plain View whose layout id is the snake-case drag_indicator, unlike the camel-case ids of
     * the other children here.
     */
    @NonNull
    public final View dragIndicator;

    @NonNull
    public final LottieAnimationView readAnimation;

    @NonNull
    public final TextView titleView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NfcReadBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, breaking out leaves it pointing at the view
        // that was null. For example, if readAnimation is missing, the throw reports
        // readAnimation's resource name and titleView is never looked up.
        missingId:
        {
            id = R.id.cancelReadButton;
            Button cancelReadButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelReadButton == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.drag_indicator;
            View dragIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dragIndicator == null) {
                break missingId;
            }

            id = R.id.readAnimation;
            LottieAnimationView readAnimation = ViewBindings.findChildViewById(rootView, id);
            if (readAnimation == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException before
            // any binding exists.
            return new NfcReadBinding((ConstraintLayout) rootView, cancelReadButton, descriptionView,
                    dragIndicator, readAnimation, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind after all five lookups succeed.
     */
    private NfcReadBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelReadButton,
                          @NonNull TextView descriptionView, @NonNull View dragIndicator,
                          @NonNull LottieAnimationView readAnimation, @NonNull TextView titleView) {
        this.root = rootView;
        this.cancelReadButton = cancelReadButton;
        this.descriptionView = descriptionView;
        this.dragIndicator = dragIndicator;
        this.readAnimation = readAnimation;
        this.titleView = titleView;
    }
}
