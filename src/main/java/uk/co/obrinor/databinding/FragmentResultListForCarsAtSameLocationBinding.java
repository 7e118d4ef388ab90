/*
 * Wraps a LinearLayout root that holds a single RecyclerView. Both inflate overloads pass the
 * inflated tree to bind, which looks up that one list and either builds the instance or throws
 * naming its id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

/**
 * Binding for R.layout.fragment_result_list_for_cars_at_same_location, the list of the cars kept
 * at one place (SearchResultListForCarsAtSameLocationFragment).
 */
public final class FragmentResultListForCarsAtSameLocationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shows nothing until the caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView resultsListForCarsAtSameLocationRecyclerView;

  private FragmentResultListForCarsAtSameLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultsListForCarsAtSameLocationRecyclerView) {
    this.rootView = rootView;
    this.resultsListForCarsAtSameLocationRecyclerView = resultsListForCarsAtSameLocationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultListForCarsAtSameLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultListForCarsAtSameLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the layout's root rather than the parent. A true flag
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_result_list_for_cars_at_same_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultListForCarsAtSameLocationBinding bind(@NonNull View rootView) {
    // With only one view there is a single id to report, so a plain if does the same job as a
    // labelled block: throw when the lookup is null, otherwise construct.
    int id = R.id.results_list_for_cars_at_same_location_recycler_view;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      // Reports the id by its package:id/name resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentResultListForCarsAtSameLocationBinding((LinearLayout) rootView, list);
  }
}
