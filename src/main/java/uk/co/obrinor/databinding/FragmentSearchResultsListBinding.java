/*
 * Binds the fragment_search_results_list layout to a button, a RecyclerView and a TextView under a
 * ConstraintLayout root. Both inflate methods inflate the layout and pass its root to bind. bind
 * finds each child by id in declaration order and builds the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fragmentSearchResultsMapButton;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so it shows no items until
   * the caller supplies both.
   */
  @NonNull
  public final RecyclerView searchResultsListRecyclerView;

  @NonNull
  public final TextView searchResultsNoResultsMessage;

  private FragmentSearchResultsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentSearchResultsMapButton,
      @NonNull RecyclerView searchResultsListRecyclerView,
      @NonNull TextView searchResultsNoResultsMessage) {
    this.rootView = rootView;
    this.fragmentSearchResultsMapButton = fragmentSearchResultsMapButton;
    this.searchResultsListRecyclerView = searchResultsListRecyclerView;
    this.searchResultsNoResultsMessage = searchResultsNoResultsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so the root's layout_ attributes are not applied
   * and the root stays unattached.
   */
  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_search_results_map_button;
      AppCompatButton fragmentSearchResultsMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchResultsMapButton == null) {
        break missingId;
      }

      id = R.id.search_results_list_recycler_view;
      RecyclerView searchResultsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_results_no_results_message;
      TextView searchResultsNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsNoResultsMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new FragmentSearchResultsListBinding((ConstraintLayout) rootView,
          fragmentSearchResultsMapButton, searchResultsListRecyclerView,
          searchResultsNoResultsMessage);
    }
    // Example: a tree holding the button and the RecyclerView but not the message TextView breaks
    // out at the third lookup, so the message names search_results_no_results_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
