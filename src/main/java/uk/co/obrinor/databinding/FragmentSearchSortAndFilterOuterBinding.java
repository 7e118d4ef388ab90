/*
 * Binds the views of the fragment_search_sort_and_filter_outer layout to typed fields, so callers
 * reach the close button, submit button, tabs and view pager without looking them up by ID
 * themselves. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * the four child views by ID and builds the object only when every one is found; otherwise it
 * throws. The private constructor sets each field once, so an instance keeps the views it was
 * bound with.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchSortAndFilterOuterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton searchSortAndFilterOuterClose;

  @NonNull
  public final MaterialButton searchSortAndFilterOuterSubmit;

  @NonNull
  public final TabLayout searchSortAndFilterOuterTabs;

  @NonNull
  public final ViewPager searchSortAndFilterOuterViewpager;

  private FragmentSearchSortAndFilterOuterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton searchSortAndFilterOuterClose,
      @NonNull MaterialButton searchSortAndFilterOuterSubmit,
      @NonNull TabLayout searchSortAndFilterOuterTabs,
      @NonNull ViewPager searchSortAndFilterOuterViewpager) {
    this.rootView = rootView;
    this.searchSortAndFilterOuterClose = searchSortAndFilterOuterClose;
    this.searchSortAndFilterOuterSubmit = searchSortAndFilterOuterSubmit;
    this.searchSortAndFilterOuterTabs = searchSortAndFilterOuterTabs;
    this.searchSortAndFilterOuterViewpager = searchSortAndFilterOuterViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSortAndFilterOuterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSortAndFilterOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching by hand afterwards keeps
    // bind working on the inflated root.
    View root = inflater.inflate(R.layout.fragment_search_sort_and_filter_outer, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSortAndFilterOuterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, not layout order, so an error names the
      // alphabetically first absent ID.
      id = R.id.search_sort_and_filter_outer_close;
      ImageButton searchSortAndFilterOuterClose = ViewBindings.findChildViewById(rootView, id);
      if (searchSortAndFilterOuterClose == null) {
        break missingId;
      }

      id = R.id.search_sort_and_filter_outer_submit;
      MaterialButton searchSortAndFilterOuterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (searchSortAndFilterOuterSubmit == null) {
        break missingId;
      }

      id = R.id.search_sort_and_filter_outer_tabs;
      TabLayout searchSortAndFilterOuterTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchSortAndFilterOuterTabs == null) {
        break missingId;
      }

      id = R.id.search_sort_and_filter_outer_viewpager;
      ViewPager searchSortAndFilterOuterViewpager = ViewBindings.findChildViewById(rootView, id);
      if (searchSortAndFilterOuterViewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // all four lookups succeed.
      return new FragmentSearchSortAndFilterOuterBinding((ConstraintLayout) rootView,
          searchSortAndFilterOuterClose, searchSortAndFilterOuterSubmit,
          searchSortAndFilterOuterTabs, searchSortAndFilterOuterViewpager);
    }
    // Example: if the close button is found but the submit button is not, id still holds
    // R.id.search_sort_and_filter_outer_submit, so the message ends with a full resource name such
    // as package:id/search_sort_and_filter_outer_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
