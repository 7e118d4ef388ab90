/*
 * Gives typed access to one inflated list-row layout: a ConstraintLayout root with four image
 * views, one of them a Material ShapeableImageView, and two text views. The inflate overloads
 * build the view tree and pass it to bind. bind finds each child in turn and constructs the
 * binding only when all six are present. Otherwise it throws, naming the first absent child.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOwnerVehicleListBinding implements ViewBinding {
    @NonNull
    public final ImageView ownerVehicleArrow;
    @NonNull
    public final ImageView ownerVehicleButtonBackground;
    /**
     * Typed as the Material ShapeableImageView subclass, so callers can use its shape API without
     * casting.
     */
    @NonNull
    public final ShapeableImageView ownerVehicleCarImage;
    @NonNull
    public final TextView ownerVehicleNumberPlate;
    @NonNull
    public final TextView ownerVehicleStatus;
    @NonNull
    public final ImageView ownerVehicleStatusIcon;
    /**
     * The layout root, returned by getRoot. It is never looked up by ID, only cast from the view
     * given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores references that bind has already null-checked, so every public field is non-null for
     * the life of the binding.
     */
    private ItemOwnerVehicleListBinding(@NonNull ConstraintLayout root, @NonNull ImageView ownerVehicleArrow, @NonNull ImageView ownerVehicleButtonBackground, @NonNull ShapeableImageView ownerVehicleCarImage, @NonNull TextView ownerVehicleNumberPlate, @NonNull TextView ownerVehicleStatus, @NonNull ImageView ownerVehicleStatusIcon) {
        this.rootView = root;
        this.ownerVehicleArrow = ownerVehicleArrow;
        this.ownerVehicleButtonBackground = ownerVehicleButtonBackground;
        this.ownerVehicleCarImage = ownerVehicleCarImage;
        this.ownerVehicleNumberPlate = ownerVehicleNumberPlate;
        this.ownerVehicleStatus = ownerVehicleStatus;
        this.ownerVehicleStatusIcon = ownerVehicleStatusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOwnerVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwnerVehicleListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is done with attachment off. If requested, the view is added to the parent
        // below, and bind always receives the layout root.
        View root = inflater.inflate(2131558726, parent, false);
        // Calling with true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwnerVehicleListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed check it still holds the ID that was not
        // found.
        int id = 2131364735;
        ImageView ownerVehicleArrow = (ImageView) ViewBindings.findChildViewById(rootView, 2131364735);
        if (ownerVehicleArrow != null) {
            id = 2131364737;
            ImageView ownerVehicleButtonBackground = (ImageView) ViewBindings.findChildViewById(rootView, 2131364737);
            if (ownerVehicleButtonBackground != null) {
                id = 2131364738;
                // The cast requires the view at this ID to be a ShapeableImageView or a subclass.
                // Any other class throws ClassCastException.
                ShapeableImageView ownerVehicleCarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131364738);
                if (ownerVehicleCarImage != null) {
                    id = 2131364744;
                    TextView ownerVehicleNumberPlate = (TextView) ViewBindings.findChildViewById(rootView, 2131364744);
                    if (ownerVehicleNumberPlate != null) {
                        id = 2131364754;
                        TextView ownerVehicleStatus = (TextView) ViewBindings.findChildViewById(rootView, 2131364754);
                        if (ownerVehicleStatus != null) {
                            id = 2131364755;
                            ImageView ownerVehicleStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131364755);
                            if (ownerVehicleStatusIcon != null) {
                                // Reached only when all six lookups are non-null. The root cast
                                // happens here, after the children are found.
                                return new ItemOwnerVehicleListBinding((ConstraintLayout) rootView, ownerVehicleArrow, ownerVehicleButtonBackground, ownerVehicleCarImage, ownerVehicleNumberPlate, ownerVehicleStatus, ownerVehicleStatusIcon);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored ID to its resource name. For example, if the first three children
        // exist but the number plate text does not, the message names the number plate's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
