/*
 * Binds the fragment_quickstart_setup_installation_description layout to typed fields for its
 * image, message text and ScrollView, under a ConstraintLayout root. The inflate overloads inflate
 * that layout and pass the root to bind. bind looks up the three children by id and either builds
 * the binding or throws a NullPointerException naming the first id not found. Because the ids
 * searched are the same as in the benefits binding, bind accepts any ConstraintLayout root holding
 * those three children, whichever layout it came from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuickstartSetupInstallationDescriptionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quickstartSetupDescriptionImg;

  @NonNull
  public final TextView quickstartSetupDescriptionMessage;

  @NonNull
  public final ScrollView quickstartSetupDescriptionScrollview;

  private FragmentQuickstartSetupInstallationDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quickstartSetupDescriptionImg,
      @NonNull TextView quickstartSetupDescriptionMessage,
      @NonNull ScrollView quickstartSetupDescriptionScrollview) {
    this.rootView = rootView;
    this.quickstartSetupDescriptionImg = quickstartSetupDescriptionImg;
    this.quickstartSetupDescriptionMessage = quickstartSetupDescriptionMessage;
    this.quickstartSetupDescriptionScrollview = quickstartSetupDescriptionScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartSetupInstallationDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so nothing supplies layout params and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartSetupInstallationDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's root. A manual addView
    // follows only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quickstart_setup_installation_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartSetupInstallationDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first null lookup breaks out with id naming that view, so later lookups are skipped. The
    // order is image, message, scroll view, and only the earliest missing one is reported.
    missingId: {
      id = R.id.quickstart_setup_description_img;
      ImageView quickstartSetupDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionImg == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_message;
      TextView quickstartSetupDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_scrollview;
      ScrollView quickstartSetupDescriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionScrollview == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException here rather than as a missing-view error.
      return new FragmentQuickstartSetupInstallationDescriptionBinding((ConstraintLayout) rootView,
          quickstartSetupDescriptionImg, quickstartSetupDescriptionMessage,
          quickstartSetupDescriptionScrollview);
    }
    // getResourceName maps the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
