package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_list_car_address: the owner's home address fields of the list-a-car wizard.
 */
public final class FragmentListCarAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to LinearLayout, so a layout whose root is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Til field is the outer wrapper and the matching Input field is the edit text inside it.
   * Both are non-null because the constructor only runs after all ten lookups succeed.
   */
  @NonNull
  public final TextInputLayout listCarAddressAddressLine1Til;

  @NonNull
  public final TextInputEditText listCarAddressAddressLine1Input;

  @NonNull
  public final TextInputLayout listCarAddressAddressLine2Til;

  @NonNull
  public final TextInputEditText listCarAddressAddressLine2Input;

  @NonNull
  public final TextInputLayout listCarAddressCityTil;

  @NonNull
  public final TextInputEditText listCarAddressCityInput;

  @NonNull
  public final TextInputLayout listCarAddressCountyTil;

  @NonNull
  public final TextInputEditText listCarAddressCountyInput;

  @NonNull
  public final TextInputLayout listCarAddressPostcodeTil;

  @NonNull
  public final TextInputEditText listCarAddressPostcodeInput;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentListCarAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout listCarAddressAddressLine1Til,
      @NonNull TextInputEditText listCarAddressAddressLine1Input,
      @NonNull TextInputLayout listCarAddressAddressLine2Til,
      @NonNull TextInputEditText listCarAddressAddressLine2Input,
      @NonNull TextInputLayout listCarAddressCityTil,
      @NonNull TextInputEditText listCarAddressCityInput,
      @NonNull TextInputLayout listCarAddressCountyTil,
      @NonNull TextInputEditText listCarAddressCountyInput,
      @NonNull TextInputLayout listCarAddressPostcodeTil,
      @NonNull TextInputEditText listCarAddressPostcodeInput) {
    this.rootView = rootView;
    this.listCarAddressAddressLine1Til = listCarAddressAddressLine1Til;
    this.listCarAddressAddressLine1Input = listCarAddressAddressLine1Input;
    this.listCarAddressAddressLine2Til = listCarAddressAddressLine2Til;
    this.listCarAddressAddressLine2Input = listCarAddressAddressLine2Input;
    this.listCarAddressCityTil = listCarAddressCityTil;
    this.listCarAddressCityInput = listCarAddressCityInput;
    this.listCarAddressCountyTil = listCarAddressCountyTil;
    this.listCarAddressCountyInput = listCarAddressCountyInput;
    this.listCarAddressPostcodeTil = listCarAddressPostcodeTil;
    this.listCarAddressPostcodeInput = listCarAddressPostcodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentListCarAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false and adds the root afterwards, so bind always gets the layout's own root
   * rather than the parent. With a non-null parent the inflater still builds the root's layout
   * parameters from it. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentListCarAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the root's descendants
   * and not the root view itself.
   */
  @NonNull
  public static FragmentListCarAddressBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any break skips the constructor call at the block's end. Reaching that return means all ten
    // lookups found a view.
    missingId: {
      id = R.id.listCarAddressAddressLine1Til;
      TextInputLayout listCarAddressAddressLine1Til = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressAddressLine1Til == null) {
        break missingId;
      }

      id = R.id.listCarAddressAddressLine1Input;
      TextInputEditText listCarAddressAddressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressAddressLine1Input == null) {
        break missingId;
      }

      id = R.id.listCarAddressAddressLine2Til;
      TextInputLayout listCarAddressAddressLine2Til = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressAddressLine2Til == null) {
        break missingId;
      }

      id = R.id.listCarAddressAddressLine2Input;
      TextInputEditText listCarAddressAddressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressAddressLine2Input == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If the city wrapper and the postcode input were both
      // absent, the message would name only listCarAddressCityTil.
      id = R.id.listCarAddressCityTil;
      TextInputLayout listCarAddressCityTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressCityTil == null) {
        break missingId;
      }

      id = R.id.listCarAddressCityInput;
      TextInputEditText listCarAddressCityInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressCityInput == null) {
        break missingId;
      }

      id = R.id.listCarAddressCountyTil;
      TextInputLayout listCarAddressCountyTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressCountyTil == null) {
        break missingId;
      }

      id = R.id.listCarAddressCountyInput;
      TextInputEditText listCarAddressCountyInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressCountyInput == null) {
        break missingId;
      }

      id = R.id.listCarAddressPostcodeTil;
      TextInputLayout listCarAddressPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressPostcodeTil == null) {
        break missingId;
      }

      id = R.id.listCarAddressPostcodeInput;
      TextInputEditText listCarAddressPostcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (listCarAddressPostcodeInput == null) {
        break missingId;
      }

      return new FragmentListCarAddressBinding((LinearLayout) rootView, listCarAddressAddressLine1Til, listCarAddressAddressLine1Input, listCarAddressAddressLine2Til, listCarAddressAddressLine2Input, listCarAddressCityTil, listCarAddressCityInput, listCarAddressCountyTil, listCarAddressCountyInput, listCarAddressPostcodeTil, listCarAddressPostcodeInput);
    }
    // getResourceName turns the numeric id into its full package:id/name form for a readable
    // message, and the NullPointerException replaces returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
