/*
 * Inflates or wraps a layout whose root view is itself a YotiAppbar, so getRoot and appBar return
 * the same object. bind does no child lookup. It only checks the view for null and casts it.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutAppbarBinding implements ViewBinding {

    @NonNull
    private final YotiAppbar rootView;

    @NonNull
    public final YotiAppbar appBar;


    @NonNull
    public static YdsItemMoreAboutAppbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutAppbarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False returns the appbar itself for bind, and
        // addView attaches it when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_appbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public YotiAppbar getRoot() {
        return rootView;
    }

    /**
     * bind passes the same view for both parameters.
     */
    private YdsItemMoreAboutAppbarBinding(@NonNull YotiAppbar yotiAppbar, @NonNull YotiAppbar yotiAppbar2) {
        this.rootView = yotiAppbar;
        this.appBar = yotiAppbar2;
    }


    @NonNull
    public static YdsItemMoreAboutAppbarBinding bind(@NonNull View view) {
        if (view != null) {
            // A view of any other type makes this cast throw ClassCastException. A null view
            // reaches the "rootView" NullPointerException below instead.
            YotiAppbar yotiAppbar = (YotiAppbar) view;
            return new YdsItemMoreAboutAppbarBinding(yotiAppbar, yotiAppbar);
        }
        throw new NullPointerException("rootView");
    }
}
