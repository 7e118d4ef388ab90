/*
 * Binds the no-search-results layout, whose root is a LinearLayout: bind requires two TextViews
 * named as buttons, a close ImageButton, and a title and message, then builds the binding. inflate
 * loads R.layout.fragment_no_search_results and delegates to bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNoSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView although named as a button, so callers get only TextView methods; any
   * TextView subclass with this ID satisfies the cast.
   */
  @NonNull
  public final TextView noSearchResultsButtonMatesRates;

  @NonNull
  public final TextView noSearchResultsButtonSharing;

  /**
   * The close control is an ImageButton; a view with this ID of another class fails the cast in
   * bind.
   */
  @NonNull
  public final ImageButton noSearchResultsClose;

  @NonNull
  public final TextView noSearchResultsMessage;

  @NonNull
  public final TextView noSearchResultsTitle;

  /**
   * Arguments arrive in the same order bind passes them. Four share the TextView type, so that
   * order is what keeps each field on the right view.
   */
  private FragmentNoSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noSearchResultsButtonMatesRates,
      @NonNull TextView noSearchResultsButtonSharing,
      @NonNull ImageButton noSearchResultsClose, @NonNull TextView noSearchResultsMessage,
      @NonNull TextView noSearchResultsTitle) {
    this.rootView = rootView;
    this.noSearchResultsButtonMatesRates = noSearchResultsButtonMatesRates;
    this.noSearchResultsButtonSharing = noSearchResultsButtonSharing;
    this.noSearchResultsClose = noSearchResultsClose;
    this.noSearchResultsMessage = noSearchResultsMessage;
    this.noSearchResultsTitle = noSearchResultsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the inflated layout rather than parent; a true attachToParent
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_no_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view. For
    // example, it names no_search_results_close when both button views exist but the close view
    // does not.
    missingId: {
      id = R.id.no_search_results_button_mates_rates;
      TextView noSearchResultsButtonMatesRates = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsButtonMatesRates == null) {
        break missingId;
      }

      id = R.id.no_search_results_button_sharing;
      TextView noSearchResultsButtonSharing = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsButtonSharing == null) {
        break missingId;
      }

      id = R.id.no_search_results_close;
      ImageButton noSearchResultsClose = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsClose == null) {
        break missingId;
      }

      id = R.id.no_search_results_message;
      TextView noSearchResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsMessage == null) {
        break missingId;
      }

      id = R.id.no_search_results_title;
      TextView noSearchResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five lookups pass.
      return new FragmentNoSearchResultsBinding((LinearLayout) rootView,
          noSearchResultsButtonMatesRates, noSearchResultsButtonSharing, noSearchResultsClose,
          noSearchResultsMessage, noSearchResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
