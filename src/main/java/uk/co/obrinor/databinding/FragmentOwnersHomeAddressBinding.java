/*
 * Binds the views of the owner's home-address layout to typed, final fields so callers can reach
 * them without repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root it already
 * holds. bind looks up each required child by ID in a fixed order. It calls the private
 * constructor only when every lookup succeeds, so a built instance never holds a null field.
 * Instances share no state, and each call builds a fresh binding over the view tree it is given.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Once built, an instance does not change: every reference is final and points into the single
 * view tree that was passed to bind.
 */
public final class FragmentOwnersHomeAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each address part is bound twice under separate IDs: once as a TextInputEditText, with names
   * ending in Input, and once as a TextInputLayout, with names ending in Til.
   */
  @NonNull
  public final TextInputEditText ownersHomeAddressAddressLine1Input;

  @NonNull
  public final TextInputLayout ownersHomeAddressAddressLine1Til;

  @NonNull
  public final TextInputEditText ownersHomeAddressAddressLine2Input;

  @NonNull
  public final TextInputLayout ownersHomeAddressAddressLine2Til;

  /**
   * Both MaterialRadioButton fields are found by ID anywhere below the root, so bind does not
   * check whether either sits inside ownersHomeAddressRadioGroup.
   */
  @NonNull
  public final MaterialRadioButton ownersHomeAddressAnotherAddress;

  @NonNull
  public final TextInputEditText ownersHomeAddressCityInput;

  @NonNull
  public final TextInputLayout ownersHomeAddressCityTil;

  @NonNull
  public final TextInputEditText ownersHomeAddressCountyInput;

  @NonNull
  public final TextInputLayout ownersHomeAddressCountyTil;

  @NonNull
  public final TextView ownersHomeAddressMessage;

  @NonNull
  public final MaterialRadioButton ownersHomeAddressPostcode;

  @NonNull
  public final TextInputEditText ownersHomeAddressPostcodeInput;

  @NonNull
  public final TextInputLayout ownersHomeAddressPostcodeTil;

  @NonNull
  public final RadioGroup ownersHomeAddressRadioGroup;

  @NonNull
  public final TextView ownersHomeAddressScreenTitle;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which has
   * already checked every argument for null. Arguments are positional and several share a type,
   * for example five TextInputEditText and five TextInputLayout. Swapping two of them here or at
   * the call in bind would still compile but would bind fields to the wrong views.
   */
  private FragmentOwnersHomeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText ownersHomeAddressAddressLine1Input,
      @NonNull TextInputLayout ownersHomeAddressAddressLine1Til,
      @NonNull TextInputEditText ownersHomeAddressAddressLine2Input,
      @NonNull TextInputLayout ownersHomeAddressAddressLine2Til,
      @NonNull MaterialRadioButton ownersHomeAddressAnotherAddress,
      @NonNull TextInputEditText ownersHomeAddressCityInput,
      @NonNull TextInputLayout ownersHomeAddressCityTil,
      @NonNull TextInputEditText ownersHomeAddressCountyInput,
      @NonNull TextInputLayout ownersHomeAddressCountyTil, @NonNull TextView ownersHomeAddressMessage,
      @NonNull MaterialRadioButton ownersHomeAddressPostcode,
      @NonNull TextInputEditText ownersHomeAddressPostcodeInput,
      @NonNull TextInputLayout ownersHomeAddressPostcodeTil,
      @NonNull RadioGroup ownersHomeAddressRadioGroup,
      @NonNull TextView ownersHomeAddressScreenTitle) {
    this.rootView = rootView;
    this.ownersHomeAddressAddressLine1Input = ownersHomeAddressAddressLine1Input;
    this.ownersHomeAddressAddressLine1Til = ownersHomeAddressAddressLine1Til;
    this.ownersHomeAddressAddressLine2Input = ownersHomeAddressAddressLine2Input;
    this.ownersHomeAddressAddressLine2Til = ownersHomeAddressAddressLine2Til;
    this.ownersHomeAddressAnotherAddress = ownersHomeAddressAnotherAddress;
    this.ownersHomeAddressCityInput = ownersHomeAddressCityInput;
    this.ownersHomeAddressCityTil = ownersHomeAddressCityTil;
    this.ownersHomeAddressCountyInput = ownersHomeAddressCountyInput;
    this.ownersHomeAddressCountyTil = ownersHomeAddressCountyTil;
    this.ownersHomeAddressMessage = ownersHomeAddressMessage;
    this.ownersHomeAddressPostcode = ownersHomeAddressPostcode;
    this.ownersHomeAddressPostcodeInput = ownersHomeAddressPostcodeInput;
    this.ownersHomeAddressPostcodeTil = ownersHomeAddressPostcodeTil;
    this.ownersHomeAddressRadioGroup = ownersHomeAddressRadioGroup;
    this.ownersHomeAddressScreenTitle = ownersHomeAddressScreenTitle;
  }

  /**
   * Returns the root passed to bind, unchanged; every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOwnersHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentOwnersHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value as the inflated layout root rather
    // than parent, which LayoutInflater returns when asked to attach; parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_owners_home_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws after the root may already have been added to
    // parent, so parent can be left holding an unbound view.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a child is missing. Throws ClassCastException if rootView is
   * not a ConstraintLayout, or if the view found under an ID is not of the declared type.
   */
  @NonNull
  public static FragmentOwnersHomeAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break;
    // control only falls out of it on a miss, because success returns from inside.
    missingId: {
      // id is set before each lookup so that on a break it still holds the ID that failed. For
      // example, if the city input is absent, the five earlier lookups succeed, id ends as
      // R.id.owners_home_address_city_input, and the exception names that entry.
      id = R.id.owners_home_address_address_line_1_input;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null for every ID if the root is not a ViewGroup. The result is cast to the
      // variable's type on assignment.
      TextInputEditText ownersHomeAddressAddressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressAddressLine1Input == null) {
        break missingId;
      }

      id = R.id.owners_home_address_address_line_1_til;
      TextInputLayout ownersHomeAddressAddressLine1Til = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.owners_home_address_address_line_2_input;
      TextInputEditText ownersHomeAddressAddressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressAddressLine2Input == null) {
        break missingId;
      }

      id = R.id.owners_home_address_address_line_2_til;
      TextInputLayout ownersHomeAddressAddressLine2Til = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.owners_home_address_another_address;
      MaterialRadioButton ownersHomeAddressAnotherAddress = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressAnotherAddress == null) {
        break missingId;
      }

      id = R.id.owners_home_address_city_input;
      TextInputEditText ownersHomeAddressCityInput = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressCityInput == null) {
        break missingId;
      }

      id = R.id.owners_home_address_city_til;
      TextInputLayout ownersHomeAddressCityTil = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressCityTil == null) {
        break missingId;
      }

      id = R.id.owners_home_address_county_input;
      TextInputEditText ownersHomeAddressCountyInput = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressCountyInput == null) {
        break missingId;
      }

      id = R.id.owners_home_address_county_til;
      TextInputLayout ownersHomeAddressCountyTil = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressCountyTil == null) {
        break missingId;
      }

      id = R.id.owners_home_address_message;
      TextView ownersHomeAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressMessage == null) {
        break missingId;
      }

      id = R.id.owners_home_address_postcode;
      MaterialRadioButton ownersHomeAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressPostcode == null) {
        break missingId;
      }

      id = R.id.owners_home_address_postcode_input;
      TextInputEditText ownersHomeAddressPostcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressPostcodeInput == null) {
        break missingId;
      }

      id = R.id.owners_home_address_postcode_til;
      TextInputLayout ownersHomeAddressPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressPostcodeTil == null) {
        break missingId;
      }

      id = R.id.owners_home_address_radio_group;
      RadioGroup ownersHomeAddressRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressRadioGroup == null) {
        break missingId;
      }

      id = R.id.owners_home_address_screen_title;
      TextView ownersHomeAddressScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersHomeAddressScreenTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fifteen lookups succeed, so a root of
      // another type fails here with ClassCastException rather than as a missing view.
      return new FragmentOwnersHomeAddressBinding((ConstraintLayout) rootView,
          ownersHomeAddressAddressLine1Input, ownersHomeAddressAddressLine1Til,
          ownersHomeAddressAddressLine2Input, ownersHomeAddressAddressLine2Til,
          ownersHomeAddressAnotherAddress, ownersHomeAddressCityInput, ownersHomeAddressCityTil,
          ownersHomeAddressCountyInput, ownersHomeAddressCountyTil, ownersHomeAddressMessage,
          ownersHomeAddressPostcode, ownersHomeAddressPostcodeInput, ownersHomeAddressPostcodeTil,
          ownersHomeAddressRadioGroup, ownersHomeAddressScreenTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full package,
    // type and entry name, so the message is readable without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception is the only outcome when any view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
