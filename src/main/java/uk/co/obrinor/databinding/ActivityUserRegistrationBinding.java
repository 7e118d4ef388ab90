/*
 * Gives typed access to the seven required views of the activity_user_registration layout. inflate
 * builds the layout and bind resolves each child by id in a fixed order. bind fails with a
 * NullPointerException naming the first id it cannot find, and otherwise wraps the views in an
 * immutable holder whose root is a ConstraintLayout.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserRegistrationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ConstraintLayout, so it needs a view of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar userRegistrationLoading;

  /**
   * Holds the container that the activity's fragments are placed in. It is looked up by id like
   * any other child view.
   */
  @NonNull
  public final FragmentContainerView userRegistrationNavHostFragment;

  @NonNull
  public final MaterialButton userRegistrationPrimaryButton;

  @NonNull
  public final View userRegistrationProgress;

  /**
   * Barrier is a ConstraintLayout helper but is still a View, so it is found and kept the same way
   * as the visible widgets.
   */
  @NonNull
  public final Barrier userRegistrationProgressToolbarBarrier;

  @NonNull
  public final Button userRegistrationSecondaryButton;

  @NonNull
  public final Toolbar userRegistrationToolbar;

  /**
   * Only bind calls this, and only once all seven lookups have succeeded, so no field is ever
   * null.
   */
  private ActivityUserRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar userRegistrationLoading,
      @NonNull FragmentContainerView userRegistrationNavHostFragment,
      @NonNull MaterialButton userRegistrationPrimaryButton, @NonNull View userRegistrationProgress,
      @NonNull Barrier userRegistrationProgressToolbarBarrier,
      @NonNull Button userRegistrationSecondaryButton, @NonNull Toolbar userRegistrationToolbar) {
    this.rootView = rootView;
    this.userRegistrationLoading = userRegistrationLoading;
    this.userRegistrationNavHostFragment = userRegistrationNavHostFragment;
    this.userRegistrationPrimaryButton = userRegistrationPrimaryButton;
    this.userRegistrationProgress = userRegistrationProgress;
    this.userRegistrationProgressToolbarBarrier = userRegistrationProgressToolbarBarrier;
    this.userRegistrationSecondaryButton = userRegistrationSecondaryButton;
    this.userRegistrationToolbar = userRegistrationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not the parent. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_registration, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegistrationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.user_registration_loading;
      HiyaLoadingBar userRegistrationLoading = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationLoading == null) {
        break missingId;
      }

      id = R.id.user_registration_nav_host_fragment;
      FragmentContainerView userRegistrationNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationNavHostFragment == null) {
        break missingId;
      }

      id = R.id.user_registration_primary_button;
      MaterialButton userRegistrationPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationPrimaryButton == null) {
        break missingId;
      }

      // If both this view and the toolbar are missing, the block exits here, so the message names
      // user_registration_progress and never reaches the toolbar.
      id = R.id.user_registration_progress;
      View userRegistrationProgress = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationProgress == null) {
        break missingId;
      }

      id = R.id.user_registration_progress_toolbar_barrier;
      Barrier userRegistrationProgressToolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationProgressToolbarBarrier == null) {
        break missingId;
      }

      id = R.id.user_registration_secondary_button;
      Button userRegistrationSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationSecondaryButton == null) {
        break missingId;
      }

      id = R.id.user_registration_toolbar;
      Toolbar userRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userRegistrationToolbar == null) {
        break missingId;
      }

      // This point is reached only when every lookup above found its view.
      return new ActivityUserRegistrationBinding((ConstraintLayout) rootView, userRegistrationLoading,
          userRegistrationNavHostFragment, userRegistrationPrimaryButton, userRegistrationProgress,
          userRegistrationProgressToolbarBarrier, userRegistrationSecondaryButton,
          userRegistrationToolbar);
    }
    // The numeric id is converted to its resource name so the exception reads by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
