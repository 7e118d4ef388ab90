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

public final class FragmentAddNewAddressBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns. bind's cast fixes this type, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input field is paired with a layout field of the same prefix ending in Til. These are
   * separate lookups, and bind does not check that an input actually sits inside its partner
   * layout.
   */
  @NonNull
  public final TextInputEditText addNewAddressAddressLine1Input;

  @NonNull
  public final TextInputLayout addNewAddressAddressLine1Til;

  @NonNull
  public final TextInputEditText addNewAddressAddressLine2Input;

  @NonNull
  public final TextInputLayout addNewAddressAddressLine2Til;

  @NonNull
  public final TextInputEditText addNewAddressCityInput;

  @NonNull
  public final TextInputLayout addNewAddressCityTil;

  @NonNull
  public final TextInputEditText addNewAddressCountyInput;

  @NonNull
  public final TextInputLayout addNewAddressCountyTil;

  /**
   * Unlike the ten input and layout fields, the message and title are plain TextViews, typed as
   * such by bind's casts.
   */
  @NonNull
  public final TextView addNewAddressMessage;

  @NonNull
  public final TextInputEditText addNewAddressPostcodeInput;

  @NonNull
  public final TextInputLayout addNewAddressPostcodeTil;

  @NonNull
  public final TextView addNewAddressScreenTitle;

  private FragmentAddNewAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addNewAddressAddressLine1Input,
      @NonNull TextInputLayout addNewAddressAddressLine1Til,
      @NonNull TextInputEditText addNewAddressAddressLine2Input,
      @NonNull TextInputLayout addNewAddressAddressLine2Til,
      @NonNull TextInputEditText addNewAddressCityInput,
      @NonNull TextInputLayout addNewAddressCityTil,
      @NonNull TextInputEditText addNewAddressCountyInput,
      @NonNull TextInputLayout addNewAddressCountyTil, @NonNull TextView addNewAddressMessage,
      @NonNull TextInputEditText addNewAddressPostcodeInput,
      @NonNull TextInputLayout addNewAddressPostcodeTil,
      @NonNull TextView addNewAddressScreenTitle) {
    this.rootView = rootView;
    this.addNewAddressAddressLine1Input = addNewAddressAddressLine1Input;
    this.addNewAddressAddressLine1Til = addNewAddressAddressLine1Til;
    this.addNewAddressAddressLine2Input = addNewAddressAddressLine2Input;
    this.addNewAddressAddressLine2Til = addNewAddressAddressLine2Til;
    this.addNewAddressCityInput = addNewAddressCityInput;
    this.addNewAddressCityTil = addNewAddressCityTil;
    this.addNewAddressCountyInput = addNewAddressCountyInput;
    this.addNewAddressCountyTil = addNewAddressCountyTil;
    this.addNewAddressMessage = addNewAddressMessage;
    this.addNewAddressPostcodeInput = addNewAddressPostcodeInput;
    this.addNewAddressPostcodeTil = addNewAddressPostcodeTil;
    this.addNewAddressScreenTitle = addNewAddressScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, since that would return parent instead of the
    // form root. It is added afterwards when asked, and parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_new_address_address_line_1_input;
      // Only rootView's descendants are searched. A root that is not a ViewGroup returns null
      // here, so bind then fails on this first ID.
      TextInputEditText addNewAddressAddressLine1Input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressAddressLine1Input == null) {
        break missingId;
      }

      id = R.id.add_new_address_address_line_1_til;
      TextInputLayout addNewAddressAddressLine1Til = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.add_new_address_address_line_2_input;
      TextInputEditText addNewAddressAddressLine2Input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressAddressLine2Input == null) {
        break missingId;
      }

      id = R.id.add_new_address_address_line_2_til;
      TextInputLayout addNewAddressAddressLine2Til = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.add_new_address_city_input;
      TextInputEditText addNewAddressCityInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressCityInput == null) {
        break missingId;
      }

      id = R.id.add_new_address_city_til;
      TextInputLayout addNewAddressCityTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressCityTil == null) {
        break missingId;
      }

      id = R.id.add_new_address_county_input;
      TextInputEditText addNewAddressCountyInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressCountyInput == null) {
        break missingId;
      }

      id = R.id.add_new_address_county_til;
      TextInputLayout addNewAddressCountyTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressCountyTil == null) {
        break missingId;
      }

      id = R.id.add_new_address_message;
      TextView addNewAddressMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressMessage == null) {
        break missingId;
      }

      id = R.id.add_new_address_postcode_input;
      TextInputEditText addNewAddressPostcodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressPostcodeInput == null) {
        break missingId;
      }

      id = R.id.add_new_address_postcode_til;
      TextInputLayout addNewAddressPostcodeTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressPostcodeTil == null) {
        break missingId;
      }

      id = R.id.add_new_address_screen_title;
      TextView addNewAddressScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressScreenTitle == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed. The arguments follow the constructor's order
      // exactly, so reordering the fields means reordering both lists.
      return new FragmentAddNewAddressBinding((ConstraintLayout) rootView,
          addNewAddressAddressLine1Input, addNewAddressAddressLine1Til,
          addNewAddressAddressLine2Input, addNewAddressAddressLine2Til, addNewAddressCityInput,
          addNewAddressCityTil, addNewAddressCountyInput, addNewAddressCountyTil,
          addNewAddressMessage, addNewAddressPostcodeInput, addNewAddressPostcodeTil,
          addNewAddressScreenTitle);
    }
    // An absent view surfaces as a NullPointerException naming the full resource name of the first
    // missing ID, so callers never get a binding that holds null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
