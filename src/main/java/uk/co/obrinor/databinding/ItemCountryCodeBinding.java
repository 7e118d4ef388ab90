/*
 * Binds the item_country_code layout: a ConstraintLayout root with two TextViews, one for the
 * country and one for its phone code. inflate builds the layout and calls bind. bind fetches both
 * views by id and throws if either is missing, so both fields are non-null in any built instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCountryCodeCountry;

  @NonNull
  public final TextView itemCountryCodePhoneCode;

  private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCountryCodeCountry, @NonNull TextView itemCountryCodePhoneCode) {
    this.rootView = rootView;
    this.itemCountryCodeCountry = itemCountryCodeCountry;
    this.itemCountryCodePhoneCode = itemCountryCodePhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The country view is looked up before the phone code. id is assigned before each lookup, so
      // a break leaves it pointing at the absent view.
      id = R.id.item_country_code_country;
      TextView itemCountryCodeCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryCodeCountry == null) {
        break missingId;
      }

      id = R.id.item_country_code_phone_code;
      TextView itemCountryCodePhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryCodePhoneCode == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCountryCodeBinding((ConstraintLayout) rootView, itemCountryCodeCountry,
          itemCountryCodePhoneCode);
    }
    // For example, a layout lacking item_country_code_phone_code passes the first lookup, breaks
    // on the second, and the message names item_country_code_phone_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
