/*
 * Binds the not-eligible listing layout, whose text is split across two message views plus a
 * title, to three final fields. Every route, inflate with or without a parent or bind on an
 * existing tree, ends in bind. bind resolves part 1, part 2 and the title in that order before
 * building the binding. The object keeps only references; it neither sets text nor listens to the
 * views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarNotEligibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two message parts have separate IDs and each is required, so a layout with only one of
   * them fails bind.
   */
  @NonNull
  public final TextView listCarNotEligibleMessagePart1;

  @NonNull
  public final TextView listCarNotEligibleMessagePart2;

  @NonNull
  public final TextView listCarNotEligibleScreenTitle;

  private FragmentListCarNotEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarNotEligibleMessagePart1,
      @NonNull TextView listCarNotEligibleMessagePart2,
      @NonNull TextView listCarNotEligibleScreenTitle) {
    this.rootView = rootView;
    this.listCarNotEligibleMessagePart1 = listCarNotEligibleMessagePart1;
    this.listCarNotEligibleMessagePart2 = listCarNotEligibleMessagePart2;
    this.listCarNotEligibleScreenTitle = listCarNotEligibleScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarNotEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root becomes the parent's last child, because addView without
   * an index appends.
   */
  @NonNull
  public static FragmentListCarNotEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_not_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarNotEligibleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If part 1 is present and part 2 is not, the break leaves id at part 2's ID and the title is
    // never looked up.
    missingId: {
      id = R.id.list_car_not_eligible_message_part_1;
      TextView listCarNotEligibleMessagePart1 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarNotEligibleMessagePart1 == null) {
        break missingId;
      }

      id = R.id.list_car_not_eligible_message_part_2;
      TextView listCarNotEligibleMessagePart2 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarNotEligibleMessagePart2 == null) {
        break missingId;
      }

      id = R.id.list_car_not_eligible_screen_title;
      TextView listCarNotEligibleScreenTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarNotEligibleScreenTitle == null) {
        break missingId;
      }

      return new FragmentListCarNotEligibleBinding((ConstraintLayout) rootView,
          listCarNotEligibleMessagePart1, listCarNotEligibleMessagePart2,
          listCarNotEligibleScreenTitle);
    }
    // The resource name is resolved only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
