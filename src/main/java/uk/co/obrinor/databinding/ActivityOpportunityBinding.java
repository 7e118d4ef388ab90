/*
 * Binds the activity_opportunity layout, whose root is a RelativeLayout, to three children: a
 * HiyaLoadingBar, a nested RelativeLayout and a Toolbar. inflate builds the tree and passes its
 * root to bind. bind finds each child by ID in that order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOpportunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiyaLoadingBar opportunityLoading;

  /**
   * Separate from rootView. It is obtained by ID lookup under the root, so it is a nested layout,
   * and its absence makes bind fail.
   */
  @NonNull
  public final RelativeLayout opportunityRootView;

  @NonNull
  public final Toolbar opportunityToolbar;

  private ActivityOpportunityBinding(@NonNull RelativeLayout rootView,
      @NonNull HiyaLoadingBar opportunityLoading,
      @NonNull RelativeLayout opportunityRootView, @NonNull Toolbar opportunityToolbar) {
    this.rootView = rootView;
    this.opportunityLoading = opportunityLoading;
    this.opportunityRootView = opportunityRootView;
    this.opportunityToolbar = opportunityToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment only happens through addView below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // If only opportunityRootView is missing, id holds R.id.opportunityRootView when the break
    // runs. The message then names it, even though opportunityLoading was found.
    missingId: {
      id = R.id.opportunityLoading;
      HiyaLoadingBar opportunityLoading = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLoading == null) {
        break missingId;
      }

      id = R.id.opportunityRootView;
      RelativeLayout opportunityRootView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityRootView == null) {
        break missingId;
      }

      id = R.id.opportunityToolbar;
      Toolbar opportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (opportunityToolbar == null) {
        break missingId;
      }

      // Binding a tree whose root is not a RelativeLayout throws ClassCastException at this cast.
      return new ActivityOpportunityBinding((RelativeLayout) rootView, opportunityLoading,
          opportunityRootView, opportunityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
