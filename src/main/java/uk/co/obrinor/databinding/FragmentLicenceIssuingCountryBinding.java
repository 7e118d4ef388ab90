/*
 * Holds final references to the four views of the licence-issuing-country layout, three TextViews
 * and a com.hbb20 CountryCodePicker, under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind looks up the ids in field order and either constructs the binding
 * or throws, naming the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import uk.co.obrinor.R;

public final class FragmentLicenceIssuingCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverAccountMenuWarning;

  /**
   * Typed as the library's CountryCodePicker so callers use its own API directly; a view of
   * another type under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker licenceIssuingCountryLocationInput;

  @NonNull
  public final TextView licenceIssuingCountryMessage;

  @NonNull
  public final TextView licenceIssuingCountryScreenTitle;

  private FragmentLicenceIssuingCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverAccountMenuWarning,
      @NonNull CountryCodePicker licenceIssuingCountryLocationInput,
      @NonNull TextView licenceIssuingCountryMessage,
      @NonNull TextView licenceIssuingCountryScreenTitle) {
    this.rootView = rootView;
    this.driverAccountMenuWarning = driverAccountMenuWarning;
    this.licenceIssuingCountryLocationInput = licenceIssuingCountryLocationInput;
    this.licenceIssuingCountryMessage = licenceIssuingCountryMessage;
    this.licenceIssuingCountryScreenTitle = licenceIssuingCountryScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenceIssuingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attach false, the root stays detached and has no parent-derived layout
    // params, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenceIssuingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_licence_issuing_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenceIssuingCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first: if driver_account_menu_warning is absent, bind throws at once and never
      // looks up the picker or the two TextViews after it.
      id = R.id.driver_account_menu_warning;
      TextView driverAccountMenuWarning = ViewBindings.findChildViewById(rootView, id);
      if (driverAccountMenuWarning == null) {
        break missingId;
      }

      id = R.id.licence_issuing_country_location_input;
      CountryCodePicker licenceIssuingCountryLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (licenceIssuingCountryLocationInput == null) {
        break missingId;
      }

      id = R.id.licence_issuing_country_message;
      TextView licenceIssuingCountryMessage = ViewBindings.findChildViewById(rootView, id);
      if (licenceIssuingCountryMessage == null) {
        break missingId;
      }

      id = R.id.licence_issuing_country_screen_title;
      TextView licenceIssuingCountryScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenceIssuingCountryScreenTitle == null) {
        break missingId;
      }

      return new FragmentLicenceIssuingCountryBinding((ConstraintLayout) rootView,
          driverAccountMenuWarning, licenceIssuingCountryLocationInput,
          licenceIssuingCountryMessage, licenceIssuingCountryScreenTitle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
