/*
 * Inflates or wraps a layout made of a single TextView, exposed both as the root and as title.
 * bind only null-checks and casts the view, so getRoot and title return the same object.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutTitleBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;


    @NonNull
    public static YdsItemMoreAboutTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutTitleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False returns the TextView itself to bind, and
        // addView attaches it when attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_title, viewGroup, false);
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

    private YdsItemMoreAboutTitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.title = textView2;
    }


    @NonNull
    public static YdsItemMoreAboutTitleBinding bind(@NonNull View view) {
        if (view != null) {
            // A non-TextView root throws ClassCastException here. A null view ends in the
            // "rootView" NullPointerException.
            TextView textView = (TextView) view;
            return new YdsItemMoreAboutTitleBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
