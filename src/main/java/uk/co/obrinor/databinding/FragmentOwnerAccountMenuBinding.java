/*
 * Binds the fourteen required child views of the fragment_owner_account_menu layout to typed,
 * final fields, with the root held as a ConstraintLayout. The inflate overloads produce the view
 * tree and pass its root to bind. bind looks up each ID and calls the private constructor only
 * once every lookup has returned a view. A missing ID stops construction and raises a
 * NullPointerException carrying that view's resource name, so a built binding never holds a null
 * field.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaNextBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Six of the fields share the HiyaNextBar type, so swapping two of their IDs in the layout still
 * passes bind and silently changes which bar each field refers to.
 */
public final class FragmentOwnerAccountMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ownerAccountMenuAppVersion;

  @NonNull
  public final HiyaNextBar ownerAccountMenuHelp;

  @NonNull
  public final HiyaNextBar ownerAccountMenuLogOut;

  @NonNull
  public final TextView ownerAccountMenuOwnerName;

  @NonNull
  public final TextView ownerAccountMenuOwnerStatus;

  @NonNull
  public final HiyaNextBar ownerAccountMenuPayments;

  @NonNull
  public final CircleImageView ownerAccountMenuProfileImage;

  @NonNull
  public final HiyaNextBar ownerAccountMenuReferrals;

  /**
   * Declared as plain View, so any view class with this ID is accepted without a cast.
   */
  @NonNull
  public final View ownerAccountMenuSeparator;

  @NonNull
  public final HiyaNextBar ownerAccountMenuSettings;

  @NonNull
  public final ImageView ownerAccountMenuStatusIcon;

  @NonNull
  public final HiyaNextBar ownerAccountMenuSwitchToDriver;

  @NonNull
  public final TextView ownerAccountMenuTitle;

  @NonNull
  public final TextView ownerAccountMenuWarning;

  /**
   * Only bind calls this constructor, and its parameter order mirrors the argument list in bind.
   * Since several neighbouring parameters share a type, a reordering would compile yet bind the
   * wrong views.
   */
  private FragmentOwnerAccountMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ownerAccountMenuAppVersion, @NonNull HiyaNextBar ownerAccountMenuHelp,
      @NonNull HiyaNextBar ownerAccountMenuLogOut, @NonNull TextView ownerAccountMenuOwnerName,
      @NonNull TextView ownerAccountMenuOwnerStatus, @NonNull HiyaNextBar ownerAccountMenuPayments,
      @NonNull CircleImageView ownerAccountMenuProfileImage,
      @NonNull HiyaNextBar ownerAccountMenuReferrals, @NonNull View ownerAccountMenuSeparator,
      @NonNull HiyaNextBar ownerAccountMenuSettings, @NonNull ImageView ownerAccountMenuStatusIcon,
      @NonNull HiyaNextBar ownerAccountMenuSwitchToDriver, @NonNull TextView ownerAccountMenuTitle,
      @NonNull TextView ownerAccountMenuWarning) {
    this.rootView = rootView;
    this.ownerAccountMenuAppVersion = ownerAccountMenuAppVersion;
    this.ownerAccountMenuHelp = ownerAccountMenuHelp;
    this.ownerAccountMenuLogOut = ownerAccountMenuLogOut;
    this.ownerAccountMenuOwnerName = ownerAccountMenuOwnerName;
    this.ownerAccountMenuOwnerStatus = ownerAccountMenuOwnerStatus;
    this.ownerAccountMenuPayments = ownerAccountMenuPayments;
    this.ownerAccountMenuProfileImage = ownerAccountMenuProfileImage;
    this.ownerAccountMenuReferrals = ownerAccountMenuReferrals;
    this.ownerAccountMenuSeparator = ownerAccountMenuSeparator;
    this.ownerAccountMenuSettings = ownerAccountMenuSettings;
    this.ownerAccountMenuStatusIcon = ownerAccountMenuStatusIcon;
    this.ownerAccountMenuSwitchToDriver = ownerAccountMenuSwitchToDriver;
    this.ownerAccountMenuTitle = ownerAccountMenuTitle;
    this.ownerAccountMenuWarning = ownerAccountMenuWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOwnerAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false here and done manually below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_owner_account_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * A view of the wrong class under a listed ID fails its cast with ClassCastException before the
   * missing-ID path is reached.
   */
  @NonNull
  public static FragmentOwnerAccountMenuBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the return and lands on the error code, where the id
    // variable names the lookup that failed.
    missingId: {
      id = R.id.owner_account_menu_app_version;
      TextView ownerAccountMenuAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuAppVersion == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_help;
      HiyaNextBar ownerAccountMenuHelp = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuHelp == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_log_out;
      HiyaNextBar ownerAccountMenuLogOut = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuLogOut == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_owner_name;
      TextView ownerAccountMenuOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuOwnerName == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_owner_status;
      TextView ownerAccountMenuOwnerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuOwnerStatus == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_payments;
      HiyaNextBar ownerAccountMenuPayments = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuPayments == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_profile_image;
      CircleImageView ownerAccountMenuProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuProfileImage == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_referrals;
      HiyaNextBar ownerAccountMenuReferrals = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuReferrals == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_separator;
      // No cast is applied here, matching the field's View type.
      View ownerAccountMenuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuSeparator == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_settings;
      HiyaNextBar ownerAccountMenuSettings = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuSettings == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_status_icon;
      ImageView ownerAccountMenuStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuStatusIcon == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_switch_to_driver;
      HiyaNextBar ownerAccountMenuSwitchToDriver = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuSwitchToDriver == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_title;
      TextView ownerAccountMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuTitle == null) {
        break missingId;
      }

      id = R.id.owner_account_menu_warning;
      TextView ownerAccountMenuWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerAccountMenuWarning == null) {
        break missingId;
      }

      // Reachable only after all fourteen checks pass; casting the root assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentOwnerAccountMenuBinding((ConstraintLayout) rootView,
          ownerAccountMenuAppVersion, ownerAccountMenuHelp, ownerAccountMenuLogOut,
          ownerAccountMenuOwnerName, ownerAccountMenuOwnerStatus, ownerAccountMenuPayments,
          ownerAccountMenuProfileImage, ownerAccountMenuReferrals, ownerAccountMenuSeparator,
          ownerAccountMenuSettings, ownerAccountMenuStatusIcon, ownerAccountMenuSwitchToDriver,
          ownerAccountMenuTitle, ownerAccountMenuWarning);
    }
    // Converts the failing ID to its package:id/entry name, for example one ending in
    // id/owner_account_menu_warning when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
