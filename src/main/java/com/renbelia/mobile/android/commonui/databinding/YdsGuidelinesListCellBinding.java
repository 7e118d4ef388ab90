/*
 * Inflates or wraps a list cell whose root is a ConstraintLayout and exposes its header text,
 * image and body text as typed fields. Both inflate overloads end in bind, which looks up each
 * child by id and builds the object only when all three are found, so every public field is
 * non-null once an instance exists.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.commonui.R;

public final class YdsGuidelinesListCellBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView guidelinesItemHeader;

    @NonNull
    public final ImageView guidelinesItemImage;

    @NonNull
    public final TextView guidelinesItemText;


    @NonNull
    public static YdsGuidelinesListCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsGuidelinesListCellBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attaching
        // stays false so the call returns the inflated root, which bind needs, and addView below
        // does the attaching. Passing attachToParent true therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_guidelines_list_cell, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private YdsGuidelinesListCellBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.guidelinesItemHeader = textView;
        this.guidelinesItemImage = imageView;
        this.guidelinesItemText = textView2;
    }


    @NonNull
    public static YdsGuidelinesListCellBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when one fails it still holds the missing id.
        // For example, if the image is absent, the header check passes and the exception names
        // guidelinesItemImage.
        int id = R.id.guidelinesItemHeader;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.guidelinesItemImage;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.guidelinesItemText;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The cast assumes the root is a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new YdsGuidelinesListCellBinding((ConstraintLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
