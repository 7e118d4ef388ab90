/*
 * Wraps a layout whose root view is itself the image. bind casts the root to ImageView and stores
 * it as both the root and the image field, so the two refer to the same view.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView image;

    private ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView instead of failing at
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView imageView = (ImageView) rootView;

        return new ImageViewBinding((ImageView) rootView, imageView);
    }
}
