/*
 * Inflates or wraps a layout with no named children, exposing only its root View. bind checks
 * nothing beyond null and performs no cast, so any non-null view produces an instance.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutSeparatorBinding implements ViewBinding {

    @NonNull
    private final View rootView;


    @NonNull
    public static YdsItemMoreAboutSeparatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutSeparatorBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False returns the inflated root for bind, and
        // addView attaches it when requested, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_separator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private YdsItemMoreAboutSeparatorBinding(@NonNull View view) {
        this.rootView = view;
    }


    @NonNull
    public static YdsItemMoreAboutSeparatorBinding bind(@NonNull View view) {
        if (view != null) {
            // No type check applies here, because the root is held as a plain View.
            return new YdsItemMoreAboutSeparatorBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
