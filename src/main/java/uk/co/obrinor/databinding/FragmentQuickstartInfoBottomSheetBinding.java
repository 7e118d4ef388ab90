/*
 * Binds the views of the quickstart info bottom-sheet layout, whose root is a NestedScrollView, to
 * final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds six children by ID in a fixed order, then either returns an instance with every field set
 * or throws, naming the first ID that is absent. Two of the bound views are ConstraintLayout
 * helpers, a Barrier and a Group; since they are Views as well, the same ID lookup finds them as
 * it finds the visible widgets.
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

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root type differs from a ConstraintLayout root, so getRoot and the cast in bind both use
 * NestedScrollView.
 */
public final class FragmentQuickstartInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier bottomSheetButtonBarrier;

  @NonNull
  public final ProgressBar bottomSheetLoading;

  @NonNull
  public final MaterialButton bottomSheetPrimaryButton;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout, so changing this one field can show or hide several views at once.
   */
  @NonNull
  public final Group bottomSheetResultGroup;

  @NonNull
  public final ImageView bottomSheetResultIcon;

  @NonNull
  public final TextView bottomSheetResultMessage;

  private FragmentQuickstartInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier bottomSheetButtonBarrier, @NonNull ProgressBar bottomSheetLoading,
      @NonNull MaterialButton bottomSheetPrimaryButton, @NonNull Group bottomSheetResultGroup,
      @NonNull ImageView bottomSheetResultIcon, @NonNull TextView bottomSheetResultMessage) {
    this.rootView = rootView;
    this.bottomSheetButtonBarrier = bottomSheetButtonBarrier;
    this.bottomSheetLoading = bottomSheetLoading;
    this.bottomSheetPrimaryButton = bottomSheetPrimaryButton;
    this.bottomSheetResultGroup = bottomSheetResultGroup;
    this.bottomSheetResultIcon = bottomSheetResultIcon;
    this.bottomSheetResultMessage = bottomSheetResultMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root stays the inflated view. When
    // attaching, parent must be non-null and gets the view before bind runs, even if bind later
    // throws.
    View root = inflater.inflate(R.layout.fragment_quickstart_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If the Barrier is missing, id holds R.id.bottom_sheet_button_barrier and no later view is
      // looked up, because break leaves the block at once.
      id = R.id.bottom_sheet_button_barrier;
      Barrier bottomSheetButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_loading;
      ProgressBar bottomSheetLoading = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoading == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_primary_button;
      MaterialButton bottomSheetPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPrimaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_group;
      Group bottomSheetResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_icon;
      ImageView bottomSheetResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_message;
      TextView bottomSheetResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultMessage == null) {
        break missingId;
      }

      // The cast to NestedScrollView is reached only after all six lookups succeed, so a root of
      // another type throws ClassCastException here, not a missing-view error.
      return new FragmentQuickstartInfoBottomSheetBinding((NestedScrollView) rootView,
          bottomSheetButtonBarrier, bottomSheetLoading, bottomSheetPrimaryButton,
          bottomSheetResultGroup, bottomSheetResultIcon, bottomSheetResultMessage);
    }
    // Converts the last assigned id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
