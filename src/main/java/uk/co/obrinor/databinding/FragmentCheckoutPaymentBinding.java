/*
 * Gives typed access to the eighteen required views of the fragment_checkout_payment layout: three
 * EditTexts, two MaskedEditTexts, five TextInputLayouts, three TextViews, two ConstraintLayout
 * Groups, an ImageView, a ScrollView and a MaterialButton. Inflation runs through either inflate
 * overload into bind. bind resolves each id in a fixed order, stops at the first one that is
 * absent and throws with its resource name. Only when all eighteen are found does it call the
 * private constructor. The binding stores view references and nothing else, so each inflated tree
 * needs its own instance.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the field named parentView below is a separate ScrollView found
   * inside this root, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText cardHolderName;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references without being their
   * parent. Showing or hiding this group, or checkoutPaymentExistingPaymentCardGroup, affects
   * every view listed for it in the layout, not views nested under it.
   */
  @NonNull
  public final Group checkoutPaymentAddPaymentCardGroup;

  @NonNull
  public final MaterialButton checkoutPaymentBottomButton;

  @NonNull
  public final ImageView checkoutPaymentCardBrand;

  @NonNull
  public final TextInputLayout checkoutPaymentCardCvcTil;

  @NonNull
  public final TextInputLayout checkoutPaymentCardExpiryDateTil;

  @NonNull
  public final TextInputLayout checkoutPaymentCardNameTil;

  /**
   * A plain TextView, distinct from the MaskedEditText searchVehicleCheckoutCardNumber further
   * down; the two are resolved from different ids and are separate views.
   */
  @NonNull
  public final TextView checkoutPaymentCardNumber;

  @NonNull
  public final TextInputLayout checkoutPaymentCardNumberTil;

  @NonNull
  public final TextView checkoutPaymentExistingCardTitle;

  @NonNull
  public final Group checkoutPaymentExistingPaymentCardGroup;

  @NonNull
  public final TextInputLayout checkoutPaymentPostcodeTil;

  @NonNull
  public final EditText cvcET;

  @NonNull
  public final TextView driverEligibleScreenTitle;

  @NonNull
  public final MaskedEditText expiryDateET;

  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final EditText postcodeET;

  @NonNull
  public final MaskedEditText searchVehicleCheckoutCardNumber;

  /**
   * Nineteen parameters in field order with the root first; bind passes them positionally.
   * Reordering here without changing the call in bind would silently swap views of the same type,
   * for example two of the five TextInputLayouts.
   */
  private FragmentCheckoutPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cardHolderName, @NonNull Group checkoutPaymentAddPaymentCardGroup,
      @NonNull MaterialButton checkoutPaymentBottomButton,
      @NonNull ImageView checkoutPaymentCardBrand,
      @NonNull TextInputLayout checkoutPaymentCardCvcTil,
      @NonNull TextInputLayout checkoutPaymentCardExpiryDateTil,
      @NonNull TextInputLayout checkoutPaymentCardNameTil,
      @NonNull TextView checkoutPaymentCardNumber,
      @NonNull TextInputLayout checkoutPaymentCardNumberTil,
      @NonNull TextView checkoutPaymentExistingCardTitle,
      @NonNull Group checkoutPaymentExistingPaymentCardGroup,
      @NonNull TextInputLayout checkoutPaymentPostcodeTil, @NonNull EditText cvcET,
      @NonNull TextView driverEligibleScreenTitle, @NonNull MaskedEditText expiryDateET,
      @NonNull ScrollView parentView, @NonNull EditText postcodeET,
      @NonNull MaskedEditText searchVehicleCheckoutCardNumber) {
    this.rootView = rootView;
    this.cardHolderName = cardHolderName;
    this.checkoutPaymentAddPaymentCardGroup = checkoutPaymentAddPaymentCardGroup;
    this.checkoutPaymentBottomButton = checkoutPaymentBottomButton;
    this.checkoutPaymentCardBrand = checkoutPaymentCardBrand;
    this.checkoutPaymentCardCvcTil = checkoutPaymentCardCvcTil;
    this.checkoutPaymentCardExpiryDateTil = checkoutPaymentCardExpiryDateTil;
    this.checkoutPaymentCardNameTil = checkoutPaymentCardNameTil;
    this.checkoutPaymentCardNumber = checkoutPaymentCardNumber;
    this.checkoutPaymentCardNumberTil = checkoutPaymentCardNumberTil;
    this.checkoutPaymentExistingCardTitle = checkoutPaymentExistingCardTitle;
    this.checkoutPaymentExistingPaymentCardGroup = checkoutPaymentExistingPaymentCardGroup;
    this.checkoutPaymentPostcodeTil = checkoutPaymentPostcodeTil;
    this.cvcET = cvcET;
    this.driverEligibleScreenTitle = driverEligibleScreenTitle;
    this.expiryDateET = expiryDateET;
    this.parentView = parentView;
    this.postcodeET = postcodeET;
    this.searchVehicleCheckoutCardNumber = searchVehicleCheckoutCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching; the returned root has
    // no parent until the caller adds it or hands it to a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root, which bind needs; parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view joins parent before
      // bind runs, so a later failure in bind still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in alphabetical order, with cardHolderName first and
    // search_vehicle_checkout_card_number last; if checkout_payment_card_brand and postcodeET are
    // both absent, card_brand is reported and postcodeET is never looked up.
    missingId: {
      id = R.id.cardHolderName;
      EditText cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.checkout_payment_add_payment_card_group;
      Group checkoutPaymentAddPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentAddPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.checkout_payment_bottom_button;
      MaterialButton checkoutPaymentBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentBottomButton == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_brand;
      ImageView checkoutPaymentCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardBrand == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_cvc_til;
      TextInputLayout checkoutPaymentCardCvcTil = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardCvcTil == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_expiry_date_til;
      TextInputLayout checkoutPaymentCardExpiryDateTil = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardExpiryDateTil == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_name_til;
      TextInputLayout checkoutPaymentCardNameTil = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardNameTil == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_number;
      TextView checkoutPaymentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardNumber == null) {
        break missingId;
      }

      id = R.id.checkout_payment_card_number_til;
      TextInputLayout checkoutPaymentCardNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentCardNumberTil == null) {
        break missingId;
      }

      id = R.id.checkout_payment_existing_card_title;
      TextView checkoutPaymentExistingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentExistingCardTitle == null) {
        break missingId;
      }

      id = R.id.checkout_payment_existing_payment_card_group;
      Group checkoutPaymentExistingPaymentCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentExistingPaymentCardGroup == null) {
        break missingId;
      }

      id = R.id.checkout_payment_postcode_til;
      TextInputLayout checkoutPaymentPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentPostcodeTil == null) {
        break missingId;
      }

      id = R.id.cvcET;
      EditText cvcET = ViewBindings.findChildViewById(rootView, id);
      if (cvcET == null) {
        break missingId;
      }

      id = R.id.driver_eligible_screen_title;
      TextView driverEligibleScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverEligibleScreenTitle == null) {
        break missingId;
      }

      id = R.id.expiryDateET;
      // findChildViewById returns whatever type the assignment asks for, so a layout using a
      // different class for this id fails with ClassCastException at this line rather than with
      // the missing-view message.
      MaskedEditText expiryDateET = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateET == null) {
        break missingId;
      }

      id = R.id.parentView;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.postcodeET;
      EditText postcodeET = ViewBindings.findChildViewById(rootView, id);
      if (postcodeET == null) {
        break missingId;
      }

      id = R.id.search_vehicle_checkout_card_number;
      MaskedEditText searchVehicleCheckoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleCheckoutCardNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here after every child lookup has already succeeded.
      return new FragmentCheckoutPaymentBinding((ConstraintLayout) rootView, cardHolderName,
          checkoutPaymentAddPaymentCardGroup, checkoutPaymentBottomButton, checkoutPaymentCardBrand,
          checkoutPaymentCardCvcTil, checkoutPaymentCardExpiryDateTil, checkoutPaymentCardNameTil,
          checkoutPaymentCardNumber, checkoutPaymentCardNumberTil, checkoutPaymentExistingCardTitle,
          checkoutPaymentExistingPaymentCardGroup, checkoutPaymentPostcodeTil, cvcET,
          driverEligibleScreenTitle, expiryDateET, parentView, postcodeET,
          searchVehicleCheckoutCardNumber);
    }
    // Only a break lands here. The message uses the full resource name, e.g.
    // "uk.co.obrinor:id/cvcET", so the failing id can be read without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
