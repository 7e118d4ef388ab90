/*
 * Wraps the licence-update settings layout so that its eleven child views can be reached as typed
 * fields rather than through repeated findViewById calls. Callers either inflate the layout
 * through one of the two inflate methods or hand an already-inflated root to bind. Both routes end
 * in bind, which looks up every view id in a fixed order. The first id that cannot be found stops
 * the lookups and is reported by resource name in a NullPointerException, so a binding object
 * exists only once every field has been filled. The root must be a ConstraintLayout, because bind
 * casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

public final class FragmentSettingsUpdateLicenceBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot, which is how the ViewBinding
   * interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null. The private constructor is the only place they
   * are assigned, and bind calls it only after each lookup has returned a view.
   */
  @NonNull
  public final TextView settingsProfileNonEditableMessage;

  @NonNull
  public final TextInputEditText settingsUpdateLicenceLicenceNumberInput;

  @NonNull
  public final TextInputLayout settingsUpdateLicenceLicenceNumberTil;

  @NonNull
  public final Button settingsUpdateLicenceManualUploadButton;

  @NonNull
  public final MaterialButton settingsUpdateLicenceScanButton;

  @NonNull
  public final TextView settingsUpdateLicenceTitle;

  /**
   * The two date inputs are typed as MaskedEditText, unlike the licence number input, so callers
   * get that class's API without casting.
   */
  @NonNull
  public final MaskedEditText settingsUpdateLicenceValidFromInput;

  @NonNull
  public final TextView settingsUpdateLicenceValidFromMessage;

  @NonNull
  public final TextInputLayout settingsUpdateLicenceValidFromTil;

  @NonNull
  public final MaskedEditText settingsUpdateLicenceValidToInput;

  @NonNull
  public final TextInputLayout settingsUpdateLicenceValidToTil;

  /**
   * Private so that instances come only from bind. It stores the references exactly as given and
   * does no checking of its own.
   */
  private FragmentSettingsUpdateLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsProfileNonEditableMessage,
      @NonNull TextInputEditText settingsUpdateLicenceLicenceNumberInput,
      @NonNull TextInputLayout settingsUpdateLicenceLicenceNumberTil,
      @NonNull Button settingsUpdateLicenceManualUploadButton,
      @NonNull MaterialButton settingsUpdateLicenceScanButton,
      @NonNull TextView settingsUpdateLicenceTitle,
      @NonNull MaskedEditText settingsUpdateLicenceValidFromInput,
      @NonNull TextView settingsUpdateLicenceValidFromMessage,
      @NonNull TextInputLayout settingsUpdateLicenceValidFromTil,
      @NonNull MaskedEditText settingsUpdateLicenceValidToInput,
      @NonNull TextInputLayout settingsUpdateLicenceValidToTil) {
    this.rootView = rootView;
    this.settingsProfileNonEditableMessage = settingsProfileNonEditableMessage;
    this.settingsUpdateLicenceLicenceNumberInput = settingsUpdateLicenceLicenceNumberInput;
    this.settingsUpdateLicenceLicenceNumberTil = settingsUpdateLicenceLicenceNumberTil;
    this.settingsUpdateLicenceManualUploadButton = settingsUpdateLicenceManualUploadButton;
    this.settingsUpdateLicenceScanButton = settingsUpdateLicenceScanButton;
    this.settingsUpdateLicenceTitle = settingsUpdateLicenceTitle;
    this.settingsUpdateLicenceValidFromInput = settingsUpdateLicenceValidFromInput;
    this.settingsUpdateLicenceValidFromMessage = settingsUpdateLicenceValidFromMessage;
    this.settingsUpdateLicenceValidFromTil = settingsUpdateLicenceValidFromTil;
    this.settingsUpdateLicenceValidToInput = settingsUpdateLicenceValidToInput;
    this.settingsUpdateLicenceValidToTil = settingsUpdateLicenceValidToTil;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is
   * attached nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentSettingsUpdateLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsUpdateLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root and not
    // parent. Parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_update_licence, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root runs the same id checks as a direct call to bind.
    return bind(root);
  }

  /**
   * Resolves the views from an existing root. It throws ClassCastException if the root is not a
   * ConstraintLayout and NullPointerException if any required id is absent.
   */
  @NonNull
  public static FragmentSettingsUpdateLicenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block with id still holding the failed lookup's id. That
    // skips the return and falls through to the throw below.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first is
      // named. For example, a layout lacking both the title and the scan button reports the scan
      // button, whose lookup comes earlier.
      id = R.id.settings_profile_non_editable_message;
      // findChildViewById searches the views beneath rootView. The declared type of the local
      // variable fixes the cast, so a view of a different class under this id fails with
      // ClassCastException, not with the missing-view error.
      TextView settingsProfileNonEditableMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileNonEditableMessage == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_licence_number_input;
      TextInputEditText settingsUpdateLicenceLicenceNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceLicenceNumberInput == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_licence_number_til;
      TextInputLayout settingsUpdateLicenceLicenceNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceLicenceNumberTil == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_manual_upload_button;
      Button settingsUpdateLicenceManualUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceManualUploadButton == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_scan_button;
      MaterialButton settingsUpdateLicenceScanButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceScanButton == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_title;
      TextView settingsUpdateLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceTitle == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_valid_from_input;
      MaskedEditText settingsUpdateLicenceValidFromInput = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceValidFromInput == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_valid_from_message;
      TextView settingsUpdateLicenceValidFromMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceValidFromMessage == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_valid_from_til;
      TextInputLayout settingsUpdateLicenceValidFromTil = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceValidFromTil == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_valid_to_input;
      MaskedEditText settingsUpdateLicenceValidToInput = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceValidToInput == null) {
        break missingId;
      }

      id = R.id.settings_update_licence_valid_to_til;
      TextInputLayout settingsUpdateLicenceValidToTil = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpdateLicenceValidToTil == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The root cast happens here, after
      // the child lookups, so a wrong root class is detected only once every child exists.
      return new FragmentSettingsUpdateLicenceBinding((ConstraintLayout) rootView,
          settingsProfileNonEditableMessage, settingsUpdateLicenceLicenceNumberInput,
          settingsUpdateLicenceLicenceNumberTil, settingsUpdateLicenceManualUploadButton,
          settingsUpdateLicenceScanButton, settingsUpdateLicenceTitle,
          settingsUpdateLicenceValidFromInput, settingsUpdateLicenceValidFromMessage,
          settingsUpdateLicenceValidFromTil, settingsUpdateLicenceValidToInput,
          settingsUpdateLicenceValidToTil);
    }
    // getResourceName returns the full package:type/entry name for id, so the message points at
    // the exact entry whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
