/*
 * Binds the fragment_quickstart_setup_benefits layout, a ConstraintLayout holding an image, a
 * message text and a ScrollView, to typed fields. inflate builds the tree and passes the root to
 * bind. bind requires all three children by id and throws a NullPointerException naming the first
 * one it cannot find. Its field names and lookup ids match those of the installation-description
 * binding, but this one inflates its own layout resource.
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

public final class FragmentQuickstartSetupBenefitsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quickstartSetupDescriptionImg;

  @NonNull
  public final TextView quickstartSetupDescriptionMessage;

  @NonNull
  public final ScrollView quickstartSetupDescriptionScrollview;

  private FragmentQuickstartSetupBenefitsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentQuickstartSetupBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartSetupBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException. Inflating with false keeps the return value the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_quickstart_setup_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartSetupBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaks out at the first null lookup, leaving id as the one to report. For example, if the
    // image is present but the message is not, the error names the message id and the scroll view
    // is never looked up.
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

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentQuickstartSetupBenefitsBinding((ConstraintLayout) rootView,
          quickstartSetupDescriptionImg, quickstartSetupDescriptionMessage,
          quickstartSetupDescriptionScrollview);
    }
    // Converts id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
