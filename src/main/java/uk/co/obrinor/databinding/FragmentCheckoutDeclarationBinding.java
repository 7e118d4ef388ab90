/*
 * Gives typed, non-null references to the views of the checkout declaration layout, whose root is
 * a NestedScrollView. Both inflate overloads inflate that layout and hand the resulting root to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID it could
 * not find. All fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per view with an ID in the layout, plus the root; getRoot satisfies
 * the ViewBinding contract.
 */
public final class FragmentCheckoutDeclarationBinding implements ViewBinding {
    /**
     * Same object as checkoutDeclarationScrollview, because bind passes the root view for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Barrier has no drawing of its own and only positions other views, but
     * bind still requires it to be present.
     */
    @NonNull
    public final Barrier bottomSheetCheckoutButtonBarrier;

    @NonNull
    public final ProgressBar bottomSheetCheckoutLoading;

    @NonNull
    public final MaterialButton bottomSheetCheckoutPrimaryButton;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references together, so hiding
     * this group hides each referenced view without touching them one by one.
     */
    @NonNull
    public final Group bottomSheetCheckoutResultGroup;

    @NonNull
    public final ImageView bottomSheetCheckoutResultIcon;

    @NonNull
    public final TextView bottomSheetCheckoutResultMessage;

    @NonNull
    public final TextView bottomSheetCheckoutResultTitle;

    @NonNull
    public final MaterialCheckBox checkoutDeclarationCheckbox;

    /**
     * Not looked up as a child: bind takes the layout root itself for this field.
     */
    @NonNull
    public final NestedScrollView checkoutDeclarationScrollview;

    @NonNull
    public final Group dataSharingDeclarationGroup;

    @NonNull
    public final TextView dataSharingDeclarationMessage;

    @NonNull
    public final TextView dataSharingDeclarationTitle;

    @NonNull
    public final Group insuranceDeclarationGroup;

    @NonNull
    public final TextView insuranceDeclarationList;

    @NonNull
    public final TextView insuranceDeclarationTitle;

    @NonNull
    public final Group preAuthGroup;

    @NonNull
    public final TextView preauthMessage;

    @NonNull
    public final TextView preauthTitle;

    private FragmentCheckoutDeclarationBinding(@NonNull NestedScrollView rootView,
            @NonNull Barrier bottomSheetCheckoutButtonBarrier,
            @NonNull ProgressBar bottomSheetCheckoutLoading,
            @NonNull MaterialButton bottomSheetCheckoutPrimaryButton,
            @NonNull Group bottomSheetCheckoutResultGroup, @NonNull ImageView bottomSheetCheckoutResultIcon,
            @NonNull TextView bottomSheetCheckoutResultMessage,
            @NonNull TextView bottomSheetCheckoutResultTitle,
            @NonNull MaterialCheckBox checkoutDeclarationCheckbox,
            @NonNull NestedScrollView checkoutDeclarationScrollview,
            @NonNull Group dataSharingDeclarationGroup,
            @NonNull TextView dataSharingDeclarationMessage, @NonNull TextView dataSharingDeclarationTitle,
            @NonNull Group insuranceDeclarationGroup, @NonNull TextView insuranceDeclarationList,
            @NonNull TextView insuranceDeclarationTitle, @NonNull Group preAuthGroup,
            @NonNull TextView preauthMessage, @NonNull TextView preauthTitle) {
        this.rootView = rootView;
        this.bottomSheetCheckoutButtonBarrier = bottomSheetCheckoutButtonBarrier;
        this.bottomSheetCheckoutLoading = bottomSheetCheckoutLoading;
        this.bottomSheetCheckoutPrimaryButton = bottomSheetCheckoutPrimaryButton;
        this.bottomSheetCheckoutResultGroup = bottomSheetCheckoutResultGroup;
        this.bottomSheetCheckoutResultIcon = bottomSheetCheckoutResultIcon;
        this.bottomSheetCheckoutResultMessage = bottomSheetCheckoutResultMessage;
        this.bottomSheetCheckoutResultTitle = bottomSheetCheckoutResultTitle;
        this.checkoutDeclarationCheckbox = checkoutDeclarationCheckbox;
        this.checkoutDeclarationScrollview = checkoutDeclarationScrollview;
        this.dataSharingDeclarationGroup = dataSharingDeclarationGroup;
        this.dataSharingDeclarationMessage = dataSharingDeclarationMessage;
        this.dataSharingDeclarationTitle = dataSharingDeclarationTitle;
        this.insuranceDeclarationGroup = insuranceDeclarationGroup;
        this.insuranceDeclarationList = insuranceDeclarationList;
        this.insuranceDeclarationTitle = insuranceDeclarationTitle;
        this.preAuthGroup = preAuthGroup;
        this.preauthMessage = preauthMessage;
        this.preauthTitle = preauthTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the view the binding was built from, which is the top of the inflated layout.
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutDeclarationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout parameters from a container;
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutDeclarationBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches; the parent is still used to create the
        // root's layout parameters, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_checkout_declaration, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned binding refers to the same views that
        // are now in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutDeclarationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a break leaves the block, it still holds the ID
        // that failed and the error can report it.
        int id;
        // Every break leaves this block and skips the return, ending in the exception below; only
        // a full run of successful lookups reaches the constructor.
        missingId: {
            id = R.id.bottom_sheet_checkout_button_barrier;
            // findChildViewById searches the descendants of rootView, so the root itself is never
            // matched here.
            Barrier bottomSheetCheckoutButtonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutButtonBarrier == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_loading;
            ProgressBar bottomSheetCheckoutLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutLoading == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_primary_button;
            // If a view with this ID exists but is of another type, the cast throws
            // ClassCastException rather than the missing-view error.
            MaterialButton bottomSheetCheckoutPrimaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutPrimaryButton == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_result_group;
            Group bottomSheetCheckoutResultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutResultGroup == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_result_icon;
            ImageView bottomSheetCheckoutResultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutResultIcon == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_result_message;
            TextView bottomSheetCheckoutResultMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutResultMessage == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_checkout_result_title;
            TextView bottomSheetCheckoutResultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCheckoutResultTitle == null) {
                break missingId;
            }

            id = R.id.checkout_declaration_checkbox;
            MaterialCheckBox checkoutDeclarationCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkoutDeclarationCheckbox == null) {
                break missingId;
            }

            // The root serves as the scroll view field, so this step cannot fail by a missing ID;
            // a root of another type fails the cast instead.
            NestedScrollView checkoutDeclarationScrollview = (NestedScrollView) rootView;

            // Lookups stop at the first missing view, so for example if both data sharing IDs were
            // absent, only the group's ID would be reported.
            id = R.id.data_sharing_declaration_group;
            Group dataSharingDeclarationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (dataSharingDeclarationGroup == null) {
                break missingId;
            }

            id = R.id.data_sharing_declaration_message;
            TextView dataSharingDeclarationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataSharingDeclarationMessage == null) {
                break missingId;
            }

            id = R.id.data_sharing_declaration_title;
            TextView dataSharingDeclarationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dataSharingDeclarationTitle == null) {
                break missingId;
            }

            id = R.id.insurance_declaration_group;
            Group insuranceDeclarationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDeclarationGroup == null) {
                break missingId;
            }

            id = R.id.insurance_declaration_list;
            TextView insuranceDeclarationList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDeclarationList == null) {
                break missingId;
            }

            id = R.id.insurance_declaration_title;
            TextView insuranceDeclarationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (insuranceDeclarationTitle == null) {
                break missingId;
            }

            // Note the pre_auth and preauth spellings differ between this ID and the next two;
            // each must match the layout exactly.
            id = R.id.pre_auth_group;
            Group preAuthGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (preAuthGroup == null) {
                break missingId;
            }

            id = R.id.preauth_message;
            TextView preauthMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (preauthMessage == null) {
                break missingId;
            }

            id = R.id.preauth_title;
            TextView preauthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (preauthTitle == null) {
                break missingId;
            }

            // The same rootView is cast again for the root field, giving the constructor identical
            // objects for rootView and checkoutDeclarationScrollview.
            return new FragmentCheckoutDeclarationBinding((NestedScrollView) rootView,
                    bottomSheetCheckoutButtonBarrier, bottomSheetCheckoutLoading,
                    bottomSheetCheckoutPrimaryButton, bottomSheetCheckoutResultGroup,
                    bottomSheetCheckoutResultIcon, bottomSheetCheckoutResultMessage,
                    bottomSheetCheckoutResultTitle, checkoutDeclarationCheckbox,
                    checkoutDeclarationScrollview, dataSharingDeclarationGroup,
                    dataSharingDeclarationMessage, dataSharingDeclarationTitle,
                    insuranceDeclarationGroup, insuranceDeclarationList, insuranceDeclarationTitle,
                    preAuthGroup, preauthMessage, preauthTitle);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:id/entry,
        // so the message names the view rather than a number; for a missing preauth_title it ends
        // with id/preauth_title.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not null returned, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
