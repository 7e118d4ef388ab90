/*
 * Binds the fragment_search_results layout. inflate builds it and hands the root to bind, which
 * finds the two required children, a FrameLayout and a SearchInputsBar, and stores them with the
 * ConstraintLayout root. The first child that cannot be found stops the lookups and leads to a
 * NullPointerException naming its resource id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.vehicleSearch.SearchInputsBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout searchResultsFrameLayout;

  /**
   * Holds the app's own SearchInputsBar view class, kept with that type so its methods can be
   * called without a cast.
   */
  @NonNull
  public final SearchInputsBar searchResultsInputSection;

  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout searchResultsFrameLayout,
      @NonNull SearchInputsBar searchResultsInputSection) {
    this.rootView = rootView;
    this.searchResultsFrameLayout = searchResultsFrameLayout;
    this.searchResultsInputSection = searchResultsInputSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but never attached by LayoutInflater, so the root gets layout params
    // for that parent while inflate still returns the root; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_results_frame_layout;
      FrameLayout searchResultsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFrameLayout == null) {
        break missingId;
      }

      id = R.id.search_results_input_section;
      SearchInputsBar searchResultsInputSection = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsInputSection == null) {
        break missingId;
      }

      return new FragmentSearchResultsBinding((ConstraintLayout) rootView,
          searchResultsFrameLayout, searchResultsInputSection);
    }
    // Only reached by a break: if the frame layout is present but the inputs bar is not, id is
    // search_results_input_section and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
