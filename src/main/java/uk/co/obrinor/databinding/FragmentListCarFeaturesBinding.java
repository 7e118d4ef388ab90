/*
 * Connects the features listing layout, a RecyclerView, two text views and a spacer view, to typed
 * fields. Callers go through inflate or bind. bind checks the four children in field order and
 * either returns a complete binding or throws naming the first absent ID. The RecyclerView is
 * exposed as is, so setting its adapter and layout manager is left to whoever holds the binding.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listCarFeaturesListView;

  @NonNull
  public final TextView listCarFeaturesMessage;

  @NonNull
  public final TextView listCarFeaturesScreenTitle;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View listCarFeaturesTopSpacer;

  private FragmentListCarFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listCarFeaturesListView, @NonNull TextView listCarFeaturesMessage,
      @NonNull TextView listCarFeaturesScreenTitle, @NonNull View listCarFeaturesTopSpacer) {
    this.rootView = rootView;
    this.listCarFeaturesListView = listCarFeaturesListView;
    this.listCarFeaturesMessage = listCarFeaturesMessage;
    this.listCarFeaturesScreenTitle = listCarFeaturesScreenTitle;
    this.listCarFeaturesTopSpacer = listCarFeaturesTopSpacer;
  }

  /**
   * Returns the exact view given to bind, so changes made through it apply to the inflated tree
   * itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater derive layout parameters
    // from the parent's type. The addView below then attaches the view before bind runs.
    View root = inflater.inflate(R.layout.fragment_list_car_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarFeaturesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_car_features_list_view;
      RecyclerView listCarFeaturesListView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFeaturesListView == null) {
        break missingId;
      }

      id = R.id.list_car_features_message;
      TextView listCarFeaturesMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFeaturesMessage == null) {
        break missingId;
      }

      id = R.id.list_car_features_screen_title;
      TextView listCarFeaturesScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFeaturesScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_features_top_spacer;
      // No cast here, unlike the other three lookups, so this step can fail only by the ID being
      // absent.
      View listCarFeaturesTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (listCarFeaturesTopSpacer == null) {
        break missingId;
      }

      return new FragmentListCarFeaturesBinding((ConstraintLayout) rootView,
          listCarFeaturesListView, listCarFeaturesMessage, listCarFeaturesScreenTitle,
          listCarFeaturesTopSpacer);
    }
    // getResourceName gives the qualified package:type/entry form, so the message points at the
    // exact layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
