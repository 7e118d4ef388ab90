/*
 * Holds typed references to a ConstraintLayout root and three views beneath it: a FrameLayout, a
 * MaterialButton and a ProgressBar. inflate inflates the layout and passes its root to bind. bind
 * looks the three ids up in order and either builds the binding or throws, naming the first id it
 * did not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListingOuterSaveButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout listingOutSaveButtonFragmentContainer;

  @NonNull
  public final MaterialButton listingOuterSaveButton;

  @NonNull
  public final ProgressBar listingOuterSaveButtonLoading;

  private FragmentListingOuterSaveButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout listingOutSaveButtonFragmentContainer,
      @NonNull MaterialButton listingOuterSaveButton,
      @NonNull ProgressBar listingOuterSaveButtonLoading) {
    this.rootView = rootView;
    this.listingOutSaveButtonFragmentContainer = listingOutSaveButtonFragmentContainer;
    this.listingOuterSaveButton = listingOuterSaveButton;
    this.listingOuterSaveButtonLoading = listingOuterSaveButtonLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingOuterSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingOuterSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated view itself, which is what bind
    // expects; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_listing_outer_save_button, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingOuterSaveButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break comes after id has been set, so the error path always reports the lookup that
    // just failed. For example, if only the ProgressBar is absent, the first two lookups pass and
    // the loading view's id is reported.
    missingId: {
      id = R.id.listingOutSaveButtonFragmentContainer;
      FrameLayout listingOutSaveButtonFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listingOutSaveButtonFragmentContainer == null) {
        break missingId;
      }

      id = R.id.listingOuterSaveButton;
      MaterialButton listingOuterSaveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (listingOuterSaveButton == null) {
        break missingId;
      }

      id = R.id.listingOuterSaveButtonLoading;
      ProgressBar listingOuterSaveButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (listingOuterSaveButtonLoading == null) {
        break missingId;
      }

      // This cast throws ClassCastException, and no binding is built, when the view passed to bind
      // is not a ConstraintLayout.
      return new FragmentListingOuterSaveButtonBinding((ConstraintLayout) rootView,
          listingOutSaveButtonFragmentContainer, listingOuterSaveButton,
          listingOuterSaveButtonLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
