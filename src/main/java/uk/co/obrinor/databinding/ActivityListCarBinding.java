/*
 * Binds the activity_list_car layout, a ConstraintLayout root, to final fields for its toolbar,
 * its primary, secondary and save-and-exit buttons, its loading bar, progress view, barrier and a
 * FragmentContainerView. The inflate overloads produce the root view and pass it to bind. bind
 * looks up eight children by id in a fixed order and throws with the first missing id's resource
 * name. Only when all are found does it construct the binding, whose fields never change
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class ActivityListCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton listCarActivityPrimaryButton;

  @NonNull
  public final Button listCarActivitySecondaryButton;

  @NonNull
  public final HiyaLoadingBar listCarLoading;

  /**
   * A FragmentContainerView hosts fragments; the binding holds only the container, so the fragment
   * inside must be reached through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView listCarNavHostFragment;

  @NonNull
  public final View listCarProgress;

  /**
   * A Barrier aligns to the views it references and draws nothing, yet it is bound like any child.
   */
  @NonNull
  public final Barrier listCarProgressToolbarBarrier;

  @NonNull
  public final Button listCarSaveAndExitButton;

  @NonNull
  public final Toolbar listCarToolbar;

  private ActivityListCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton listCarActivityPrimaryButton,
      @NonNull Button listCarActivitySecondaryButton, @NonNull HiyaLoadingBar listCarLoading,
      @NonNull FragmentContainerView listCarNavHostFragment, @NonNull View listCarProgress,
      @NonNull Barrier listCarProgressToolbarBarrier, @NonNull Button listCarSaveAndExitButton,
      @NonNull Toolbar listCarToolbar) {
    this.rootView = rootView;
    this.listCarActivityPrimaryButton = listCarActivityPrimaryButton;
    this.listCarActivitySecondaryButton = listCarActivitySecondaryButton;
    this.listCarLoading = listCarLoading;
    this.listCarNavHostFragment = listCarNavHostFragment;
    this.listCarProgress = listCarProgress;
    this.listCarProgressToolbarBarrier = listCarProgressToolbarBarrier;
    this.listCarSaveAndExitButton = listCarSaveAndExitButton;
    this.listCarToolbar = listCarToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView, so a parent must be supplied
   * whenever attaching is requested.
   */
  @NonNull
  public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root is the inflated layout, which bind needs as its search
    // root.
    View root = inflater.inflate(R.layout.activity_list_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListCarBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so a break reports exactly the view that was not
    // found.
    int id;
    // Each of the eight lookups breaks out on null; if only listCarToolbar is missing, the seven
    // before it pass, the last breaks, and id still holds R.id.listCarToolbar.
    missingId: {
      id = R.id.listCarActivityPrimaryButton;
      MaterialButton listCarActivityPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (listCarActivityPrimaryButton == null) {
        break missingId;
      }

      id = R.id.listCarActivitySecondaryButton;
      Button listCarActivitySecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (listCarActivitySecondaryButton == null) {
        break missingId;
      }

      id = R.id.listCarLoading;
      HiyaLoadingBar listCarLoading = ViewBindings.findChildViewById(rootView, id);
      if (listCarLoading == null) {
        break missingId;
      }

      id = R.id.listCarNavHostFragment;
      FragmentContainerView listCarNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (listCarNavHostFragment == null) {
        break missingId;
      }

      id = R.id.listCarProgress;
      View listCarProgress = ViewBindings.findChildViewById(rootView, id);
      if (listCarProgress == null) {
        break missingId;
      }

      id = R.id.listCarProgressToolbarBarrier;
      Barrier listCarProgressToolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listCarProgressToolbarBarrier == null) {
        break missingId;
      }

      id = R.id.listCarSaveAndExitButton;
      Button listCarSaveAndExitButton = ViewBindings.findChildViewById(rootView, id);
      if (listCarSaveAndExitButton == null) {
        break missingId;
      }

      id = R.id.listCarToolbar;
      Toolbar listCarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listCarToolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityListCarBinding((ConstraintLayout) rootView, listCarActivityPrimaryButton,
          listCarActivitySecondaryButton, listCarLoading, listCarNavHostFragment, listCarProgress,
          listCarProgressToolbarBarrier, listCarSaveAndExitButton, listCarToolbar);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
