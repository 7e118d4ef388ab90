/*
 * Inflates or wraps a layout whose root is a LinearLayout holding an ImageView exposed as logo.
 * Both inflate overloads hand the inflated root to bind, which finds the image by id. If the image
 * is missing, bind throws a NullPointerException naming the id, so logo is never null in a built
 * instance.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutLogoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;


    @NonNull
    public static YdsItemMoreAboutLogoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutLogoBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False keeps the return value as the inflated
        // root, and addView attaches it when attachToParent is true, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_logo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private YdsItemMoreAboutLogoBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.logo = imageView;
    }


    @NonNull
    public static YdsItemMoreAboutLogoBinding bind(@NonNull View view) {
        int id = R.id.logo;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast requires the root to be a LinearLayout; otherwise ClassCastException is
            // thrown.
            return new YdsItemMoreAboutLogoBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
