/*
 * Inflates or wraps a layout that consists of a single TextView, exposed both as the root and as
 * description. bind only null-checks and casts the view, so the two fields always refer to one
 * object.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutDescBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView description;


    @NonNull
    public static YdsItemMoreAboutDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutDescBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False makes inflate return the TextView for
        // bind, and addView attaches it when requested, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_desc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    private YdsItemMoreAboutDescBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.description = textView2;
    }


    @NonNull
    public static YdsItemMoreAboutDescBinding bind(@NonNull View view) {
        if (view != null) {
            // A root that is not a TextView throws ClassCastException here. A null view gives the
            // "rootView" NullPointerException.
            TextView textView = (TextView) view;
            return new YdsItemMoreAboutDescBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
