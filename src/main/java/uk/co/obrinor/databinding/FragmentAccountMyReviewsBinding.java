/*
 * Binds the my-reviews layout, a ConstraintLayout holding a RecyclerView for the list and a
 * TextView for the empty state. inflate produces the view tree and bind looks up both children by
 * id, so a finished instance always has both views set. A missing child makes bind throw with the
 * missing id's resource name.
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

public final class FragmentAccountMyReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentAccountMyReviewsEmpty;

  @NonNull
  public final RecyclerView fragmentAccountMyReviewsRv;

  private FragmentAccountMyReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentAccountMyReviewsEmpty,
      @NonNull RecyclerView fragmentAccountMyReviewsRv) {
    this.rootView = rootView;
    this.fragmentAccountMyReviewsEmpty = fragmentAccountMyReviewsEmpty;
    this.fragmentAccountMyReviewsRv = fragmentAccountMyReviewsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so attaching stays under this method's control; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_account_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMyReviewsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found; the
    // empty-state text is checked before the list, so it is reported first when both are absent.
    missingId: {
      id = R.id.fragment_account_my_reviews_empty;
      TextView fragmentAccountMyReviewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountMyReviewsEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_account_my_reviews_rv;
      RecyclerView fragmentAccountMyReviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountMyReviewsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAccountMyReviewsBinding((ConstraintLayout) rootView,
          fragmentAccountMyReviewsEmpty, fragmentAccountMyReviewsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
