/*
 * Binds a small layout whose root is a ConstraintLayout and exposes three children: two TextViews
 * and a MaterialButton. inflate creates the tree from the layout resource, adds it to parent when
 * asked, and passes the root to bind. bind finds the three children by ID and builds the object
 * only if all exist; otherwise it throws naming the first missing one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCurrentAddressForCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView currentCarLocationAddress;
    /**
     * Typed as MaterialButton, so the view at this ID must be a MaterialButton or subclass or
     * bind's cast fails.
     */
    @NonNull
    public final MaterialButton currentCarLocationCloseButton;
    @NonNull
    public final TextView currentCarLocationTitle;

    private FragmentCurrentAddressForCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentCarLocationAddress, @NonNull MaterialButton currentCarLocationCloseButton, @NonNull TextView currentCarLocationTitle) {
        this.rootView = rootView;
        this.currentCarLocationAddress = currentCarLocationAddress;
        this.currentCarLocationCloseButton = currentCarLocationCloseButton;
        this.currentCarLocationTitle = currentCarLocationTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCurrentAddressForCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrentAddressForCarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root for bind; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrentAddressForCarBinding bind(@NonNull View rootView) {
        // Example: if the address view is found and the close button is not, id holds the button's
        // ID when the exception is built.
        int id = 2131363079;
        TextView currentCarLocationAddress = (TextView) ViewBindings.findChildViewById(rootView, 2131363079);
        if (currentCarLocationAddress != null) {
            id = 2131363080;
            MaterialButton currentCarLocationCloseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363080);
            if (currentCarLocationCloseButton != null) {
                id = 2131363081;
                TextView currentCarLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363081);
                if (currentCarLocationTitle != null) {
                    // Reached only when all three lookups returned views; rootView must also be a
                    // ConstraintLayout or this cast throws.
                    return new FragmentCurrentAddressForCarBinding((ConstraintLayout) rootView, currentCarLocationAddress, currentCarLocationCloseButton, currentCarLocationTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
