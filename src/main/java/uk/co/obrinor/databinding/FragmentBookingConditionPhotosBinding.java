/*
 * Wraps the fragment_booking_condition_photos layout in an object with typed fields for its pickup
 * and drop-off sections. Each section has a title TextView, a message TextView and a RecyclerView.
 * inflate creates the tree, may attach it to a parent, and hands it to bind. bind finds all six
 * children by id under the root ConstraintLayout, or throws NullPointerException naming the first
 * one missing. Apart from those lookups and casts, the code does nothing with the RecyclerViews,
 * such as setting adapters or layout managers.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so all six child fields and the root are guaranteed non-null and
 * fixed for the life of the binding.
 */
public final class FragmentBookingConditionPhotosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bookingConditionPhotosDropoffMessage;

    /**
     * Found by id and cast to RecyclerView. A view with that id of another class makes bind throw
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final RecyclerView bookingConditionPhotosDropoffRecyclerview;

    @NonNull
    public final TextView bookingConditionPhotosDropoffTitle;

    @NonNull
    public final TextView bookingConditionPhotosPickupMessage;

    /**
     * The pickup RecyclerView is looked up separately from the drop-off one, so the two lists are
     * distinct views that callers configure independently.
     */
    @NonNull
    public final RecyclerView bookingConditionPhotosPickupRecyclerview;

    @NonNull
    public final TextView bookingConditionPhotosPickupTitle;

    private FragmentBookingConditionPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookingConditionPhotosDropoffMessage, @NonNull RecyclerView bookingConditionPhotosDropoffRecyclerview, @NonNull TextView bookingConditionPhotosDropoffTitle, @NonNull TextView bookingConditionPhotosPickupMessage, @NonNull RecyclerView bookingConditionPhotosPickupRecyclerview, @NonNull TextView bookingConditionPhotosPickupTitle) {
        this.rootView = rootView;
        this.bookingConditionPhotosDropoffMessage = bookingConditionPhotosDropoffMessage;
        this.bookingConditionPhotosDropoffRecyclerview = bookingConditionPhotosDropoffRecyclerview;
        this.bookingConditionPhotosDropoffTitle = bookingConditionPhotosDropoffTitle;
        this.bookingConditionPhotosPickupMessage = bookingConditionPhotosPickupMessage;
        this.bookingConditionPhotosPickupRecyclerview = bookingConditionPhotosPickupRecyclerview;
        this.bookingConditionPhotosPickupTitle = bookingConditionPhotosPickupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBookingConditionPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingConditionPhotosBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the return value is the layout's own root
        // and can be cast to ConstraintLayout in bind. A non-null parent still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_booking_condition_photos, parent, false);
        if (attachToParent) {
            // NullPointerException if parent is null while attachToParent is true. The root is
            // added before binding, so it stays in parent even when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children and their descendants. If
     * rootView is not a ViewGroup, every lookup returns null and the first one already fails.
     */
    @NonNull
    public static FragmentBookingConditionPhotosBinding bind(@NonNull View rootView) {
        // The lookup order runs drop-off message, drop-off RecyclerView, drop-off title, then the
        // same three for pickup. id follows that order, so if only the pickup RecyclerView is
        // missing, the exception names booking_condition_photos_pickup_recyclerview.
        int id = R.id.booking_condition_photos_dropoff_message;
        TextView bookingConditionPhotosDropoffMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_dropoff_message);
        if (bookingConditionPhotosDropoffMessage != null) {
            id = R.id.booking_condition_photos_dropoff_recyclerview;
            RecyclerView bookingConditionPhotosDropoffRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_dropoff_recyclerview);
            if (bookingConditionPhotosDropoffRecyclerview != null) {
                id = R.id.booking_condition_photos_dropoff_title;
                TextView bookingConditionPhotosDropoffTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_dropoff_title);
                if (bookingConditionPhotosDropoffTitle != null) {
                    id = R.id.booking_condition_photos_pickup_message;
                    TextView bookingConditionPhotosPickupMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_pickup_message);
                    if (bookingConditionPhotosPickupMessage != null) {
                        id = R.id.booking_condition_photos_pickup_recyclerview;
                        RecyclerView bookingConditionPhotosPickupRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_pickup_recyclerview);
                        if (bookingConditionPhotosPickupRecyclerview != null) {
                            id = R.id.booking_condition_photos_pickup_title;
                            TextView bookingConditionPhotosPickupTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.booking_condition_photos_pickup_title);
                            if (bookingConditionPhotosPickupTitle != null) {
                                // The root is cast only here, after all six lookups succeed, so a
                                // non-ConstraintLayout root fails late with ClassCastException.
                                return new FragmentBookingConditionPhotosBinding((ConstraintLayout) rootView, bookingConditionPhotosDropoffMessage, bookingConditionPhotosDropoffRecyclerview, bookingConditionPhotosDropoffTitle, bookingConditionPhotosPickupMessage, bookingConditionPhotosPickupRecyclerview, bookingConditionPhotosPickupTitle);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
