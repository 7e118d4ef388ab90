/*
 * Holds typed references to the views of the verify-account menu layout, so callers can reach each
 * child without looking it up again. Either inflate method builds the tree from
 * R.layout.fragment_verify_account_menu and passes its root to bind. Callers can also call bind
 * directly on a tree inflated elsewhere. bind looks up all seventeen child IDs under that root and
 * calls the private constructor only once every one is found. getRoot returns the ConstraintLayout
 * root for the caller to display or attach.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaNextBarWithDot;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, and
 * bind is the only caller of that constructor.
 */
public final class FragmentVerifyAccountMenuBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the supplied root to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references in the layout,
   * so the account section can be shown or hidden in one call.
   */
  @NonNull
  public final Group verifyAccountGroup;

  @NonNull
  public final HiyaNextBarWithDot verifyAccountMenuAddress;

  @NonNull
  public final HiyaNextBarWithDot verifyAccountMenuDriverCheckConsent;

  @NonNull
  public final HiyaNextBarWithDot verifyAccountMenuLicenceDetails;

  @NonNull
  public final TextView verifyAccountMenuMessage;

  @NonNull
  public final HiyaNextBarWithDot verifyAccountMenuPersonalDetails;

  /**
   * Held as a plain View, so this field exposes only View methods such as setVisibility.
   */
  @NonNull
  public final View verifyAccountMenuSeparator;

  @NonNull
  public final TextView verifyAccountMenuTitle;

  @NonNull
  public final TextView verifyAccountNothingToUpdateMessage;

  /**
   * A second Group, doing for the identity section what verifyAccountGroup does for the account
   * section.
   */
  @NonNull
  public final Group verifyIdentityGroup;

  @NonNull
  public final View verifyIdentityMenBottomSpacer;

  @NonNull
  public final HiyaNextBarWithDot verifyIdentityMenuDeclaration;

  @NonNull
  public final TextView verifyIdentityMenuMessage;

  @NonNull
  public final HiyaNextBarWithDot verifyIdentityMenuOption1;

  @NonNull
  public final HiyaNextBarWithDot verifyIdentityMenuOption2;

  @NonNull
  public final View verifyIdentityMenuSeparator;

  @NonNull
  public final TextView verifyIdentityTitle;

  /**
   * Stores each view without checking it, because bind has already rejected every null before it
   * calls this.
   */
  private FragmentVerifyAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group verifyAccountGroup, @NonNull HiyaNextBarWithDot verifyAccountMenuAddress,
      @NonNull HiyaNextBarWithDot verifyAccountMenuDriverCheckConsent,
      @NonNull HiyaNextBarWithDot verifyAccountMenuLicenceDetails,
      @NonNull TextView verifyAccountMenuMessage,
      @NonNull HiyaNextBarWithDot verifyAccountMenuPersonalDetails,
      @NonNull View verifyAccountMenuSeparator, @NonNull TextView verifyAccountMenuTitle,
      @NonNull TextView verifyAccountNothingToUpdateMessage, @NonNull Group verifyIdentityGroup,
      @NonNull View verifyIdentityMenBottomSpacer,
      @NonNull HiyaNextBarWithDot verifyIdentityMenuDeclaration,
      @NonNull TextView verifyIdentityMenuMessage,
      @NonNull HiyaNextBarWithDot verifyIdentityMenuOption1,
      @NonNull HiyaNextBarWithDot verifyIdentityMenuOption2,
      @NonNull View verifyIdentityMenuSeparator, @NonNull TextView verifyIdentityTitle) {
    this.rootView = rootView;
    this.verifyAccountGroup = verifyAccountGroup;
    this.verifyAccountMenuAddress = verifyAccountMenuAddress;
    this.verifyAccountMenuDriverCheckConsent = verifyAccountMenuDriverCheckConsent;
    this.verifyAccountMenuLicenceDetails = verifyAccountMenuLicenceDetails;
    this.verifyAccountMenuMessage = verifyAccountMenuMessage;
    this.verifyAccountMenuPersonalDetails = verifyAccountMenuPersonalDetails;
    this.verifyAccountMenuSeparator = verifyAccountMenuSeparator;
    this.verifyAccountMenuTitle = verifyAccountMenuTitle;
    this.verifyAccountNothingToUpdateMessage = verifyAccountNothingToUpdateMessage;
    this.verifyIdentityGroup = verifyIdentityGroup;
    this.verifyIdentityMenBottomSpacer = verifyIdentityMenBottomSpacer;
    this.verifyIdentityMenuDeclaration = verifyIdentityMenuDeclaration;
    this.verifyIdentityMenuMessage = verifyIdentityMenuMessage;
    this.verifyIdentityMenuOption1 = verifyIdentityMenuOption1;
    this.verifyIdentityMenuOption2 = verifyIdentityMenuOption2;
    this.verifyIdentityMenuSeparator = verifyIdentityMenuSeparator;
    this.verifyIdentityTitle = verifyIdentityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater has no parent to build layout params
   * from, so the root's XML layout attributes are not applied until the caller adds the view to a
   * parent.
   */
  @NonNull
  public static FragmentVerifyAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. With true, inflate would return the parent instead of the new root, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_verify_account_menu, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child ID is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout containing all seventeen IDs, and
   * either returns a fully filled binding or throws.
   */
  @NonNull
  public static FragmentVerifyAccountMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives every failure one exit. Each null check breaks out while id still
    // holds the ID that failed, and only a run with every view found reaches the return inside.
    missingId: {
      // The lookup order decides which ID is reported. If both verify_account_group and
      // verify_identity_title were absent, the message would name verify_account_group, because it
      // is checked first.
      id = R.id.verify_account_group;
      // findChildViewById returns null when no view under rootView has this ID. Its result type is
      // taken from the variable, so a view with this ID but a different class fails with
      // ClassCastException at this assignment.
      Group verifyAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountGroup == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_address;
      HiyaNextBarWithDot verifyAccountMenuAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuAddress == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_driver_check_consent;
      HiyaNextBarWithDot verifyAccountMenuDriverCheckConsent = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuDriverCheckConsent == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_licence_details;
      HiyaNextBarWithDot verifyAccountMenuLicenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuLicenceDetails == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_message;
      TextView verifyAccountMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuMessage == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_personal_details;
      HiyaNextBarWithDot verifyAccountMenuPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuPersonalDetails == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_separator;
      View verifyAccountMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuSeparator == null) {
        break missingId;
      }

      id = R.id.verify_account_menu_title;
      TextView verifyAccountMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountMenuTitle == null) {
        break missingId;
      }

      id = R.id.verify_account_nothing_to_update_message;
      TextView verifyAccountNothingToUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountNothingToUpdateMessage == null) {
        break missingId;
      }

      id = R.id.verify_identity_group;
      Group verifyIdentityGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityGroup == null) {
        break missingId;
      }

      id = R.id.verify_identity_men_bottom_spacer;
      View verifyIdentityMenBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenBottomSpacer == null) {
        break missingId;
      }

      id = R.id.verify_identity_menu_declaration;
      HiyaNextBarWithDot verifyIdentityMenuDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenuDeclaration == null) {
        break missingId;
      }

      id = R.id.verify_identity_menu_message;
      TextView verifyIdentityMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenuMessage == null) {
        break missingId;
      }

      id = R.id.verify_identity_menu_option_1;
      HiyaNextBarWithDot verifyIdentityMenuOption1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenuOption1 == null) {
        break missingId;
      }

      id = R.id.verify_identity_menu_option_2;
      HiyaNextBarWithDot verifyIdentityMenuOption2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenuOption2 == null) {
        break missingId;
      }

      id = R.id.verify_identity_menu_separator;
      View verifyIdentityMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityMenuSeparator == null) {
        break missingId;
      }

      id = R.id.verify_identity_title;
      TextView verifyIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyIdentityTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is where the root's type is checked, after all the child
      // lookups have succeeded.
      return new FragmentVerifyAccountMenuBinding((ConstraintLayout) rootView, verifyAccountGroup,
          verifyAccountMenuAddress, verifyAccountMenuDriverCheckConsent,
          verifyAccountMenuLicenceDetails, verifyAccountMenuMessage, verifyAccountMenuPersonalDetails,
          verifyAccountMenuSeparator, verifyAccountMenuTitle, verifyAccountNothingToUpdateMessage,
          verifyIdentityGroup, verifyIdentityMenBottomSpacer, verifyIdentityMenuDeclaration,
          verifyIdentityMenuMessage, verifyIdentityMenuOption1, verifyIdentityMenuOption2,
          verifyIdentityMenuSeparator, verifyIdentityTitle);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // uk.co.obrinor:id/verify_account_menu_title, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never get a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
