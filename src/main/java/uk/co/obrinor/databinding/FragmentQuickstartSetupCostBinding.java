/*
 * Gives typed access to the nine id-based child views of the fragment_quickstart_setup_cost
 * layout, whose root must be a ConstraintLayout. The inflate overloads inflate that layout and
 * hand its root to bind. bind looks up each child by id and builds the object only when all nine
 * are present; otherwise it throws a NullPointerException naming the first missing id. Every field
 * is final and set once by the private constructor.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

public final class FragmentQuickstartSetupCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar checkoutVerificationPrimaryButtonLoading;

  @NonNull
  public final TextView quickstartDeInstallCost;

  @NonNull
  public final TextView quickstartInstillationCost;

  @NonNull
  public final TextView quickstartMonthlyCost;

  @NonNull
  public final MaterialCheckBox quickstartSetupCheckbox;

  @NonNull
  public final ImageView quickstartSetupDescriptionImg;

  @NonNull
  public final TextView quickstartSetupDescriptionScreenTitle;

  @NonNull
  public final ScrollView quickstartSetupDescriptionScrollview;

  @NonNull
  public final MaterialButton quickstartSetupPrimaryButton;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded. Four
   * parameters are TextViews, so the argument order in bind must match this list, or views would
   * be swapped without a compile error.
   */
  private FragmentQuickstartSetupCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar checkoutVerificationPrimaryButtonLoading,
      @NonNull TextView quickstartDeInstallCost, @NonNull TextView quickstartInstillationCost,
      @NonNull TextView quickstartMonthlyCost, @NonNull MaterialCheckBox quickstartSetupCheckbox,
      @NonNull ImageView quickstartSetupDescriptionImg,
      @NonNull TextView quickstartSetupDescriptionScreenTitle,
      @NonNull ScrollView quickstartSetupDescriptionScrollview,
      @NonNull MaterialButton quickstartSetupPrimaryButton) {
    this.rootView = rootView;
    this.checkoutVerificationPrimaryButtonLoading = checkoutVerificationPrimaryButtonLoading;
    this.quickstartDeInstallCost = quickstartDeInstallCost;
    this.quickstartInstillationCost = quickstartInstillationCost;
    this.quickstartMonthlyCost = quickstartMonthlyCost;
    this.quickstartSetupCheckbox = quickstartSetupCheckbox;
    this.quickstartSetupDescriptionImg = quickstartSetupDescriptionImg;
    this.quickstartSetupDescriptionScreenTitle = quickstartSetupDescriptionScreenTitle;
    this.quickstartSetupDescriptionScrollview = quickstartSetupDescriptionScrollview;
    this.quickstartSetupPrimaryButton = quickstartSetupPrimaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartSetupCostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller receives an unattached root and must place it in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartSetupCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. With attachToRoot
    // true, LayoutInflater would return parent, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_quickstart_setup_cost, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartSetupCostBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Example: in a layout that lacks this progress bar, the break fires right here with id
      // equal to R.id.checkout_verification_primary_button_loading, and the other eight views are
      // never looked up.
      id = R.id.checkout_verification_primary_button_loading;
      ProgressBar checkoutVerificationPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkoutVerificationPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.quickstart_de_install_cost;
      TextView quickstartDeInstallCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartDeInstallCost == null) {
        break missingId;
      }

      id = R.id.quickstart_instillation_cost;
      TextView quickstartInstillationCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInstillationCost == null) {
        break missingId;
      }

      id = R.id.quickstart_monthly_cost;
      TextView quickstartMonthlyCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartMonthlyCost == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_checkbox;
      MaterialCheckBox quickstartSetupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupCheckbox == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_img;
      ImageView quickstartSetupDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionImg == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_screen_title;
      TextView quickstartSetupDescriptionScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionScreenTitle == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_description_scrollview;
      // If the view with this id is not a ScrollView, this assignment throws ClassCastException
      // rather than reporting a missing id.
      ScrollView quickstartSetupDescriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupDescriptionScrollview == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_primary_button;
      MaterialButton quickstartSetupPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupPrimaryButton == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass, so a root that is not a
      // ConstraintLayout still fails here even when every child is present.
      return new FragmentQuickstartSetupCostBinding((ConstraintLayout) rootView,
          checkoutVerificationPrimaryButtonLoading, quickstartDeInstallCost,
          quickstartInstillationCost, quickstartMonthlyCost, quickstartSetupCheckbox,
          quickstartSetupDescriptionImg, quickstartSetupDescriptionScreenTitle,
          quickstartSetupDescriptionScrollview, quickstartSetupPrimaryButton);
    }
    // id still holds the id of the failed lookup, which is turned into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
