/*
 * Binds the views of the quickstart installation-request layout, whose root is a ConstraintLayout,
 * to final fields. One field has the app's own QuickstartInstallationRequestView type, and the
 * rest are standard widgets. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds four children by ID in a fixed order, returning an instance only when all are
 * present and throwing with the first missing ID's resource name otherwise.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.ownerCarSharedScreens.QuickstartInstallationRequestView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuickstartInstallationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to this app-defined type on assignment, so the view under this ID
   * must be a QuickstartInstallationRequestView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final QuickstartInstallationRequestView ownerHubQuickstartInstallationRequest;

  @NonNull
  public final TextView ownerHubQuickstartInstallationRequestedMessage;

  @NonNull
  public final ImageView quickstartSetupDescriptionImg;

  /**
   * The image and the ScrollView are each found independently below the root, so bind does not
   * check whether one is nested in the other.
   */
  @NonNull
  public final ScrollView quickstartSetupDescriptionScrollview;

  private FragmentQuickstartInstallationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickstartInstallationRequestView ownerHubQuickstartInstallationRequest,
      @NonNull TextView ownerHubQuickstartInstallationRequestedMessage,
      @NonNull ImageView quickstartSetupDescriptionImg,
      @NonNull ScrollView quickstartSetupDescriptionScrollview) {
    this.rootView = rootView;
    this.ownerHubQuickstartInstallationRequest = ownerHubQuickstartInstallationRequest;
    this.ownerHubQuickstartInstallationRequestedMessage = ownerHubQuickstartInstallationRequestedMessage;
    this.quickstartSetupDescriptionImg = quickstartSetupDescriptionImg;
    this.quickstartSetupDescriptionScrollview = quickstartSetupDescriptionScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartInstallationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartInstallationRequestBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root. A true attachToParent then
    // requires a non-null parent, which receives the view before bind checks it.
    View root = inflater.inflate(R.layout.fragment_quickstart_installation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartInstallationRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If this first lookup fails, id holds R.id.owner_hub_quickstart_installation_request and
      // the three later views are never looked up.
      id = R.id.owner_hub_quickstart_installation_request;
      QuickstartInstallationRequestView ownerHubQuickstartInstallationRequest = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubQuickstartInstallationRequest == null) {
        break missingId;
      }

      id = R.id.owner_hub_quickstart_installation_requested_message;
      TextView ownerHubQuickstartInstallationRequestedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownerHubQuickstartInstallationRequestedMessage == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_img;
      ImageView quickstartSetupDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionImg == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_scrollview;
      ScrollView quickstartSetupDescriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionScrollview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new FragmentQuickstartInstallationRequestBinding((ConstraintLayout) rootView,
          ownerHubQuickstartInstallationRequest, ownerHubQuickstartInstallationRequestedMessage,
          quickstartSetupDescriptionImg, quickstartSetupDescriptionScrollview);
    }
    // Reached only through a break; the resource name in the message identifies which required
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
