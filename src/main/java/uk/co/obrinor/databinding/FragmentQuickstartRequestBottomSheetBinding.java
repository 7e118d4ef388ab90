/*
 * Binds the fragment_quickstart_request_bottom_sheet layout, whose root is a NestedScrollView, to
 * typed fields. These hold its loading indicator, primary button, result icon, title and message,
 * plus a Barrier and a Group. The inflate overloads build the view tree and pass its root to bind,
 * which fetches each child by id in turn and builds the binding only when all seven are present.
 * If any is absent, bind throws a NullPointerException naming the first missing id, so callers
 * never see a partly filled binding.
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

public final class FragmentQuickstartRequestBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to NestedScrollView only after all lookups pass, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper objects rather than visible content. They still
   * carry ids in the layout, so bind must find them like any other child or it fails.
   */
  @NonNull
  public final Barrier bottomSheetButtonBarrier;

  @NonNull
  public final ProgressBar bottomSheetLoading;

  @NonNull
  public final MaterialButton bottomSheetPrimaryButton;

  /**
   * Changing this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group bottomSheetResultGroup;

  @NonNull
  public final ImageView bottomSheetResultIcon;

  @NonNull
  public final TextView bottomSheetResultMessage;

  @NonNull
  public final TextView bottomSheetResultTitle;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private FragmentQuickstartRequestBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier bottomSheetButtonBarrier, @NonNull ProgressBar bottomSheetLoading,
      @NonNull MaterialButton bottomSheetPrimaryButton, @NonNull Group bottomSheetResultGroup,
      @NonNull ImageView bottomSheetResultIcon, @NonNull TextView bottomSheetResultMessage,
      @NonNull TextView bottomSheetResultTitle) {
    this.rootView = rootView;
    this.bottomSheetButtonBarrier = bottomSheetButtonBarrier;
    this.bottomSheetLoading = bottomSheetLoading;
    this.bottomSheetPrimaryButton = bottomSheetPrimaryButton;
    this.bottomSheetResultGroup = bottomSheetResultGroup;
    this.bottomSheetResultIcon = bottomSheetResultIcon;
    this.bottomSheetResultMessage = bottomSheetResultMessage;
    this.bottomSheetResultTitle = bottomSheetResultTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartRequestBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartRequestBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout's own root while parent still
    // supplies layout params. The attach, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quickstart_request_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartRequestBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. Checks run in the
    // fixed order barrier, loading, button, group, icon, message, title, so with several views
    // missing only the earliest is reported.
    missingId: {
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

      id = R.id.bottom_sheet_result_title;
      TextView bottomSheetResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultTitle == null) {
        break missingId;
      }

      return new FragmentQuickstartRequestBottomSheetBinding((NestedScrollView) rootView,
          bottomSheetButtonBarrier, bottomSheetLoading, bottomSheetPrimaryButton,
          bottomSheetResultGroup, bottomSheetResultIcon, bottomSheetResultMessage,
          bottomSheetResultTitle);
    }
    // Resolves the numeric id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
