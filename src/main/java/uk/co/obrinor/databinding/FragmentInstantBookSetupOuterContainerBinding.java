/*
 * Holds typed references to the views of the fragment_instant_book_setup_outer_container layout: a
 * FragmentContainerView, a title with an end spacer, a back button, and a primary button with a
 * ProgressBar, all inside a ConstraintLayout root. The two inflate overloads inflate the layout
 * and hand its root to bind. bind resolves six children by ID in a fixed order and only then calls
 * the private constructor. The root view fills two roles, as getRoot() and as the
 * instantBookOuterLayoutContainer field. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstantBookSetupOuterContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar instantBookContainerSetupPrimaryButtonLoading;

  @NonNull
  public final FragmentContainerView instantBookOuterContainerRootView;

  @NonNull
  public final View instantBookOuterContainerTitleEndSpacer;

  /**
   * Refers to the same object as rootView, not to a child; bind assigns it by casting the root
   * rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout instantBookOuterLayoutContainer;

  @NonNull
  public final MaterialButton instantBookSetupContainerPrimaryButton;

  @NonNull
  public final ImageButton instantBookSetupOuterContainerBackButton;

  @NonNull
  public final TextView instantBookSetupOuterContainerTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private FragmentInstantBookSetupOuterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar instantBookContainerSetupPrimaryButtonLoading,
      @NonNull FragmentContainerView instantBookOuterContainerRootView,
      @NonNull View instantBookOuterContainerTitleEndSpacer,
      @NonNull ConstraintLayout instantBookOuterLayoutContainer,
      @NonNull MaterialButton instantBookSetupContainerPrimaryButton,
      @NonNull ImageButton instantBookSetupOuterContainerBackButton,
      @NonNull TextView instantBookSetupOuterContainerTitle) {
    this.rootView = rootView;
    this.instantBookContainerSetupPrimaryButtonLoading = instantBookContainerSetupPrimaryButtonLoading;
    this.instantBookOuterContainerRootView = instantBookOuterContainerRootView;
    this.instantBookOuterContainerTitleEndSpacer = instantBookOuterContainerTitleEndSpacer;
    this.instantBookOuterLayoutContainer = instantBookOuterLayoutContainer;
    this.instantBookSetupContainerPrimaryButton = instantBookSetupContainerPrimaryButton;
    this.instantBookSetupOuterContainerBackButton = instantBookSetupOuterContainerBackButton;
    this.instantBookSetupOuterContainerTitle = instantBookSetupOuterContainerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantBookSetupOuterContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; the caller must add it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantBookSetupOuterContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to give the root matching layout params; attachToRoot stays
    // false, so the addView below is the single point where the root is attached.
    View root = inflater.inflate(R.layout.fragment_instant_book_setup_outer_container, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookSetupOuterContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.instantBookContainerSetupPrimaryButtonLoading;
      ProgressBar instantBookContainerSetupPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (instantBookContainerSetupPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.instantBookOuterContainerRootView;
      // The assignment casts the found view to FragmentContainerView, so a view of another type
      // under this ID throws ClassCastException rather than reaching the missing-ID path.
      FragmentContainerView instantBookOuterContainerRootView = ViewBindings.findChildViewById(rootView, id);
      if (instantBookOuterContainerRootView == null) {
        break missingId;
      }

      id = R.id.instantBookOuterContainerTitleEndSpacer;
      // Declared as plain View, so a widget of any type with this ID is accepted.
      View instantBookOuterContainerTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (instantBookOuterContainerTitleEndSpacer == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the spacer's ID and no null check is needed. If the
      // root is not a ConstraintLayout, the cast throws ClassCastException before the remaining
      // children are checked.
      ConstraintLayout instantBookOuterLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.instantBookSetupContainerPrimaryButton;
      MaterialButton instantBookSetupContainerPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupContainerPrimaryButton == null) {
        break missingId;
      }

      id = R.id.instantBookSetupOuterContainerBackButton;
      ImageButton instantBookSetupOuterContainerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupOuterContainerBackButton == null) {
        break missingId;
      }

      id = R.id.instantBookSetupOuterContainerTitle;
      TextView instantBookSetupOuterContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupOuterContainerTitle == null) {
        break missingId;
      }

      // This repeats the cast from the earlier line, so it cannot fail at this point.
      return new FragmentInstantBookSetupOuterContainerBinding((ConstraintLayout) rootView,
          instantBookContainerSetupPrimaryButtonLoading, instantBookOuterContainerRootView,
          instantBookOuterContainerTitleEndSpacer, instantBookOuterLayoutContainer,
          instantBookSetupContainerPrimaryButton, instantBookSetupOuterContainerBackButton,
          instantBookSetupOuterContainerTitle);
    }
    // For example, if the back button and the title are both missing, id was last set to the back
    // button's ID, so only that name, in package:id/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
