/*
 * Binds the sort-results layout, which holds three radio buttons and the RadioGroup, to typed
 * fields. inflate loads the layout without attaching it unless asked and passes its root to bind.
 * bind resolves the four ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. The buttons and the group are looked up independently beneath the root, so
 * bind checks that each exists but not how they are nested.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;

public final class FragmentSortSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is non-null once constructed, because the private constructor is reached only after
   * all four lookups succeed.
   */
  @NonNull
  public final MaterialRadioButton sortCriteriaDefault;

  @NonNull
  public final MaterialRadioButton sortCriteriaDistance;

  @NonNull
  public final MaterialRadioButton sortCriteriaPrice;

  @NonNull
  public final RadioGroup sortCriteriaRadioGroup;

  /**
   * Private constructor, called only from bind with views that have already been checked.
   */
  private FragmentSortSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton sortCriteriaDefault,
      @NonNull MaterialRadioButton sortCriteriaDistance,
      @NonNull MaterialRadioButton sortCriteriaPrice,
      @NonNull RadioGroup sortCriteriaRadioGroup) {
    this.rootView = rootView;
    this.sortCriteriaDefault = sortCriteriaDefault;
    this.sortCriteriaDistance = sortCriteriaDistance;
    this.sortCriteriaPrice = sortCriteriaPrice;
    this.sortCriteriaRadioGroup = sortCriteriaRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes the inflater return the layout root. Parent, if given, supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_sort_search_results, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortSearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw, with id holding the failing lookup's id.
    missingId: {
      // With the default and distance buttons both absent, only the default button is reported,
      // since its lookup runs first.
      id = R.id.sort_criteria_default;
      MaterialRadioButton sortCriteriaDefault = ViewBindings.findChildViewById(rootView, id);
      if (sortCriteriaDefault == null) {
        break missingId;
      }

      id = R.id.sort_criteria_distance;
      MaterialRadioButton sortCriteriaDistance = ViewBindings.findChildViewById(rootView, id);
      if (sortCriteriaDistance == null) {
        break missingId;
      }

      id = R.id.sort_criteria_price;
      MaterialRadioButton sortCriteriaPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortCriteriaPrice == null) {
        break missingId;
      }

      id = R.id.sort_criteria_radio_group;
      RadioGroup sortCriteriaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortCriteriaRadioGroup == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child has been found.
      return new FragmentSortSearchResultsBinding((ConstraintLayout) rootView, sortCriteriaDefault,
          sortCriteriaDistance, sortCriteriaPrice, sortCriteriaRadioGroup);
    }
    // The exception text carries the full resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
