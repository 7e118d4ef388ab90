/*
 * Binds a grid guideline cell, meaning the root ConstraintLayout and its header, image and text
 * views, looked up by id under the view handed to bind, which is the only way to build one.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.commonui.R;

/**
 * The views of a guideline in a grid (yds_guidelines_grid_cell): its picture over its header and text.
 */
public final class YdsGuidelinesGridCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView guidelinesItemHeader;
    @NonNull
    public final ImageView guidelinesItemImage;
    @NonNull
    public final TextView guidelinesItemText;

    private YdsGuidelinesGridCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header, @NonNull ImageView image,
                                         @NonNull TextView text) {
        this.rootView = rootView;
        this.guidelinesItemHeader = header;
        this.guidelinesItemImage = image;
        this.guidelinesItemText = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YdsGuidelinesGridCellBinding bind(@NonNull View view) {
        // Views are looked up in header, image, text order and id tracks the current one, so the
        // NullPointerException names the first missing view, e.g. guidelinesItemImage when the
        // header exists but the image does not.
        int id = R.id.guidelinesItemHeader;
        TextView header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.guidelinesItemImage;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.guidelinesItemText;
                TextView text = ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    // Reached only when all three views were found; the root must be a
                    // ConstraintLayout or the cast throws.
                    return new YdsGuidelinesGridCellBinding((ConstraintLayout) view, header, image, text);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
