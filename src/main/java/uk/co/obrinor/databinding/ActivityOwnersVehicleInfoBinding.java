/*
 * Binds activity_owners_vehicle_info to a HiyaLoadingBar and a FragmentContainerView. Its
 * ConstraintLayout root is also exposed as ownersCarInfoActivityLayoutContainer. inflate creates
 * the tree and calls bind. bind takes the container straight from the root, looks the other two up
 * by ID, and throws a NullPointerException naming the first missing one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOwnersVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ownersCarInfoActivityLayoutContainer;

  @NonNull
  public final HiyaLoadingBar ownersVehicleInfoLoading;

  /**
   * Found by ID under the root, so it is a descendant and not the root itself. The root is the
   * ConstraintLayout held in both rootView and the container field.
   */
  @NonNull
  public final FragmentContainerView ownersVehicleInfoRootView;

  private ActivityOwnersVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ownersCarInfoActivityLayoutContainer,
      @NonNull HiyaLoadingBar ownersVehicleInfoLoading,
      @NonNull FragmentContainerView ownersVehicleInfoRootView) {
    this.rootView = rootView;
    this.ownersCarInfoActivityLayoutContainer = ownersCarInfoActivityLayoutContainer;
    this.ownersVehicleInfoLoading = ownersVehicleInfoLoading;
    this.ownersVehicleInfoRootView = ownersVehicleInfoRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnersVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnersVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_owners_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnersVehicleInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The container cast comes first, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is checked. id is first assigned at the loading-bar lookup,
    // and each break follows such an assignment.
    missingId: {
      // The container is the root layout itself.
      ConstraintLayout ownersCarInfoActivityLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.ownersVehicleInfoLoading;
      HiyaLoadingBar ownersVehicleInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoLoading == null) {
        break missingId;
      }

      id = R.id.ownersVehicleInfoRootView;
      FragmentContainerView ownersVehicleInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoRootView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. One root object fills both rootView and
      // ownersCarInfoActivityLayoutContainer.
      return new ActivityOwnersVehicleInfoBinding((ConstraintLayout) rootView,
          ownersCarInfoActivityLayoutContainer, ownersVehicleInfoLoading,
          ownersVehicleInfoRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
