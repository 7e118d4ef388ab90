/*
 * Holds the three child views of fragment_list_car_quickstart_info under a ConstraintLayout root:
 * two TextViews and a QuickstartInstallationRequestView. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves the three IDs in order and constructs the
 * binding only when all of them are found. A missing ID ends in a NullPointerException carrying
 * that ID's resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.ownerCarSharedScreens.QuickstartInstallationRequestView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarQuickstartInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarQuickstartInfoMessage;

  @NonNull
  public final TextView listCarQuickstartInfoScreenTitle;

  /**
   * Typed as QuickstartInstallationRequestView; bind casts the view found under this ID to that
   * class before storing it.
   */
  @NonNull
  public final QuickstartInstallationRequestView listCarQuickstartInstallationRequest;

  /**
   * Private, so bind is the only caller and every field passed here has already been checked for
   * null.
   */
  private FragmentListCarQuickstartInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarQuickstartInfoMessage,
      @NonNull TextView listCarQuickstartInfoScreenTitle,
      @NonNull QuickstartInstallationRequestView listCarQuickstartInstallationRequest) {
    this.rootView = rootView;
    this.listCarQuickstartInfoMessage = listCarQuickstartInfoMessage;
    this.listCarQuickstartInfoScreenTitle = listCarQuickstartInfoScreenTitle;
    this.listCarQuickstartInstallationRequest = listCarQuickstartInstallationRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarQuickstartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarQuickstartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which is what bind needs.
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_list_car_quickstart_info, parent, false);
    // Attaches by hand after inflating; with this flag true, a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarQuickstartInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null from ViewBindings.findChildViewById exits to the throw with id naming that view. Views after it are
    // not looked up.
    missingId: {
      id = R.id.list_car_quickstart_info_message;
      TextView listCarQuickstartInfoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarQuickstartInfoMessage == null) {
        break missingId;
      }

      id = R.id.list_car_quickstart_info_screen_title;
      TextView listCarQuickstartInfoScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarQuickstartInfoScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_quickstart_installation_request;
      // If the view under this ID is of another class, the cast throws ClassCastException and no
      // missing-view message is produced.
      QuickstartInstallationRequestView listCarQuickstartInstallationRequest =
          (QuickstartInstallationRequestView) ViewBindings.findChildViewById(rootView, id);
      if (listCarQuickstartInstallationRequest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view of the layout is not a ConstraintLayout.
      return new FragmentListCarQuickstartInfoBinding((ConstraintLayout) rootView,
          listCarQuickstartInfoMessage, listCarQuickstartInfoScreenTitle,
          listCarQuickstartInstallationRequest);
    }
    // Builds the message from the full resource name, for example
    // uk.co.obrinor:id/list_car_quickstart_installation_request when that view is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
