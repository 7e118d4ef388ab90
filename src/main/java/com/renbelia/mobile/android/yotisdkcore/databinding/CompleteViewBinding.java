/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout containing one
 * image view and two text views. bind() looks up each child by ID, and the private constructor
 * stores them as public final fields.
 */
package com.renbelia.mobile.android.yotisdkcore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelia.mobile.android.yotisdkcore.R;

public final class CompleteViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CompleteViewBinding bind(@NonNull View root) {
        // The children are checked in a fixed order, and id always holds the ID being looked up.
        // After a failed lookup it therefore names the first missing view: if imageViewHead is
        // found but tvCompleteViewMessage is not, the exception names tvCompleteViewMessage.
        int id = R.id.imageViewHead;
        ImageView headImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (headImage != null) {
            id = R.id.tvCompleteViewMessage;
            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (messageView != null) {
                id = R.id.tvCompleteViewTitle;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    // root itself must be a ConstraintLayout. Any other root type throws
                    // ClassCastException here, even when all three children exist.
                    return new CompleteViewBinding((ConstraintLayout) root, headImage, messageView, titleView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private CompleteViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView headImage, @NonNull TextView messageView,
            @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.headImage = headImage;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
