/*
 * Gives typed access to one inflated row layout with a ConstraintLayout root: a bottom line view,
 * a car image inside a CardView, four text views and a status icon. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up all eight children in order and fails on the
 * first one it cannot find. Only after every lookup succeeds does the private constructor store
 * the references, so a returned binding always has every field set.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOwnerBookingBinding implements ViewBinding {
    @NonNull
    public final View itemOwnerBookingBottomLine;
    @NonNull
    public final ImageView itemOwnerBookingCarImageHolder;
    @NonNull
    public final TextView itemOwnerBookingCarName;
    @NonNull
    public final TextView itemOwnerBookingDate;
    @NonNull
    public final TextView itemOwnerBookingStatus;
    @NonNull
    public final ImageView itemOwnerBookingStatusIcon;
    @NonNull
    public final TextView itemOwnerBookingVrm;
    @NonNull
    public final CardView itemOwnerBookingdCarImageCardview;
    /**
     * Kept private and exposed through getRoot, the accessor that the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Receives only non-null views found by bind. The root is passed first, apart from its
     * children.
     */
    private ItemOwnerBookingBinding(@NonNull ConstraintLayout root, @NonNull View itemOwnerBookingBottomLine, @NonNull ImageView itemOwnerBookingCarImageHolder, @NonNull TextView itemOwnerBookingCarName, @NonNull TextView itemOwnerBookingDate, @NonNull TextView itemOwnerBookingStatus, @NonNull ImageView itemOwnerBookingStatusIcon, @NonNull TextView itemOwnerBookingVrm, @NonNull CardView itemOwnerBookingdCarImageCardview) {
        this.rootView = root;
        this.itemOwnerBookingBottomLine = itemOwnerBookingBottomLine;
        this.itemOwnerBookingCarImageHolder = itemOwnerBookingCarImageHolder;
        this.itemOwnerBookingCarName = itemOwnerBookingCarName;
        this.itemOwnerBookingDate = itemOwnerBookingDate;
        this.itemOwnerBookingStatus = itemOwnerBookingStatus;
        this.itemOwnerBookingStatusIcon = itemOwnerBookingStatusIcon;
        this.itemOwnerBookingVrm = itemOwnerBookingVrm;
        this.itemOwnerBookingdCarImageCardview = itemOwnerBookingdCarImageCardview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOwnerBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwnerBookingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout parameters, so the view
        // passed to bind is always the layout root.
        View root = inflater.inflate(2131558725, parent, false);
        // When true, the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwnerBookingBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the exception below reports the first child
        // that is missing rather than a later one.
        int id = 2131364029;
        // findChildViewById searches the root's descendants by ID. This child is kept as a plain
        // View, so any view class is accepted for it.
        View itemOwnerBookingBottomLine = ViewBindings.findChildViewById(rootView, 2131364029);
        if (itemOwnerBookingBottomLine != null) {
            id = 2131364030;
            // Each cast throws ClassCastException if the view with this ID is not of the expected
            // class. That failure differs from the null case, which reaches the exception at the
            // end.
            ImageView itemOwnerBookingCarImageHolder = (ImageView) ViewBindings.findChildViewById(rootView, 2131364030);
            if (itemOwnerBookingCarImageHolder != null) {
                id = 2131364031;
                TextView itemOwnerBookingCarName = (TextView) ViewBindings.findChildViewById(rootView, 2131364031);
                if (itemOwnerBookingCarName != null) {
                    id = 2131364032;
                    TextView itemOwnerBookingDate = (TextView) ViewBindings.findChildViewById(rootView, 2131364032);
                    if (itemOwnerBookingDate != null) {
                        id = 2131364033;
                        TextView itemOwnerBookingStatus = (TextView) ViewBindings.findChildViewById(rootView, 2131364033);
                        if (itemOwnerBookingStatus != null) {
                            id = 2131364034;
                            ImageView itemOwnerBookingStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131364034);
                            if (itemOwnerBookingStatusIcon != null) {
                                id = 2131364035;
                                TextView itemOwnerBookingVrm = (TextView) ViewBindings.findChildViewById(rootView, 2131364035);
                                if (itemOwnerBookingVrm != null) {
                                    id = 2131364036;
                                    CardView itemOwnerBookingdCarImageCardview = (CardView) ViewBindings.findChildViewById(rootView, 2131364036);
                                    if (itemOwnerBookingdCarImageCardview != null) {
                                        // The root is cast only here, after all eight lookups, so
                                        // a root that is not a ConstraintLayout fails late, with
                                        // every child already found.
                                        return new ItemOwnerBookingBinding((ConstraintLayout) rootView, itemOwnerBookingBottomLine, itemOwnerBookingCarImageHolder, itemOwnerBookingCarName, itemOwnerBookingDate, itemOwnerBookingStatus, itemOwnerBookingStatusIcon, itemOwnerBookingVrm, itemOwnerBookingdCarImageCardview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message carries the resource name of the ID
        // stored last, for example the date view's ID if the first three children were present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
