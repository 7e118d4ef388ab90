/*
 * Binds the verify-your-details layout, meaning the root ConstraintLayout with its app bar, three
 * detail text views and the confirm and scan-again buttons. bind finds each child by id and builds
 * the binding through the private constructor.
 */
package com.renbelia.mobile.android.documentcapture.id.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.common.ui.widgets.YotiAppbar;
import com.renbelia.mobile.android.common.ui.widgets.YotiButton;
import com.renbelia.mobile.android.documentcapture.id.R;

/**
 * The views of the verify-your-details screen (yds_fragment_verify_your_details).
 */
public final class VerifyYourDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final YotiAppbar appBar;
    @NonNull
    public final TextView documentNumber;
    @NonNull
    public final TextView dateOfBirth;
    @NonNull
    public final TextView dateOfExpiry;
    @NonNull
    public final YotiButton confirmButton;
    @NonNull
    public final YotiButton scanAgainButton;

    private VerifyYourDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull YotiAppbar appBar, @NonNull TextView documentNumber,
                                     @NonNull TextView dateOfBirth, @NonNull TextView dateOfExpiry, @NonNull YotiButton confirmButton,
                                     @NonNull YotiButton scanAgainButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
        this.confirmButton = confirmButton;
        this.scanAgainButton = scanAgainButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyYourDetailsBinding bind(@NonNull View view) {
        // The ids' order is the constructor's order: found[i] is cast to the type at position i,
        // so reordering ids without the casts gives a ClassCastException or swapped views.
        int[] ids = {R.id.appBar, R.id.verifyDetailsDocumentNumber, R.id.verifyDetailsDateOfBirth, R.id.verifyDetailsDateOfExpiry,
                R.id.buttonVerifyDetailsConfirm, R.id.buttonVerifyDetailsScanAgain};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first missing id and names it, e.g. verifyDetailsDateOfBirth when the
            // app bar and document number exist but it does not.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Every slot is non-null here; a root that is not a ConstraintLayout, or a view of another
        // type than its slot expects, throws ClassCastException.
        return new VerifyYourDetailsBinding((ConstraintLayout) view, (YotiAppbar) found[0], (TextView) found[1], (TextView) found[2],
                (TextView) found[3], (YotiButton) found[4], (YotiButton) found[5]);
    }
}
