/*
 * Gives typed, ready-found references to the views of the account settings menu layout. An
 * instance comes either from inflate, which builds the tree from
 * R.layout.fragment_account_settings_menu and passes its root to bind, or from bind on a tree that
 * is already inflated. bind finds the seven required descendants and hands them, with the root, to
 * the private constructor. All fields are final, so a binding stays tied to the one tree it was
 * built from, and getRoot gives that tree's top view to whatever displays it.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaNextBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountSettingsMenuBinding implements ViewBinding {
  /**
   * The same object bind received; because of the cast in bind, a layout whose root is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaNextBar accountSettingsMenuAddress;

  @NonNull
  public final HiyaNextBar accountSettingsMenuLicenceDetails;

  @NonNull
  public final HiyaNextBar accountSettingsMenuNotification;

  @NonNull
  public final HiyaNextBar accountSettingsMenuPersonalDetails;

  @NonNull
  public final HiyaNextBar accountSettingsMenuReviews;

  @NonNull
  public final View accountSettingsMenuSeparator;

  @NonNull
  public final TextView accountSettingsMenuTitle;

  private FragmentAccountSettingsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaNextBar accountSettingsMenuAddress,
      @NonNull HiyaNextBar accountSettingsMenuLicenceDetails,
      @NonNull HiyaNextBar accountSettingsMenuNotification,
      @NonNull HiyaNextBar accountSettingsMenuPersonalDetails,
      @NonNull HiyaNextBar accountSettingsMenuReviews, @NonNull View accountSettingsMenuSeparator,
      @NonNull TextView accountSettingsMenuTitle) {
    this.rootView = rootView;
    this.accountSettingsMenuAddress = accountSettingsMenuAddress;
    this.accountSettingsMenuLicenceDetails = accountSettingsMenuLicenceDetails;
    this.accountSettingsMenuNotification = accountSettingsMenuNotification;
    this.accountSettingsMenuPersonalDetails = accountSettingsMenuPersonalDetails;
    this.accountSettingsMenuReviews = accountSettingsMenuReviews;
    this.accountSettingsMenuSeparator = accountSettingsMenuSeparator;
    this.accountSettingsMenuTitle = accountSettingsMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters from the root's layout_
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent rather than the layout root. The root is
    // therefore inflated detached and added afterwards, so bind always gets the layout itself.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this labelled block with id still holding the ID just tried. For
    // example, if the address bar is found but the licence details bar is not, the message names
    // account_settings_menu_licence_details, and the notification, personal details, reviews,
    // separator and title lookups never run.
    missingId: {
      id = R.id.account_settings_menu_address;
      // Only descendants of rootView are searched, and a root that is not a ViewGroup finds
      // nothing. A view under this ID that is of another class fails at the cast with
      // ClassCastException instead.
      HiyaNextBar accountSettingsMenuAddress = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuAddress == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_licence_details;
      HiyaNextBar accountSettingsMenuLicenceDetails = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuLicenceDetails == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_notification;
      HiyaNextBar accountSettingsMenuNotification = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuNotification == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_personal_details;
      HiyaNextBar accountSettingsMenuPersonalDetails = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuPersonalDetails == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_reviews;
      HiyaNextBar accountSettingsMenuReviews = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuReviews == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_separator;
      View accountSettingsMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuSeparator == null) {
        break missingId;
      }

      id = R.id.account_settings_menu_title;
      TextView accountSettingsMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsMenuTitle == null) {
        break missingId;
      }

      return new FragmentAccountSettingsMenuBinding((ConstraintLayout) rootView,
          accountSettingsMenuAddress, accountSettingsMenuLicenceDetails,
          accountSettingsMenuNotification, accountSettingsMenuPersonalDetails,
          accountSettingsMenuReviews, accountSettingsMenuSeparator, accountSettingsMenuTitle);
    }
    // Reached only through a break. Throwing instead of returning null means callers never hold a
    // binding with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
