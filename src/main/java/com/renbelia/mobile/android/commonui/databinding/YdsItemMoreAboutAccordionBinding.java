/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes the YotiAccordion inside it.
 * Both inflate overloads finish in bind, which finds the accordion by id. If it is absent, bind
 * throws a NullPointerException naming that id, so a built instance never holds a null accordion.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.common.ui.widgets.YotiAccordion;
import com.renbelia.mobile.android.commonui.R;

public final class YdsItemMoreAboutAccordionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YotiAccordion accordion;


    @NonNull
    public static YdsItemMoreAboutAccordionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static YdsItemMoreAboutAccordionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. False keeps the return value as the inflated
        // root, and addView attaches it when asked, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.yds_item_more_about_accordion, viewGroup, false);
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

    private YdsItemMoreAboutAccordionBinding(@NonNull LinearLayout linearLayout, @NonNull YotiAccordion yotiAccordion) {
        this.rootView = linearLayout;
        this.accordion = yotiAccordion;
    }

    @NonNull
    public static YdsItemMoreAboutAccordionBinding bind(@NonNull View view) {
        int id = R.id.accordion;
        YotiAccordion yotiAccordion = ViewBindings.findChildViewById(view, id);
        if (yotiAccordion != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new YdsItemMoreAboutAccordionBinding((LinearLayout) view, yotiAccordion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
