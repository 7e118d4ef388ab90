/*
 * Gives typed access to a layout with a LinearLayout root that contains a single text view.
 * inflate builds the tree and passes it to bind, which looks up the text view and constructs the
 * binding.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSimpleTextListBinding implements ViewBinding {
    @NonNull
    public final TextView itemSimpleListText;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only reached from bind after the text view lookup has returned non-null.
     */
    private ItemSimpleTextListBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSimpleListText) {
        this.rootView = rootView;
        this.itemSimpleListText = itemSimpleListText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleTextListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleTextListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so the root handed to bind is the layout root itself.
        View root = inflater.inflate(2131558728, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleTextListBinding bind(@NonNull View rootView) {
        // With only one child there is no stored ID. The ID is repeated in the error path instead.
        TextView itemSimpleListText = (TextView) ViewBindings.findChildViewById(rootView, 2131364039);
        // A null here means the tree has no descendant with this ID, and the exception names it by
        // resource name.
        if (itemSimpleListText == null) {
            String missingId = rootView.getResources().getResourceName(2131364039);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root. A root that is not a LinearLayout throws ClassCastException here.
        return new ItemSimpleTextListBinding((LinearLayout) rootView, itemSimpleListText);
    }
}
