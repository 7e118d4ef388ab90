/*
 * Gives typed access to a small row layout: a ConstraintLayout root with two text views. inflate
 * creates the view tree and passes it to bind. bind looks up both children and throws, naming the
 * first one missing, if either is absent.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPriceBreakdownBinding implements ViewBinding {
    @NonNull
    public final TextView itemPriceBreakdownDescription;
    @NonNull
    public final TextView itemPriceBreakdownPrice;
    /**
     * Returned by getRoot. It is cast from the view passed to bind rather than looked up.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ItemPriceBreakdownBinding(@NonNull ConstraintLayout root, @NonNull TextView itemPriceBreakdownDescription, @NonNull TextView itemPriceBreakdownPrice) {
        this.rootView = root;
        this.itemPriceBreakdownDescription = itemPriceBreakdownDescription;
        this.itemPriceBreakdownPrice = itemPriceBreakdownPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off. The parent, if any, only provides layout parameters.
        View root = inflater.inflate(2131558727, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceBreakdownBinding bind(@NonNull View rootView) {
        // Starts with the first child's ID so that, if that lookup fails, the message names it. It
        // is only reassigned when the first lookup succeeded.
        int id = 2131364037;
        TextView itemPriceBreakdownDescription = (TextView) ViewBindings.findChildViewById(rootView, 2131364037);
        if (itemPriceBreakdownDescription != null) {
            id = 2131364038;
            TextView itemPriceBreakdownPrice = (TextView) ViewBindings.findChildViewById(rootView, 2131364038);
            if (itemPriceBreakdownPrice != null) {
                // Built only once both text views are found. The root must be a ConstraintLayout,
                // or the cast throws.
                return new ItemPriceBreakdownBinding((ConstraintLayout) rootView, itemPriceBreakdownDescription, itemPriceBreakdownPrice);
            }
        }
        // Uses the last stored ID, which is the first child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
