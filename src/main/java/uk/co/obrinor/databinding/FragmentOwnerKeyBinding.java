/*
 * Binds the fragment_owner_key layout to thirteen typed child views under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up every child by id, throws at
 * the first one absent and otherwise constructs the binding, so no instance exists with a field
 * unset. Callers reach the views through the public final fields and the root through getRoot.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOwnerKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back control is an ImageButton, not a MaterialButton like the three action buttons.
   */
  @NonNull
  public final ImageButton ownerKeyBackButton;

  @NonNull
  public final TextView ownerKeyCarOnBookingMessage;

  @NonNull
  public final TextView ownerKeyInternetConnectionWarningMessage;

  /**
   * Lock, unlock and unlock-and-start each pair a MaterialButton with a ProgressBar field named
   * after it with a Loading suffix.
   */
  @NonNull
  public final MaterialButton ownerKeyLockButton;

  @NonNull
  public final ProgressBar ownerKeyLockButtonLoading;

  /**
   * A ConstraintLayout Group: its visibility applies to the views it references in the layout,
   * which this class does not list.
   */
  @NonNull
  public final Group ownerKeyOffBookingGroup;

  @NonNull
  public final ScrollView ownerKeyScrollview;

  @NonNull
  public final TextView ownerKeyTitle;

  /**
   * Held as plain View, so any view class under owner_key_title_end_spacer satisfies its lookup.
   */
  @NonNull
  public final View ownerKeyTitleEndSpacer;

  @NonNull
  public final MaterialButton ownerKeyUnlockAndStartButton;

  @NonNull
  public final ProgressBar ownerKeyUnlockAndStartButtonLoading;

  @NonNull
  public final MaterialButton ownerKeyUnlockButton;

  @NonNull
  public final ProgressBar ownerKeyUnlockButtonLoading;

  /**
   * Private; bind is its only caller and supplies views it has already checked for null.
   */
  private FragmentOwnerKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ownerKeyBackButton, @NonNull TextView ownerKeyCarOnBookingMessage,
      @NonNull TextView ownerKeyInternetConnectionWarningMessage,
      @NonNull MaterialButton ownerKeyLockButton, @NonNull ProgressBar ownerKeyLockButtonLoading,
      @NonNull Group ownerKeyOffBookingGroup, @NonNull ScrollView ownerKeyScrollview,
      @NonNull TextView ownerKeyTitle, @NonNull View ownerKeyTitleEndSpacer,
      @NonNull MaterialButton ownerKeyUnlockAndStartButton,
      @NonNull ProgressBar ownerKeyUnlockAndStartButtonLoading,
      @NonNull MaterialButton ownerKeyUnlockButton,
      @NonNull ProgressBar ownerKeyUnlockButtonLoading) {
    this.rootView = rootView;
    this.ownerKeyBackButton = ownerKeyBackButton;
    this.ownerKeyCarOnBookingMessage = ownerKeyCarOnBookingMessage;
    this.ownerKeyInternetConnectionWarningMessage = ownerKeyInternetConnectionWarningMessage;
    this.ownerKeyLockButton = ownerKeyLockButton;
    this.ownerKeyLockButtonLoading = ownerKeyLockButtonLoading;
    this.ownerKeyOffBookingGroup = ownerKeyOffBookingGroup;
    this.ownerKeyScrollview = ownerKeyScrollview;
    this.ownerKeyTitle = ownerKeyTitle;
    this.ownerKeyTitleEndSpacer = ownerKeyTitleEndSpacer;
    this.ownerKeyUnlockAndStartButton = ownerKeyUnlockAndStartButton;
    this.ownerKeyUnlockAndStartButtonLoading = ownerKeyUnlockAndStartButtonLoading;
    this.ownerKeyUnlockButton = ownerKeyUnlockButton;
    this.ownerKeyUnlockButtonLoading = ownerKeyUnlockButtonLoading;
  }

  /**
   * Returns the root typed as ConstraintLayout, the same object that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so XML layout_ attributes on the root yield no layout params, and the view
   * is not attached.
   */
  @NonNull
  public static FragmentOwnerKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_owner_key, parent, false);
    // A true value with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, which fixes the id reported when more than one
   * is absent.
   */
  @NonNull
  public static FragmentOwnerKeyBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // A break leaves the block with id still holding the id that failed, which the throw below
    // reports.
    missingId: {
      id = R.id.owner_key_back_button;
      // findChildViewById looks only below the root. A root that is not a ViewGroup therefore
      // fails this first lookup, and owner_key_back_button is reported.
      ImageButton ownerKeyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyBackButton == null) {
        break missingId;
      }

      id = R.id.owner_key_car_on_booking_message;
      TextView ownerKeyCarOnBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyCarOnBookingMessage == null) {
        break missingId;
      }

      id = R.id.owner_key_internet_connection_warning_message;
      TextView ownerKeyInternetConnectionWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyInternetConnectionWarningMessage == null) {
        break missingId;
      }

      id = R.id.owner_key_lock_button;
      MaterialButton ownerKeyLockButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyLockButton == null) {
        break missingId;
      }

      id = R.id.owner_key_lock_button_loading;
      ProgressBar ownerKeyLockButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyLockButtonLoading == null) {
        break missingId;
      }

      id = R.id.owner_key_off_booking_group;
      Group ownerKeyOffBookingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyOffBookingGroup == null) {
        break missingId;
      }

      id = R.id.owner_key_scrollview;
      ScrollView ownerKeyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyScrollview == null) {
        break missingId;
      }

      id = R.id.owner_key_title;
      TextView ownerKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyTitle == null) {
        break missingId;
      }

      id = R.id.owner_key_title_end_spacer;
      View ownerKeyTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyTitleEndSpacer == null) {
        break missingId;
      }

      id = R.id.owner_key_unlock_and_start_button;
      MaterialButton ownerKeyUnlockAndStartButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyUnlockAndStartButton == null) {
        break missingId;
      }

      id = R.id.owner_key_unlock_and_start_button_loading;
      // A view of another class under this id fails the cast on assignment with
      // ClassCastException, rather than breaking to the missing-view message.
      ProgressBar ownerKeyUnlockAndStartButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyUnlockAndStartButtonLoading == null) {
        break missingId;
      }

      id = R.id.owner_key_unlock_button;
      MaterialButton ownerKeyUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyUnlockButton == null) {
        break missingId;
      }

      id = R.id.owner_key_unlock_button_loading;
      ProgressBar ownerKeyUnlockButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerKeyUnlockButtonLoading == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The ConstraintLayout cast runs last, so a
      // root of another class throws ClassCastException here.
      return new FragmentOwnerKeyBinding((ConstraintLayout) rootView, ownerKeyBackButton,
          ownerKeyCarOnBookingMessage, ownerKeyInternetConnectionWarningMessage,
          ownerKeyLockButton, ownerKeyLockButtonLoading, ownerKeyOffBookingGroup, ownerKeyScrollview,
          ownerKeyTitle, ownerKeyTitleEndSpacer, ownerKeyUnlockAndStartButton,
          ownerKeyUnlockAndStartButtonLoading, ownerKeyUnlockButton, ownerKeyUnlockButtonLoading);
    }
    // Reached only through a break; getResourceName turns the id into a package:id/entry name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
