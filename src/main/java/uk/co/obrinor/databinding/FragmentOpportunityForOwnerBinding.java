/*
 * Exposes one inflated layout, whose root is a ScrollView, through final fields that hold thirteen
 * descendant views plus the root under two names. Callers either inflate the layout with one of
 * the two inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * each child by ID and builds the object through the private constructor. If any lookup returns
 * null, bind throws instead of returning a partly filled binding, so every public field is
 * non-null once an instance exists.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.ui.includes.AvailabilityDates;
import uk.co.obrinor.ui.includes.DriverProfileInclude;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references: every field is final and set once in the constructor, so the binding
 * keeps pointing at the same view objects even if the tree is changed later.
 */
public final class FragmentOpportunityForOwnerBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. bind fills it by casting the passed view to
     * ScrollView, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AvailabilityDates opportunityForOwnerAvailabilityDates;

    @NonNull
    public final MaterialButton opportunityForOwnerButton01;

    @NonNull
    public final MaterialButton opportunityForOwnerButton02;

    @NonNull
    public final DriverProfileInclude opportunityForOwnerDriverProfileInclude;

    /**
     * Declared as plain View, so bind stores whatever view carries this ID without a cast, and no
     * class mismatch can fail for it.
     */
    @NonNull
    public final View opportunityForOwnerDropdownSeperator;

    @NonNull
    public final TextView opportunityForOwnerIncomePart01;

    @NonNull
    public final TextView opportunityForOwnerIncomePart02;

    @NonNull
    public final TextView opportunityForOwnerLicencePlate;

    @NonNull
    public final HiyaLoadingBar opportunityForOwnerLoading;

    @NonNull
    public final Button opportunityForOwnerMessageDriver;

    @NonNull
    public final TextView opportunityForOwnerMsg01;

    @NonNull
    public final TextView opportunityForOwnerOfferQuestion;

    @NonNull
    public final TextView opportunityForOwnerVehicleName;

    /**
     * Holds the same object as rootView: bind casts the single root view and passes it into the
     * constructor twice, so the two fields are aliases.
     */
    @NonNull
    public final ScrollView parentView;

    /**
     * Private, so instances come only from bind. It stores the arguments without checking them and
     * relies on bind having already rejected every null.
     */
    private FragmentOpportunityForOwnerBinding(
            @NonNull ScrollView rootView,
            @NonNull AvailabilityDates opportunityForOwnerAvailabilityDates,
            @NonNull MaterialButton opportunityForOwnerButton01,
            @NonNull MaterialButton opportunityForOwnerButton02,
            @NonNull DriverProfileInclude opportunityForOwnerDriverProfileInclude,
            @NonNull View opportunityForOwnerDropdownSeperator,
            @NonNull TextView opportunityForOwnerIncomePart01,
            @NonNull TextView opportunityForOwnerIncomePart02,
            @NonNull TextView opportunityForOwnerLicencePlate,
            @NonNull HiyaLoadingBar opportunityForOwnerLoading,
            @NonNull Button opportunityForOwnerMessageDriver,
            @NonNull TextView opportunityForOwnerMsg01,
            @NonNull TextView opportunityForOwnerOfferQuestion,
            @NonNull TextView opportunityForOwnerVehicleName,
            @NonNull ScrollView parentView) {
        this.rootView = rootView;
        this.opportunityForOwnerAvailabilityDates = opportunityForOwnerAvailabilityDates;
        this.opportunityForOwnerButton01 = opportunityForOwnerButton01;
        this.opportunityForOwnerButton02 = opportunityForOwnerButton02;
        this.opportunityForOwnerDriverProfileInclude = opportunityForOwnerDriverProfileInclude;
        this.opportunityForOwnerDropdownSeperator = opportunityForOwnerDropdownSeperator;
        this.opportunityForOwnerIncomePart01 = opportunityForOwnerIncomePart01;
        this.opportunityForOwnerIncomePart02 = opportunityForOwnerIncomePart02;
        this.opportunityForOwnerLicencePlate = opportunityForOwnerLicencePlate;
        this.opportunityForOwnerLoading = opportunityForOwnerLoading;
        this.opportunityForOwnerMessageDriver = opportunityForOwnerMessageDriver;
        this.opportunityForOwnerMsg01 = opportunityForOwnerMsg01;
        this.opportunityForOwnerOfferQuestion = opportunityForOwnerOfferQuestion;
        this.opportunityForOwnerVehicleName = opportunityForOwnerVehicleName;
        this.parentView = parentView;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
     * casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached, and the root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentOpportunityForOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied by hand after inflation. When it is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static FragmentOpportunityForOwnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent. bind
        // needs that root to search its children and to cast it.
        View root = inflater.inflate(2131558598, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout that lacks a required child fails with the
        // same exception as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static FragmentOpportunityForOwnerBinding bind(@NonNull View rootView) {
        // Holds the ID of the ViewBindings.findChildViewById call in progress, so on a break the message names the first
        // view that came back null. Reordering the calls changes which ID is reported.
        int id;
        missingId: {
            id = 2131364527;
            // The cast runs after the lookup. A view that has the right ID but a different class
            // therefore throws ClassCastException here, not the missing-view error.
            AvailabilityDates opportunityForOwnerAvailabilityDates = (AvailabilityDates) ViewBindings.findChildViewById(rootView, 2131364527);
            if (opportunityForOwnerAvailabilityDates == null) break missingId;

            id = 2131364528;
            MaterialButton opportunityForOwnerButton01 = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131364528);
            if (opportunityForOwnerButton01 == null) break missingId;

            id = 2131364529;
            MaterialButton opportunityForOwnerButton02 = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131364529);
            if (opportunityForOwnerButton02 == null) break missingId;

            id = 2131364530;
            DriverProfileInclude opportunityForOwnerDriverProfileInclude = (DriverProfileInclude) ViewBindings.findChildViewById(rootView, 2131364530);
            if (opportunityForOwnerDriverProfileInclude == null) break missingId;

            id = 2131364531;
            View opportunityForOwnerDropdownSeperator = ViewBindings.findChildViewById(rootView, 2131364531);
            if (opportunityForOwnerDropdownSeperator == null) break missingId;

            id = 2131364532;
            TextView opportunityForOwnerIncomePart01 = (TextView) ViewBindings.findChildViewById(rootView, 2131364532);
            if (opportunityForOwnerIncomePart01 == null) break missingId;

            id = 2131364533;
            TextView opportunityForOwnerIncomePart02 = (TextView) ViewBindings.findChildViewById(rootView, 2131364533);
            if (opportunityForOwnerIncomePart02 == null) break missingId;

            id = 2131364534;
            TextView opportunityForOwnerLicencePlate = (TextView) ViewBindings.findChildViewById(rootView, 2131364534);
            if (opportunityForOwnerLicencePlate == null) break missingId;

            id = 2131364535;
            HiyaLoadingBar opportunityForOwnerLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, 2131364535);
            if (opportunityForOwnerLoading == null) break missingId;

            id = 2131364536;
            Button opportunityForOwnerMessageDriver = (Button) ViewBindings.findChildViewById(rootView, 2131364536);
            if (opportunityForOwnerMessageDriver == null) break missingId;

            id = 2131364537;
            TextView opportunityForOwnerMsg01 = (TextView) ViewBindings.findChildViewById(rootView, 2131364537);
            if (opportunityForOwnerMsg01 == null) break missingId;

            id = 2131364538;
            TextView opportunityForOwnerOfferQuestion = (TextView) ViewBindings.findChildViewById(rootView, 2131364538);
            if (opportunityForOwnerOfferQuestion == null) break missingId;

            id = 2131364539;
            TextView opportunityForOwnerVehicleName = (TextView) ViewBindings.findChildViewById(rootView, 2131364539);
            if (opportunityForOwnerVehicleName == null) break missingId;

            // Needs no lookup and no null check, because the root itself supplies parentView. The
            // cast runs only after all thirteen children were found.
            ScrollView parentView = (ScrollView) rootView;

            return new FragmentOpportunityForOwnerBinding((ScrollView) rootView, opportunityForOwnerAvailabilityDates,
                    opportunityForOwnerButton01, opportunityForOwnerButton02, opportunityForOwnerDriverProfileInclude,
                    opportunityForOwnerDropdownSeperator, opportunityForOwnerIncomePart01, opportunityForOwnerIncomePart02,
                    opportunityForOwnerLicencePlate, opportunityForOwnerLoading, opportunityForOwnerMessageDriver,
                    opportunityForOwnerMsg01, opportunityForOwnerOfferQuestion, opportunityForOwnerVehicleName,
                    parentView);
        }
        // Reached only through a break. getResourceName turns the stored integer into a readable
        // resource name for the message, and it throws Resources.NotFoundException if the ID has
        // no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
