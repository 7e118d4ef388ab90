/*
 * Holds the views of the fragment_owner_vehicle_listing_container layout: a root ConstraintLayout
 * with a back button, a title, a spacer and a FragmentContainerView. inflate builds the tree and
 * hands its root to bind, which finds each child by id and fails with the first missing id's
 * resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Both ownerVehicleListingLayoutContainer and getRoot refer to the same view, which is the root
 * passed to bind.
 */
public final class FragmentOwnerVehicleListingContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ownerVehicleListingLayoutContainer;

  @NonNull
  public final ImageButton ownersCarListingBackButton;

  @NonNull
  public final TextView ownersCarListingTitle;

  @NonNull
  public final View ownersCarListingTitleEndSpacer;

  @NonNull
  public final FragmentContainerView ownersVehicleListingRootView;

  private FragmentOwnerVehicleListingContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ownerVehicleListingLayoutContainer,
      @NonNull ImageButton ownersCarListingBackButton, @NonNull TextView ownersCarListingTitle,
      @NonNull View ownersCarListingTitleEndSpacer,
      @NonNull FragmentContainerView ownersVehicleListingRootView) {
    this.rootView = rootView;
    this.ownerVehicleListingLayoutContainer = ownerVehicleListingLayoutContainer;
    this.ownersCarListingBackButton = ownersCarListingBackButton;
    this.ownersCarListingTitle = ownersCarListingTitle;
    this.ownersCarListingTitleEndSpacer = ownersCarListingTitleEndSpacer;
    this.ownersVehicleListingRootView = ownersVehicleListingRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerVehicleListingContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerVehicleListingContainerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_vehicle_listing_container, parent, false);
    if (attachToParent) {
      // Works only with a non-null parent; the view was inflated unattached, so this call is the
      // only place it joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerVehicleListingContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is not looked up: it is the root itself, cast first, so a root of
      // another type fails before any child lookup.
      ConstraintLayout ownerVehicleListingLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.owners_car_listing_back_button;
      ImageButton ownersCarListingBackButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ownersCarListingBackButton == null) {
        break missingId;
      }

      id = R.id.owners_car_listing_title;
      TextView ownersCarListingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownersCarListingTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_listing_title_end_spacer;
      // No cast here, so a view of any class with this id satisfies the lookup; only its absence
      // fails.
      View ownersCarListingTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarListingTitleEndSpacer == null) {
        break missingId;
      }

      id = R.id.owners_vehicle_listing_root_view;
      FragmentContainerView ownersVehicleListingRootView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleListingRootView == null) {
        break missingId;
      }

      return new FragmentOwnerVehicleListingContainerBinding((ConstraintLayout) rootView,
          ownerVehicleListingLayoutContainer, ownersCarListingBackButton, ownersCarListingTitle,
          ownersCarListingTitleEndSpacer, ownersVehicleListingRootView);
    }
    // For example, if the back button and title are found but owners_car_listing_title_end_spacer
    // is not, id still holds that id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
