/*
 * Gives typed, non-null access to the views of the licence-details layout: text fields,
 * TextInputLayouts, masked inputs and TextViews under a ConstraintLayout root. Both inflate
 * overloads create the view tree from R.layout.fragment_licence_details and hand its root to bind,
 * which can also be called directly on a tree that already exists. bind resolves every required id
 * before it calls the private constructor, so an instance exists only when all ten views were
 * found. Its fields never change afterwards. A tree missing any of those ids makes bind throw
 * instead of returning a partly filled binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; the private constructor leaves the static factories as the only way to get an instance.
 */
public final class FragmentLicenceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText licenceDetailsLicenceNumberInput;

  @NonNull
  public final TextInputLayout licenceDetailsLicenceNumberTil;

  @NonNull
  public final TextView licenceDetailsMessage;

  @NonNull
  public final TextView licenceDetailsTitle;

  @NonNull
  public final MaskedEditText licenceDetailsValidFromInput;

  @NonNull
  public final TextView licenceDetailsValidFromMessage;

  @NonNull
  public final TextInputLayout licenceDetailsValidFromTil;

  @NonNull
  public final MaskedEditText licenceDetailsValidToInput;

  @NonNull
  public final TextInputLayout licenceDetailsValidToTil;

  @NonNull
  public final TextView licenceDetailsWarningMessage;

  /**
   * Called only from bind after every lookup succeeded, so each argument is a view from the same
   * tree, and the fields keep references to those views.
   */
  private FragmentLicenceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText licenceDetailsLicenceNumberInput,
      @NonNull TextInputLayout licenceDetailsLicenceNumberTil,
      @NonNull TextView licenceDetailsMessage, @NonNull TextView licenceDetailsTitle,
      @NonNull MaskedEditText licenceDetailsValidFromInput,
      @NonNull TextView licenceDetailsValidFromMessage,
      @NonNull TextInputLayout licenceDetailsValidFromTil,
      @NonNull MaskedEditText licenceDetailsValidToInput,
      @NonNull TextInputLayout licenceDetailsValidToTil,
      @NonNull TextView licenceDetailsWarningMessage) {
    this.rootView = rootView;
    this.licenceDetailsLicenceNumberInput = licenceDetailsLicenceNumberInput;
    this.licenceDetailsLicenceNumberTil = licenceDetailsLicenceNumberTil;
    this.licenceDetailsMessage = licenceDetailsMessage;
    this.licenceDetailsTitle = licenceDetailsTitle;
    this.licenceDetailsValidFromInput = licenceDetailsValidFromInput;
    this.licenceDetailsValidFromMessage = licenceDetailsValidFromMessage;
    this.licenceDetailsValidFromTil = licenceDetailsValidFromTil;
    this.licenceDetailsValidToInput = licenceDetailsValidToInput;
    this.licenceDetailsValidToTil = licenceDetailsValidToTil;
    this.licenceDetailsWarningMessage = licenceDetailsWarningMessage;
  }

  /**
   * Returns ConstraintLayout instead of View, which holds because bind casts the root to that type
   * before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attach stays false
    // so the call returns the layout's own root rather than parent; attaching is done separately
    // below so bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_licence_details, parent, false);
    // parent is dereferenced here without a check, so attachToParent may be true only when parent
    // is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding the required ids, but rootView itself must be a ConstraintLayout or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentLicenceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names the earliest:
      // with both licence_details_title and licence_details_warning_message missing, only
      // licence_details_title is reported.
      id = R.id.licence_details_licence_number_input;
      // If a view with this id exists but is not a TextInputEditText, the typed assignment throws
      // ClassCastException rather than reaching the missing-view path.
      TextInputEditText licenceDetailsLicenceNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsLicenceNumberInput == null) {
        break missingId;
      }

      id = R.id.licence_details_licence_number_til;
      TextInputLayout licenceDetailsLicenceNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsLicenceNumberTil == null) {
        break missingId;
      }

      id = R.id.licence_details_message;
      TextView licenceDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsMessage == null) {
        break missingId;
      }

      id = R.id.licence_details_title;
      TextView licenceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsTitle == null) {
        break missingId;
      }

      id = R.id.licence_details_valid_from_input;
      MaskedEditText licenceDetailsValidFromInput = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsValidFromInput == null) {
        break missingId;
      }

      id = R.id.licence_details_valid_from_message;
      TextView licenceDetailsValidFromMessage = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsValidFromMessage == null) {
        break missingId;
      }

      id = R.id.licence_details_valid_from_til;
      TextInputLayout licenceDetailsValidFromTil = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsValidFromTil == null) {
        break missingId;
      }

      id = R.id.licence_details_valid_to_input;
      MaskedEditText licenceDetailsValidToInput = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsValidToInput == null) {
        break missingId;
      }

      id = R.id.licence_details_valid_to_til;
      TextInputLayout licenceDetailsValidToTil = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsValidToTil == null) {
        break missingId;
      }

      id = R.id.licence_details_warning_message;
      TextView licenceDetailsWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (licenceDetailsWarningMessage == null) {
        break missingId;
      }

      return new FragmentLicenceDetailsBinding((ConstraintLayout) rootView,
          licenceDetailsLicenceNumberInput, licenceDetailsLicenceNumberTil, licenceDetailsMessage,
          licenceDetailsTitle, licenceDetailsValidFromInput, licenceDetailsValidFromMessage,
          licenceDetailsValidFromTil, licenceDetailsValidToInput, licenceDetailsValidToTil,
          licenceDetailsWarningMessage);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a readable
    // package:type/entry name, and itself throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
