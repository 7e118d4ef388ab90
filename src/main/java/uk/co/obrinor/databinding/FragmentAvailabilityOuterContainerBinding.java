/*
 * Binds the child views of the fragment_availability_outer_container layout to final fields and
 * also exposes its ConstraintLayout root a second time, as
 * ownerVehicleAvailabilityLayoutContainer. inflate inflates the layout and hands the root to bind.
 * bind resolves the four child ids in order and throws a NullPointerException naming the first one
 * that is missing. The container field is taken from the root itself rather than looked up, so it
 * never causes a failure and is the same object that getRoot returns.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentAvailabilityOuterContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference and adds no fragments to it.
   */
  @NonNull
  public final FragmentContainerView ownerHubAvailabilityRootView;

  /**
   * Same object as rootView, so visibility or layout changes made through either reference affect
   * the one view.
   */
  @NonNull
  public final ConstraintLayout ownerVehicleAvailabilityLayoutContainer;

  @NonNull
  public final ImageButton ownersCarAvailabilityBackButton;

  @NonNull
  public final TextView ownersCarAvailabilityTitle;

  /**
   * Typed as plain View, so any view class satisfies this lookup.
   */
  @NonNull
  public final View ownersCarAvailabilityTitleEndSpacer;

  private FragmentAvailabilityOuterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView ownerHubAvailabilityRootView,
      @NonNull ConstraintLayout ownerVehicleAvailabilityLayoutContainer,
      @NonNull ImageButton ownersCarAvailabilityBackButton,
      @NonNull TextView ownersCarAvailabilityTitle,
      @NonNull View ownersCarAvailabilityTitleEndSpacer) {
    this.rootView = rootView;
    this.ownerHubAvailabilityRootView = ownerHubAvailabilityRootView;
    this.ownerVehicleAvailabilityLayoutContainer = ownerVehicleAvailabilityLayoutContainer;
    this.ownersCarAvailabilityBackButton = ownersCarAvailabilityBackButton;
    this.ownersCarAvailabilityTitle = ownersCarAvailabilityTitle;
    this.ownersCarAvailabilityTitleEndSpacer = ownersCarAvailabilityTitleEndSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityOuterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityOuterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_availability_outer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityOuterContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ownerHubAvailabilityRootView;
      FragmentContainerView ownerHubAvailabilityRootView = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubAvailabilityRootView == null) {
        break missingId;
      }

      // No lookup happens here, because findChildViewById searches only beneath the root; the root
      // is cast and reused directly. This step cannot break out, and id keeps its previous value
      // until the next assignment.
      ConstraintLayout ownerVehicleAvailabilityLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.ownersCarAvailabilityBackButton;
      ImageButton ownersCarAvailabilityBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityBackButton == null) {
        break missingId;
      }

      id = R.id.ownersCarAvailabilityTitle;
      TextView ownersCarAvailabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.ownersCarAvailabilityTitleEndSpacer;
      View ownersCarAvailabilityTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarAvailabilityTitleEndSpacer == null) {
        break missingId;
      }

      // rootView is passed both as the root and, already cast, as the container field.
      return new FragmentAvailabilityOuterContainerBinding((ConstraintLayout) rootView,
          ownerHubAvailabilityRootView, ownerVehicleAvailabilityLayoutContainer,
          ownersCarAvailabilityBackButton, ownersCarAvailabilityTitle,
          ownersCarAvailabilityTitleEndSpacer);
    }
    // getResourceName yields the id's resource name, so the message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
