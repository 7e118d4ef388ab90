/*
 * Gives typed access to the eight required views of the activity_user_verification layout, among
 * them a ProgressBar tied to the primary button. Either inflate overload creates the layout and
 * passes its root to bind. bind searches for each child in turn and throws on the first absent id.
 * When every child is present it builds a holder whose fields never change and whose getRoot
 * returns the ConstraintLayout root.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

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

public final class ActivityUserVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The cast in bind requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar userVerificationLoading;

  @NonNull
  public final FragmentContainerView userVerificationNavHostFragment;

  @NonNull
  public final MaterialButton userVerificationPrimaryButton;

  /**
   * A second view next to the primary button, found by its own id. It must exist in the layout,
   * like every other field here.
   */
  @NonNull
  public final ProgressBar userVerificationPrimaryButtonLoading;

  @NonNull
  public final View userVerificationProgress;

  /**
   * A ConstraintLayout Barrier, which is a View subclass, so the same child lookup finds it.
   */
  @NonNull
  public final Barrier userVerificationProgressToolbarBarrier;

  @NonNull
  public final Button userVerificationSecondaryButton;

  @NonNull
  public final Toolbar userVerificationToolbar;

  /**
   * Private constructor. bind passes in only views that have all been found, so callers get either
   * a complete binding or an exception.
   */
  private ActivityUserVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar userVerificationLoading,
      @NonNull FragmentContainerView userVerificationNavHostFragment,
      @NonNull MaterialButton userVerificationPrimaryButton,
      @NonNull ProgressBar userVerificationPrimaryButtonLoading,
      @NonNull View userVerificationProgress,
      @NonNull Barrier userVerificationProgressToolbarBarrier,
      @NonNull Button userVerificationSecondaryButton, @NonNull Toolbar userVerificationToolbar) {
    this.rootView = rootView;
    this.userVerificationLoading = userVerificationLoading;
    this.userVerificationNavHostFragment = userVerificationNavHostFragment;
    this.userVerificationPrimaryButton = userVerificationPrimaryButton;
    this.userVerificationPrimaryButtonLoading = userVerificationPrimaryButtonLoading;
    this.userVerificationProgress = userVerificationProgress;
    this.userVerificationProgressToolbarBarrier = userVerificationProgressToolbarBarrier;
    this.userVerificationSecondaryButton = userVerificationSecondaryButton;
    this.userVerificationToolbar = userVerificationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. The optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.activity_user_verification, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVerificationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id is reassigned before each search, so on break it names the view that failed. For example,
    // if only user_verification_primary_button_loading is absent, the first three lookups succeed,
    // the fourth breaks, and that id goes into the message.
    missingId: {
      id = R.id.user_verification_loading;
      HiyaLoadingBar userVerificationLoading = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationLoading == null) {
        break missingId;
      }

      id = R.id.user_verification_nav_host_fragment;
      FragmentContainerView userVerificationNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationNavHostFragment == null) {
        break missingId;
      }

      id = R.id.user_verification_primary_button;
      MaterialButton userVerificationPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationPrimaryButton == null) {
        break missingId;
      }

      id = R.id.user_verification_primary_button_loading;
      ProgressBar userVerificationPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.user_verification_progress;
      View userVerificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationProgress == null) {
        break missingId;
      }

      id = R.id.user_verification_progress_toolbar_barrier;
      Barrier userVerificationProgressToolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationProgressToolbarBarrier == null) {
        break missingId;
      }

      id = R.id.user_verification_secondary_button;
      Button userVerificationSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationSecondaryButton == null) {
        break missingId;
      }

      id = R.id.user_verification_toolbar;
      Toolbar userVerificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationToolbar == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every argument here is non-null.
      return new ActivityUserVerificationBinding((ConstraintLayout) rootView, userVerificationLoading,
          userVerificationNavHostFragment, userVerificationPrimaryButton,
          userVerificationPrimaryButtonLoading, userVerificationProgress,
          userVerificationProgressToolbarBarrier, userVerificationSecondaryButton,
          userVerificationToolbar);
    }
    // Resolves the id number to its resource name for a readable error message. The exception type
    // is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
