/*
 * Binds the two TextViews of the list-car commission layout under a ConstraintLayout root, built
 * through inflate or directly through bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentListCarCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarCommissionMessage;

  @NonNull
  public final TextView listCarCommissionScreenTitle;

  /**
   * Reached only from bind once both lookups return views, so neither field is ever null.
   */
  private FragmentListCarCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarCommissionMessage, @NonNull TextView listCarCommissionScreenTitle) {
    this.rootView = rootView;
    this.listCarCommissionMessage = listCarCommissionMessage;
    this.listCarCommissionScreenTitle = listCarCommissionScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout root for bind; attaching, when requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_car_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarCommissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If list_car_commission_message is absent, bind throws naming it without checking
      // list_car_commission_screen_title; the title is reported only when the message is found.
      id = R.id.list_car_commission_message;
      TextView listCarCommissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (listCarCommissionMessage == null) {
        break missingId;
      }

      id = R.id.list_car_commission_screen_title;
      TextView listCarCommissionScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listCarCommissionScreenTitle == null) {
        break missingId;
      }

      return new FragmentListCarCommissionBinding((ConstraintLayout) rootView,
          listCarCommissionMessage, listCarCommissionScreenTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
