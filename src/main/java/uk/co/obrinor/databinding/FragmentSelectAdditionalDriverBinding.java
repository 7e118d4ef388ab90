/*
 * Binds the views of the fragment_select_additional_driver layout to typed final fields: a text
 * input with its wrapping layout, a message, two buttons, two RecyclerViews and a price breakdown
 * made of paired value and title TextViews. A caller gets an instance either from an inflate
 * overload, which inflates the layout and hands the root to bind, or by calling bind directly on a
 * root it already has. bind looks up twenty-three child views by ID in alphabetical order and
 * passes them, with the root, to the private constructor. If any view is absent, no instance is
 * created and a NullPointerException names the first absent ID. The binding only holds references:
 * it sets no text, adapters or listeners.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectAdditionalDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalDriverBetaIcon;

  /**
   * No adapter or layout manager is set on either RecyclerView by this class; whoever uses the
   * binding must supply them before the lists show anything.
   */
  @NonNull
  public final RecyclerView additionalDriverBreakdownInsuranceIncludedItems;

  /**
   * Found separately from additionalDriverTil, so callers can read the text here without going
   * through the wrapping layout.
   */
  @NonNull
  public final TextInputEditText additionalDriverInput;

  @NonNull
  public final TextView additionalDriverMessage;

  /**
   * The price rows are held as value and title pairs, such as this field and
   * additionalDriverPriceBreakdownBookingFeeTitle. Each is its own TextView, so updating a value
   * leaves its title unchanged.
   */
  @NonNull
  public final TextView additionalDriverPriceBreakdownBookingFee;

  @NonNull
  public final TextView additionalDriverPriceBreakdownBookingFeeTitle;

  @NonNull
  public final TextView additionalDriverPriceBreakdownExcess;

  @NonNull
  public final TextView additionalDriverPriceBreakdownExcessTitle;

  @NonNull
  public final RecyclerView additionalDriverPriceBreakdownExtrasListView;

  @NonNull
  public final TextView additionalDriverPriceBreakdownInsurance;

  @NonNull
  public final TextView additionalDriverPriceBreakdownInsuranceEstimate;

  @NonNull
  public final TextView additionalDriverPriceBreakdownInsuranceTitle;

  @NonNull
  public final TextView additionalDriverPriceBreakdownRentalCost;

  @NonNull
  public final TextView additionalDriverPriceBreakdownRentalCostTitle;

  /**
   * Only its type is checked; the price row fields are looked up from rootView and do not depend
   * on this section.
   */
  @NonNull
  public final ConstraintLayout additionalDriverPriceBreakdownSection;

  /**
   * Declared as plain View, so any kind of view carrying this ID satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View additionalDriverPriceBreakdownSeparator;

  @NonNull
  public final TextView additionalDriverPriceBreakdownTitle;

  @NonNull
  public final TextView additionalDriverPriceBreakdownTotal;

  @NonNull
  public final TextView additionalDriverPriceBreakdownTotalTitle;

  @NonNull
  public final MaterialButton additionalDriverPrimaryButton;

  /**
   * Typed as Button while the primary button is a MaterialButton; each lookup checks only the type
   * its own field declares.
   */
  @NonNull
  public final Button additionalDriverSecondaryButton;

  @NonNull
  public final TextInputLayout additionalDriverTil;

  @NonNull
  public final TextView additionalDriverTitle;

  /**
   * Many parameters share the type TextView, so swapping two arguments in the call from bind would
   * still compile but wire the wrong views to the fields; the order must match the field list
   * exactly.
   */
  private FragmentSelectAdditionalDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalDriverBetaIcon,
      @NonNull RecyclerView additionalDriverBreakdownInsuranceIncludedItems,
      @NonNull TextInputEditText additionalDriverInput, @NonNull TextView additionalDriverMessage,
      @NonNull TextView additionalDriverPriceBreakdownBookingFee,
      @NonNull TextView additionalDriverPriceBreakdownBookingFeeTitle,
      @NonNull TextView additionalDriverPriceBreakdownExcess,
      @NonNull TextView additionalDriverPriceBreakdownExcessTitle,
      @NonNull RecyclerView additionalDriverPriceBreakdownExtrasListView,
      @NonNull TextView additionalDriverPriceBreakdownInsurance,
      @NonNull TextView additionalDriverPriceBreakdownInsuranceEstimate,
      @NonNull TextView additionalDriverPriceBreakdownInsuranceTitle,
      @NonNull TextView additionalDriverPriceBreakdownRentalCost,
      @NonNull TextView additionalDriverPriceBreakdownRentalCostTitle,
      @NonNull ConstraintLayout additionalDriverPriceBreakdownSection,
      @NonNull View additionalDriverPriceBreakdownSeparator,
      @NonNull TextView additionalDriverPriceBreakdownTitle,
      @NonNull TextView additionalDriverPriceBreakdownTotal,
      @NonNull TextView additionalDriverPriceBreakdownTotalTitle,
      @NonNull MaterialButton additionalDriverPrimaryButton,
      @NonNull Button additionalDriverSecondaryButton, @NonNull TextInputLayout additionalDriverTil,
      @NonNull TextView additionalDriverTitle) {
    this.rootView = rootView;
    this.additionalDriverBetaIcon = additionalDriverBetaIcon;
    this.additionalDriverBreakdownInsuranceIncludedItems = additionalDriverBreakdownInsuranceIncludedItems;
    this.additionalDriverInput = additionalDriverInput;
    this.additionalDriverMessage = additionalDriverMessage;
    this.additionalDriverPriceBreakdownBookingFee = additionalDriverPriceBreakdownBookingFee;
    this.additionalDriverPriceBreakdownBookingFeeTitle = additionalDriverPriceBreakdownBookingFeeTitle;
    this.additionalDriverPriceBreakdownExcess = additionalDriverPriceBreakdownExcess;
    this.additionalDriverPriceBreakdownExcessTitle = additionalDriverPriceBreakdownExcessTitle;
    this.additionalDriverPriceBreakdownExtrasListView = additionalDriverPriceBreakdownExtrasListView;
    this.additionalDriverPriceBreakdownInsurance = additionalDriverPriceBreakdownInsurance;
    this.additionalDriverPriceBreakdownInsuranceEstimate = additionalDriverPriceBreakdownInsuranceEstimate;
    this.additionalDriverPriceBreakdownInsuranceTitle = additionalDriverPriceBreakdownInsuranceTitle;
    this.additionalDriverPriceBreakdownRentalCost = additionalDriverPriceBreakdownRentalCost;
    this.additionalDriverPriceBreakdownRentalCostTitle = additionalDriverPriceBreakdownRentalCostTitle;
    this.additionalDriverPriceBreakdownSection = additionalDriverPriceBreakdownSection;
    this.additionalDriverPriceBreakdownSeparator = additionalDriverPriceBreakdownSeparator;
    this.additionalDriverPriceBreakdownTitle = additionalDriverPriceBreakdownTitle;
    this.additionalDriverPriceBreakdownTotal = additionalDriverPriceBreakdownTotal;
    this.additionalDriverPriceBreakdownTotalTitle = additionalDriverPriceBreakdownTotalTitle;
    this.additionalDriverPrimaryButton = additionalDriverPrimaryButton;
    this.additionalDriverSecondaryButton = additionalDriverSecondaryButton;
    this.additionalDriverTil = additionalDriverTil;
    this.additionalDriverTitle = additionalDriverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAdditionalDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAdditionalDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_additional_driver, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAdditionalDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so with several views absent only the alphabetically
      // first is reported, not the first in the layout.
      id = R.id.additional_driver_beta_icon;
      TextView additionalDriverBetaIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverBetaIcon == null) {
        break missingId;
      }

      id = R.id.additional_driver_breakdown_insurance_included_items;
      // The assignment fixes the expected type: a view with this ID that is not a RecyclerView
      // fails with ClassCastException, not the missing-view exception.
      RecyclerView additionalDriverBreakdownInsuranceIncludedItems = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverBreakdownInsuranceIncludedItems == null) {
        break missingId;
      }

      id = R.id.additional_driver_input;
      TextInputEditText additionalDriverInput = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverInput == null) {
        break missingId;
      }

      id = R.id.additional_driver_message;
      TextView additionalDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverMessage == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_booking_fee;
      TextView additionalDriverPriceBreakdownBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownBookingFee == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_booking_fee_title;
      TextView additionalDriverPriceBreakdownBookingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownBookingFeeTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_excess;
      TextView additionalDriverPriceBreakdownExcess = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownExcess == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_excess_title;
      TextView additionalDriverPriceBreakdownExcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownExcessTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_extras_list_view;
      RecyclerView additionalDriverPriceBreakdownExtrasListView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownExtrasListView == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_insurance;
      TextView additionalDriverPriceBreakdownInsurance = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownInsurance == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_insurance_estimate;
      TextView additionalDriverPriceBreakdownInsuranceEstimate = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownInsuranceEstimate == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_insurance_title;
      TextView additionalDriverPriceBreakdownInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_rental_cost;
      TextView additionalDriverPriceBreakdownRentalCost = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownRentalCost == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_rental_cost_title;
      TextView additionalDriverPriceBreakdownRentalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownRentalCostTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_section;
      // A nested ConstraintLayout found by ID; this is separate from the root cast in the return
      // statement below.
      ConstraintLayout additionalDriverPriceBreakdownSection = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownSection == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_separator;
      View additionalDriverPriceBreakdownSeparator = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownSeparator == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_title;
      TextView additionalDriverPriceBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_total;
      TextView additionalDriverPriceBreakdownTotal = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownTotal == null) {
        break missingId;
      }

      id = R.id.additional_driver_price_breakdown_total_title;
      TextView additionalDriverPriceBreakdownTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPriceBreakdownTotalTitle == null) {
        break missingId;
      }

      id = R.id.additional_driver_primary_button;
      MaterialButton additionalDriverPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverPrimaryButton == null) {
        break missingId;
      }

      id = R.id.additional_driver_secondary_button;
      Button additionalDriverSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverSecondaryButton == null) {
        break missingId;
      }

      id = R.id.additional_driver_til;
      // Found after additional_driver_secondary_button and before additional_driver_title, keeping
      // the alphabetical order of the whole chain.
      TextInputLayout additionalDriverTil = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverTil == null) {
        break missingId;
      }

      id = R.id.additional_driver_title;
      TextView additionalDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDriverTitle == null) {
        break missingId;
      }

      // This is reached only after all twenty-three lookups succeed. The root cast can still throw
      // ClassCastException if rootView is some other layout type.
      return new FragmentSelectAdditionalDriverBinding((ConstraintLayout) rootView,
          additionalDriverBetaIcon, additionalDriverBreakdownInsuranceIncludedItems,
          additionalDriverInput, additionalDriverMessage, additionalDriverPriceBreakdownBookingFee,
          additionalDriverPriceBreakdownBookingFeeTitle, additionalDriverPriceBreakdownExcess,
          additionalDriverPriceBreakdownExcessTitle, additionalDriverPriceBreakdownExtrasListView,
          additionalDriverPriceBreakdownInsurance, additionalDriverPriceBreakdownInsuranceEstimate,
          additionalDriverPriceBreakdownInsuranceTitle, additionalDriverPriceBreakdownRentalCost,
          additionalDriverPriceBreakdownRentalCostTitle, additionalDriverPriceBreakdownSection,
          additionalDriverPriceBreakdownSeparator, additionalDriverPriceBreakdownTitle,
          additionalDriverPriceBreakdownTotal, additionalDriverPriceBreakdownTotalTitle,
          additionalDriverPrimaryButton, additionalDriverSecondaryButton, additionalDriverTil,
          additionalDriverTitle);
    }
    // Example: with the input present but additional_driver_message absent, id holds
    // R.id.additional_driver_message, and the message ends with a name such as
    // package:id/additional_driver_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
