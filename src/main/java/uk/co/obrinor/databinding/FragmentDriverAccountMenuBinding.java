/*
 * Links each view of the driver account menu layout to a typed field. inflate always inflates
 * detached, adds the root to the parent by hand when attachToParent is true, and then calls bind.
 * bind fetches twelve required children by id, in the same order as the fields. Any missing view
 * ends the fetch through a labelled break, and the method then throws with the resource name of
 * the id that failed. Callers therefore get either a fully filled binding or an exception, never a
 * partial one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.ui.includes.HiyaNextBar;
import uk.co.obrinor.ui.includes.HiyaNextBarWithDot;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_driver_account_menu: the driver's account menu: profile header, status, warning, credits, the menu rows and the app version.
 */
public final class FragmentDriverAccountMenuBinding implements ViewBinding {
  /**
   * The cast in bind fixes the root type: the layout's root must be a LinearLayout, otherwise bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView driverAccountMenuProfileImage;

  @NonNull
  public final TextView driverAccountMenuDriverName;

  @NonNull
  public final ImageView driverAccountMenuStatusIcon;

  @NonNull
  public final TextView driverAccountMenuDriverStatus;

  @NonNull
  public final TextView driverAccountMenuWarning;

  @NonNull
  public final TextView driverAccountAvailableCredits;

  /**
   * The verify-account row is the only row bound as HiyaNextBarWithDot. The other four rows are
   * HiyaNextBar, so a layout change to either type must match here.
   */
  @NonNull
  public final HiyaNextBarWithDot driverAccountMenuVerifyAccount;

  @NonNull
  public final HiyaNextBar driverAccountMenuSettings;

  @NonNull
  public final HiyaNextBar driverAccountMenuSwitchToOwner;

  @NonNull
  public final HiyaNextBar driverAccountMenuReferrals;

  @NonNull
  public final HiyaNextBar driverAccountMenuLogOut;

  @NonNull
  public final TextView driverAccountMenuAppVersion;

  /**
   * Private; bind is the only caller, and only once all twelve views are found.
   */
  private FragmentDriverAccountMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView driverAccountMenuProfileImage,
      @NonNull TextView driverAccountMenuDriverName,
      @NonNull ImageView driverAccountMenuStatusIcon,
      @NonNull TextView driverAccountMenuDriverStatus,
      @NonNull TextView driverAccountMenuWarning,
      @NonNull TextView driverAccountAvailableCredits,
      @NonNull HiyaNextBarWithDot driverAccountMenuVerifyAccount,
      @NonNull HiyaNextBar driverAccountMenuSettings,
      @NonNull HiyaNextBar driverAccountMenuSwitchToOwner,
      @NonNull HiyaNextBar driverAccountMenuReferrals,
      @NonNull HiyaNextBar driverAccountMenuLogOut,
      @NonNull TextView driverAccountMenuAppVersion) {
    this.rootView = rootView;
    this.driverAccountMenuProfileImage = driverAccountMenuProfileImage;
    this.driverAccountMenuDriverName = driverAccountMenuDriverName;
    this.driverAccountMenuStatusIcon = driverAccountMenuStatusIcon;
    this.driverAccountMenuDriverStatus = driverAccountMenuDriverStatus;
    this.driverAccountMenuWarning = driverAccountMenuWarning;
    this.driverAccountAvailableCredits = driverAccountAvailableCredits;
    this.driverAccountMenuVerifyAccount = driverAccountMenuVerifyAccount;
    this.driverAccountMenuSettings = driverAccountMenuSettings;
    this.driverAccountMenuSwitchToOwner = driverAccountMenuSwitchToOwner;
    this.driverAccountMenuReferrals = driverAccountMenuReferrals;
    this.driverAccountMenuLogOut = driverAccountMenuLogOut;
    this.driverAccountMenuAppVersion = driverAccountMenuAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so inflate returns the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_driver_account_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attaching, so an attached and a detached root are searched alike.
    return bind(root);
  }

  @NonNull
  public static FragmentDriverAccountMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    // Every null check leaves this block early, going straight to the throw after it.
    missingId: {
      // Order matters only for the message: if both the status icon and the log-out row were
      // missing, the error would name driverAccountMenuStatusIcon, since it is tried first.
      id = R.id.driverAccountMenuProfileImage;
      ImageView driverAccountMenuProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuProfileImage == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuDriverName;
      TextView driverAccountMenuDriverName = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuDriverName == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuStatusIcon;
      ImageView driverAccountMenuStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuStatusIcon == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuDriverStatus;
      TextView driverAccountMenuDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuDriverStatus == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuWarning;
      TextView driverAccountMenuWarning = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuWarning == null) {
        break missingId;
      }

      id = R.id.driverAccountAvailableCredits;
      TextView driverAccountAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountAvailableCredits == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuVerifyAccount;
      // The lookup is generic, so the type comes from this variable. A view with this id of
      // another class causes ClassCastException, not the missing-view error.
      HiyaNextBarWithDot driverAccountMenuVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuVerifyAccount == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuSettings;
      HiyaNextBar driverAccountMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuSettings == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuSwitchToOwner;
      HiyaNextBar driverAccountMenuSwitchToOwner = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuSwitchToOwner == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuReferrals;
      HiyaNextBar driverAccountMenuReferrals = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuReferrals == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuLogOut;
      HiyaNextBar driverAccountMenuLogOut = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuLogOut == null) {
        break missingId;
      }

      id = R.id.driverAccountMenuAppVersion;
      // The app version text is the last lookup; a null here still gives the same missing-view
      // exception.
      TextView driverAccountMenuAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuAppVersion == null) {
        break missingId;
      }

      // Only reached when all twelve child views exist.
      return new FragmentDriverAccountMenuBinding((LinearLayout) rootView, driverAccountMenuProfileImage, driverAccountMenuDriverName, driverAccountMenuStatusIcon, driverAccountMenuDriverStatus, driverAccountMenuWarning, driverAccountAvailableCredits, driverAccountMenuVerifyAccount, driverAccountMenuSettings, driverAccountMenuSwitchToOwner, driverAccountMenuReferrals, driverAccountMenuLogOut, driverAccountMenuAppVersion);
    }
    // Looks up the readable name of the failed id. It throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with the resource name added to
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
