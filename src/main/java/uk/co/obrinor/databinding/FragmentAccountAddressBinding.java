/*
 * Binds the account-address form layout: a ConstraintLayout with a title, a warning text, and five
 * address parts, each an input field inside its own TextInputLayout. inflate builds the view tree
 * and hands it to bind, which looks up all twelve children by id before the private constructor
 * stores them in final fields. Callers use getRoot as the fragment's content view and read or fill
 * the inputs through the fields. The same lookup-then-construct path means any instance has every
 * view present, while a layout missing one throws at bind time.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each address part comes as a pair: this input holds the text, and the TextInputLayout after it
   * wraps the input and shows its hint or error.
   */
  @NonNull
  public final TextInputEditText accountAddressAddressLine1Input;

  @NonNull
  public final TextInputLayout accountAddressAddressLine1Til;

  @NonNull
  public final TextInputEditText accountAddressAddressLine2Input;

  @NonNull
  public final TextInputLayout accountAddressAddressLine2Til;

  @NonNull
  public final TextInputEditText accountAddressCityInput;

  @NonNull
  public final TextInputLayout accountAddressCityTil;

  @NonNull
  public final TextInputEditText accountAddressCountyInput;

  @NonNull
  public final TextInputLayout accountAddressCountyTil;

  @NonNull
  public final TextInputEditText accountAddressPostcodeInput;

  @NonNull
  public final TextInputLayout accountAddressPostcodeTil;

  @NonNull
  public final TextView accountAddressScreenTitle;

  @NonNull
  public final TextView accountAddressWarning;

  /**
   * Private, so bind is the only way in, and it calls this only after all twelve lookups have
   * returned non-null views.
   */
  private FragmentAccountAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText accountAddressAddressLine1Input,
      @NonNull TextInputLayout accountAddressAddressLine1Til,
      @NonNull TextInputEditText accountAddressAddressLine2Input,
      @NonNull TextInputLayout accountAddressAddressLine2Til,
      @NonNull TextInputEditText accountAddressCityInput,
      @NonNull TextInputLayout accountAddressCityTil,
      @NonNull TextInputEditText accountAddressCountyInput,
      @NonNull TextInputLayout accountAddressCountyTil,
      @NonNull TextInputEditText accountAddressPostcodeInput,
      @NonNull TextInputLayout accountAddressPostcodeTil,
      @NonNull TextView accountAddressScreenTitle, @NonNull TextView accountAddressWarning) {
    this.rootView = rootView;
    this.accountAddressAddressLine1Input = accountAddressAddressLine1Input;
    this.accountAddressAddressLine1Til = accountAddressAddressLine1Til;
    this.accountAddressAddressLine2Input = accountAddressAddressLine2Input;
    this.accountAddressAddressLine2Til = accountAddressAddressLine2Til;
    this.accountAddressCityInput = accountAddressCityInput;
    this.accountAddressCityTil = accountAddressCityTil;
    this.accountAddressCountyInput = accountAddressCountyInput;
    this.accountAddressCountyTil = accountAddressCountyTil;
    this.accountAddressPostcodeInput = accountAddressPostcodeInput;
    this.accountAddressPostcodeTil = accountAddressPostcodeTil;
    this.accountAddressScreenTitle = accountAddressScreenTitle;
    this.accountAddressWarning = accountAddressWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root that has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because attaching happens explicitly below. Passing
    // parent still lets the inflater size the root to that container, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break jumps out with the missing id ready
    // for the message. For example, if only the postcode wrapper is absent, the nine earlier
    // lookups succeed, id becomes R.id.account_address_postcode_til, that lookup returns null, and
    // the thrown message names that resource.
    missingId: {
      id = R.id.account_address_address_line_1_input;
      TextInputEditText accountAddressAddressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressAddressLine1Input == null) {
        break missingId;
      }

      id = R.id.account_address_address_line_1_til;
      TextInputLayout accountAddressAddressLine1Til = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.account_address_address_line_2_input;
      TextInputEditText accountAddressAddressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressAddressLine2Input == null) {
        break missingId;
      }

      id = R.id.account_address_address_line_2_til;
      TextInputLayout accountAddressAddressLine2Til = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.account_address_city_input;
      TextInputEditText accountAddressCityInput = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressCityInput == null) {
        break missingId;
      }

      id = R.id.account_address_city_til;
      TextInputLayout accountAddressCityTil = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressCityTil == null) {
        break missingId;
      }

      id = R.id.account_address_county_input;
      TextInputEditText accountAddressCountyInput = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressCountyInput == null) {
        break missingId;
      }

      id = R.id.account_address_county_til;
      TextInputLayout accountAddressCountyTil = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressCountyTil == null) {
        break missingId;
      }

      id = R.id.account_address_postcode_input;
      TextInputEditText accountAddressPostcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressPostcodeInput == null) {
        break missingId;
      }

      id = R.id.account_address_postcode_til;
      TextInputLayout accountAddressPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressPostcodeTil == null) {
        break missingId;
      }

      id = R.id.account_address_screen_title;
      TextView accountAddressScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressScreenTitle == null) {
        break missingId;
      }

      id = R.id.account_address_warning;
      TextView accountAddressWarning = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressWarning == null) {
        break missingId;
      }

      // Casting the root assumes the layout file's top element is a ConstraintLayout; otherwise a
      // ClassCastException replaces the missing-view message.
      return new FragmentAccountAddressBinding((ConstraintLayout) rootView,
          accountAddressAddressLine1Input, accountAddressAddressLine1Til,
          accountAddressAddressLine2Input, accountAddressAddressLine2Til, accountAddressCityInput,
          accountAddressCityTil, accountAddressCountyInput, accountAddressCountyTil,
          accountAddressPostcodeInput, accountAddressPostcodeTil, accountAddressScreenTitle,
          accountAddressWarning);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
