/*
 * Binds the fragment_search_results_map layout, which holds eight required child views under a
 * ConstraintLayout root: a FrameLayout, two AppCompatButtons, a Barrier, an ImageView, a Group, a
 * TextView and a RecyclerView. inflate creates the view tree and passes its root to bind. bind
 * looks each child up by id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. When all eight are present, the private constructor stores them
 * in final fields that never change afterwards.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchResultsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding adds nothing to this FrameLayout; whatever it ends up holding is put there by the
   * code using the binding.
   */
  @NonNull
  public final FrameLayout searchResultsMap;

  @NonNull
  public final AppCompatButton searchResultsMapButtonLocateMe;

  @NonNull
  public final AppCompatButton searchResultsMapButtonToSwitchToList;

  /**
   * A Barrier draws nothing; its position follows the edges of the views it references, and views
   * constrained to it move with it.
   */
  @NonNull
  public final Barrier searchResultsMapListBottomBarrier;

  @NonNull
  public final ImageView searchResultsMapNoResultsBox;

  /**
   * Setting this Group's visibility applies it to every view the Group references, and at layout
   * time it overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group searchResultsMapNoResultsGroup;

  @NonNull
  public final TextView searchResultsMapNoResultsMessage;

  @NonNull
  public final RecyclerView searchResultsMapRecyclerView;

  private FragmentSearchResultsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout searchResultsMap,
      @NonNull AppCompatButton searchResultsMapButtonLocateMe,
      @NonNull AppCompatButton searchResultsMapButtonToSwitchToList,
      @NonNull Barrier searchResultsMapListBottomBarrier,
      @NonNull ImageView searchResultsMapNoResultsBox,
      @NonNull Group searchResultsMapNoResultsGroup,
      @NonNull TextView searchResultsMapNoResultsMessage,
      @NonNull RecyclerView searchResultsMapRecyclerView) {
    this.rootView = rootView;
    this.searchResultsMap = searchResultsMap;
    this.searchResultsMapButtonLocateMe = searchResultsMapButtonLocateMe;
    this.searchResultsMapButtonToSwitchToList = searchResultsMapButtonToSwitchToList;
    this.searchResultsMapListBottomBarrier = searchResultsMapListBottomBarrier;
    this.searchResultsMapNoResultsBox = searchResultsMapNoResultsBox;
    this.searchResultsMapNoResultsGroup = searchResultsMapNoResultsGroup;
    this.searchResultsMapNoResultsMessage = searchResultsMapNoResultsMessage;
    this.searchResultsMapRecyclerView = searchResultsMapRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root gets no layout params from a
   * container and is not attached.
   */
  @NonNull
  public static FragmentSearchResultsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true would return parent rather than the new
    // root; the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_results_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: lookups search only below it, so a child of it or an
   * unrelated view makes a lookup fail.
   */
  @NonNull
  public static FragmentSearchResultsMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_results_map;
      FrameLayout searchResultsMap = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMap == null) {
        break missingId;
      }

      id = R.id.search_results_map_button_locate_me;
      AppCompatButton searchResultsMapButtonLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapButtonLocateMe == null) {
        break missingId;
      }

      id = R.id.search_results_map_button_to_switch_to_list;
      AppCompatButton searchResultsMapButtonToSwitchToList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapButtonToSwitchToList == null) {
        break missingId;
      }

      id = R.id.search_results_map_list_bottom_barrier;
      Barrier searchResultsMapListBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapListBottomBarrier == null) {
        break missingId;
      }

      id = R.id.search_results_map_no_results_box;
      ImageView searchResultsMapNoResultsBox = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapNoResultsBox == null) {
        break missingId;
      }

      id = R.id.search_results_map_no_results_group;
      Group searchResultsMapNoResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapNoResultsGroup == null) {
        break missingId;
      }

      id = R.id.search_results_map_no_results_message;
      TextView searchResultsMapNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapNoResultsMessage == null) {
        break missingId;
      }

      id = R.id.search_results_map_recycler_view;
      RecyclerView searchResultsMapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentSearchResultsMapBinding((ConstraintLayout) rootView, searchResultsMap,
          searchResultsMapButtonLocateMe, searchResultsMapButtonToSwitchToList,
          searchResultsMapListBottomBarrier, searchResultsMapNoResultsBox,
          searchResultsMapNoResultsGroup, searchResultsMapNoResultsMessage,
          searchResultsMapRecyclerView);
    }
    // Reached only through a break: with the map and both buttons present but the barrier missing,
    // id is the barrier's, and the message names search_results_map_list_bottom_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
