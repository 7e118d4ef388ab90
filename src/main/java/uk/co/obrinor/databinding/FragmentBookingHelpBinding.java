/*
 * Binds the fragment_booking_help layout to typed fields: a back ImageButton, two MaterialButtons,
 * a title TextView and a spacer View under a ConstraintLayout root. inflate creates the tree, may
 * attach it to a parent, and calls bind. bind finds each child by id, uses the root itself as
 * bookingHelpContainer, and throws NullPointerException naming the first missing view. Otherwise
 * it returns an instance holding those references.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed only through bind. rootView and bookingHelpContainer are always the same object.
 */
public final class FragmentBookingHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton bookingHelpBackButton;

    @NonNull
    public final MaterialButton bookingHelpCallMemberSupportButton;

    /**
     * This field is not found by id but is the root view itself, because
     * ViewBindings.findChildViewById only searches below the root.
     */
    @NonNull
    public final ConstraintLayout bookingHelpContainer;

    @NonNull
    public final MaterialButton bookingHelpOpenIntercomButton;

    @NonNull
    public final TextView bookingHelpTitle;

    /**
     * Plain View with no cast in bind, so any view class with id booking_help_title_end_spacer is
     * accepted.
     */
    @NonNull
    public final View bookingHelpTitleEndSpacer;

    private FragmentBookingHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton bookingHelpBackButton, @NonNull MaterialButton bookingHelpCallMemberSupportButton, @NonNull ConstraintLayout bookingHelpContainer, @NonNull MaterialButton bookingHelpOpenIntercomButton, @NonNull TextView bookingHelpTitle, @NonNull View bookingHelpTitleEndSpacer) {
        this.rootView = rootView;
        this.bookingHelpBackButton = bookingHelpBackButton;
        this.bookingHelpCallMemberSupportButton = bookingHelpCallMemberSupportButton;
        this.bookingHelpContainer = bookingHelpContainer;
        this.bookingHelpOpenIntercomButton = bookingHelpOpenIntercomButton;
        this.bookingHelpTitle = bookingHelpTitle;
        this.bookingHelpTitleEndSpacer = bookingHelpTitleEndSpacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBookingHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, leaving it to the caller to attach getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookingHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned and bound. A non-null
        // parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_booking_help, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent. The root
            // is attached before bind, so it stays attached if bind fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookingHelpBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message names the missing view. For
        // example, if only the title is absent, it names booking_help_title.
        int id = R.id.booking_help_back_button;
        ImageButton bookingHelpBackButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.booking_help_back_button);
        if (bookingHelpBackButton != null) {
            id = R.id.booking_help_call_member_support_button;
            MaterialButton bookingHelpCallMemberSupportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.booking_help_call_member_support_button);
            if (bookingHelpCallMemberSupportButton != null) {
                // Cast without a null check, since the root always exists. A root of another class
                // throws ClassCastException here, before the remaining lookups run.
                ConstraintLayout bookingHelpContainer = (ConstraintLayout) rootView;
                id = R.id.booking_help_open_intercom_button;
                MaterialButton bookingHelpOpenIntercomButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.booking_help_open_intercom_button);
                if (bookingHelpOpenIntercomButton != null) {
                    id = R.id.booking_help_title;
                    TextView bookingHelpTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.booking_help_title);
                    if (bookingHelpTitle != null) {
                        id = R.id.booking_help_title_end_spacer;
                        View bookingHelpTitleEndSpacer = ViewBindings.findChildViewById(rootView, R.id.booking_help_title_end_spacer);
                        if (bookingHelpTitleEndSpacer != null) {
                            // bookingHelpContainer is passed twice, as both the root and the
                            // container, so the two fields share one object.
                            return new FragmentBookingHelpBinding(bookingHelpContainer, bookingHelpBackButton, bookingHelpCallMemberSupportButton, bookingHelpContainer, bookingHelpOpenIntercomButton, bookingHelpTitle, bookingHelpTitleEndSpacer);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
