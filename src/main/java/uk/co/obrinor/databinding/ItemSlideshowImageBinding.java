/*
 * Gives typed access to one slide layout: a ConstraintLayout root holding an image view, a
 * progress bar and a RelativeLayout. inflate builds the tree and hands it to bind. bind resolves
 * the three children in order. Construction happens only when every child is found; otherwise it
 * throws, naming the first missing one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSlideshowImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageSliderCarImg;
    @NonNull
    public final ProgressBar imageSliderCarImgPb;
    /**
     * Looked up as a child by ID like the other fields, so it is a descendant of the root and
     * never the root itself.
     */
    @NonNull
    public final RelativeLayout quickStartLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSlideshowImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageSliderCarImg, @NonNull ProgressBar imageSliderCarImgPb, @NonNull RelativeLayout quickStartLayout) {
        this.rootView = root;
        this.imageSliderCarImg = imageSliderCarImg;
        this.imageSliderCarImgPb = imageSliderCarImgPb;
        this.quickStartLayout = quickStartLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSlideshowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideshowImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation. The flag is handled separately, so bind always sees
        // the layout root.
        View root = inflater.inflate(2131558729, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideshowImageBinding bind(@NonNull View rootView) {
        // Stores each ID before its lookup, so the failure message matches the first null result.
        int id = 2131363886;
        ImageView imageSliderCarImg = (ImageView) ViewBindings.findChildViewById(rootView, 2131363886);
        if (imageSliderCarImg != null) {
            id = 2131363887;
            ProgressBar imageSliderCarImgPb = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363887);
            if (imageSliderCarImgPb != null) {
                // Unlike the first two, this ID is not next in sequence. Lookup by ID does not
                // depend on the order of the values.
                id = 2131364943;
                RelativeLayout quickStartLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364943);
                if (quickStartLayout != null) {
                    // The root cast comes last, after all three children are resolved.
                    return new ItemSlideshowImageBinding((ConstraintLayout) rootView, imageSliderCarImg, imageSliderCarImgPb, quickStartLayout);
                }
            }
        }
        // For example, if the image and progress bar are present but the RelativeLayout is not,
        // the third ID is still stored and is reported here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
