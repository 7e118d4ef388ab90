/*
 * Binds the fragment_list_car_quickstart_info_bottom_sheet layout, whose root is a
 * NestedScrollView. Six child references are resolved: a Barrier and a Group, which are
 * ConstraintLayout helper views, plus a ProgressBar, a MaterialButton, an ImageView and a
 * TextView. Control flows from either inflate overload into bind, which looks up the six IDs in
 * order and passes them to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, so no partly filled binding is ever returned.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarQuickstartInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers but are still Views with IDs, so bind checks
   * them exactly like the visible children.
   */
  @NonNull
  public final Barrier bottomSheetButtonBarrier;

  @NonNull
  public final ProgressBar bottomSheetLoading;

  @NonNull
  public final MaterialButton bottomSheetPrimaryButton;

  @NonNull
  public final Group bottomSheetResultGroup;

  @NonNull
  public final ImageView bottomSheetResultIcon;

  @NonNull
  public final TextView bottomSheetResultMessage;

  /**
   * Private, so instances come only from bind, with the root already cast to NestedScrollView.
   */
  private FragmentListCarQuickstartInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentListCarQuickstartInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarQuickstartInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the sheet's own root; a non-null parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_list_car_quickstart_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarQuickstartInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Stops at the first view for which ViewBindings.findChildViewById returns null. id then names that view in the
    // exception, and later lookups are skipped.
    missingId: {
      id = R.id.bottom_sheet_button_barrier;
      // A view under this ID that is not a Barrier fails the cast with ClassCastException before
      // the null check.
      Barrier bottomSheetButtonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_loading;
      ProgressBar bottomSheetLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoading == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_primary_button;
      MaterialButton bottomSheetPrimaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPrimaryButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_group;
      Group bottomSheetResultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultGroup == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_icon;
      ImageView bottomSheetResultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_message;
      TextView bottomSheetResultMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView, even when every
      // child lookup has succeeded.
      return new FragmentListCarQuickstartInfoBottomSheetBinding((NestedScrollView) rootView,
          bottomSheetButtonBarrier, bottomSheetLoading, bottomSheetPrimaryButton,
          bottomSheetResultGroup, bottomSheetResultIcon, bottomSheetResultMessage);
    }
    // getResourceName yields the package:type/entry form, for example
    // uk.co.obrinor:id/bottom_sheet_result_icon; it throws Resources.NotFoundException if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
