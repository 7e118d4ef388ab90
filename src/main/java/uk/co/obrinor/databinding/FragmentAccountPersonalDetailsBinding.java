/*
 * Binds the personal-details form layout: a ConstraintLayout with a profile image and photo icon,
 * titles, a warning text, and input fields each wrapped in a TextInputLayout, the date-of-birth
 * field being a masked input. inflate creates the view tree and passes it to bind, which resolves
 * all fifteen children by id in a fixed order. Only after every lookup succeeds does the private
 * constructor store them in final fields, so a built instance never has a null view. If any lookup
 * fails, bind stops there and throws with the resource name of that id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The date-of-birth input is a MaskedEditText, not a TextInputEditText like the other inputs,
   * yet it is still paired with the TextInputLayout below.
   */
  @NonNull
  public final MaskedEditText personalDetailsDobInput;

  @NonNull
  public final TextInputLayout personalDetailsDobTil;

  @NonNull
  public final TextInputEditText personalDetailsFirstNameInput;

  @NonNull
  public final TextInputLayout personalDetailsFirstNameTil;

  /**
   * The user picture uses a circular image view; the photo icon field is a separate plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView personalDetailsImageUser;

  @NonNull
  public final TextInputEditText personalDetailsMobileInput;

  @NonNull
  public final TextInputLayout personalDetailsMobileTil;

  @NonNull
  public final TextInputEditText personalDetailsOccupationInput;

  @NonNull
  public final TextInputLayout personalDetailsOccupationTil;

  @NonNull
  public final ImageView personalDetailsPhotoIcon;

  @NonNull
  public final TextView personalDetailsProfilePicTitle;

  @NonNull
  public final TextView personalDetailsScreenTitle;

  @NonNull
  public final TextInputEditText personalDetailsSecondNameInput;

  @NonNull
  public final TextInputLayout personalDetailsSecondNameTil;

  @NonNull
  public final TextView personalDetailsWarning;

  /**
   * Private so only bind builds an instance, and only after all fifteen views were found.
   */
  private FragmentAccountPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText personalDetailsDobInput,
      @NonNull TextInputLayout personalDetailsDobTil,
      @NonNull TextInputEditText personalDetailsFirstNameInput,
      @NonNull TextInputLayout personalDetailsFirstNameTil,
      @NonNull CircleImageView personalDetailsImageUser,
      @NonNull TextInputEditText personalDetailsMobileInput,
      @NonNull TextInputLayout personalDetailsMobileTil,
      @NonNull TextInputEditText personalDetailsOccupationInput,
      @NonNull TextInputLayout personalDetailsOccupationTil,
      @NonNull ImageView personalDetailsPhotoIcon,
      @NonNull TextView personalDetailsProfilePicTitle,
      @NonNull TextView personalDetailsScreenTitle,
      @NonNull TextInputEditText personalDetailsSecondNameInput,
      @NonNull TextInputLayout personalDetailsSecondNameTil,
      @NonNull TextView personalDetailsWarning) {
    this.rootView = rootView;
    this.personalDetailsDobInput = personalDetailsDobInput;
    this.personalDetailsDobTil = personalDetailsDobTil;
    this.personalDetailsFirstNameInput = personalDetailsFirstNameInput;
    this.personalDetailsFirstNameTil = personalDetailsFirstNameTil;
    this.personalDetailsImageUser = personalDetailsImageUser;
    this.personalDetailsMobileInput = personalDetailsMobileInput;
    this.personalDetailsMobileTil = personalDetailsMobileTil;
    this.personalDetailsOccupationInput = personalDetailsOccupationInput;
    this.personalDetailsOccupationTil = personalDetailsOccupationTil;
    this.personalDetailsPhotoIcon = personalDetailsPhotoIcon;
    this.personalDetailsProfilePicTitle = personalDetailsProfilePicTitle;
    this.personalDetailsScreenTitle = personalDetailsScreenTitle;
    this.personalDetailsSecondNameInput = personalDetailsSecondNameInput;
    this.personalDetailsSecondNameTil = personalDetailsSecondNameTil;
    this.personalDetailsWarning = personalDetailsWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the inflater never attaches, so the
    // attach step below runs at most once.
    View root = inflater.inflate(R.layout.fragment_account_personal_details, parent, false);
    // A true flag with a null parent fails in addView, so callers asking to attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id of the lookup in progress, so a break leaves it on the view that was not
    // found. Lookups follow the order below, and the first absent view is the one reported: if
    // both the mobile input and the warning are missing, the message names
    // R.id.personal_details_mobile_input because it is checked earlier.
    missingId: {
      id = R.id.personal_details_dob_input;
      MaskedEditText personalDetailsDobInput = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsDobInput == null) {
        break missingId;
      }

      id = R.id.personal_details_dob_til;
      TextInputLayout personalDetailsDobTil = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsDobTil == null) {
        break missingId;
      }

      // The input ids and their wrapper ids are checked one after another, so a wrapper without
      // its input is caught here before the wrapper's own check.
      id = R.id.personal_details_first_name_input;
      TextInputEditText personalDetailsFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsFirstNameInput == null) {
        break missingId;
      }

      id = R.id.personal_details_first_name_til;
      TextInputLayout personalDetailsFirstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsFirstNameTil == null) {
        break missingId;
      }

      id = R.id.personal_details_image_user;
      CircleImageView personalDetailsImageUser = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsImageUser == null) {
        break missingId;
      }

      id = R.id.personal_details_mobile_input;
      TextInputEditText personalDetailsMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsMobileInput == null) {
        break missingId;
      }

      id = R.id.personal_details_mobile_til;
      TextInputLayout personalDetailsMobileTil = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsMobileTil == null) {
        break missingId;
      }

      id = R.id.personal_details_occupation_input;
      TextInputEditText personalDetailsOccupationInput = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsOccupationInput == null) {
        break missingId;
      }

      id = R.id.personal_details_occupation_til;
      TextInputLayout personalDetailsOccupationTil = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsOccupationTil == null) {
        break missingId;
      }

      id = R.id.personal_details_photo_icon;
      ImageView personalDetailsPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsPhotoIcon == null) {
        break missingId;
      }

      id = R.id.personal_details_profile_pic_title;
      TextView personalDetailsProfilePicTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsProfilePicTitle == null) {
        break missingId;
      }

      id = R.id.personal_details_screen_title;
      TextView personalDetailsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsScreenTitle == null) {
        break missingId;
      }

      id = R.id.personal_details_second_name_input;
      TextInputEditText personalDetailsSecondNameInput = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsSecondNameInput == null) {
        break missingId;
      }

      id = R.id.personal_details_second_name_til;
      TextInputLayout personalDetailsSecondNameTil = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsSecondNameTil == null) {
        break missingId;
      }

      id = R.id.personal_details_warning;
      TextView personalDetailsWarning = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsWarning == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root element throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentAccountPersonalDetailsBinding((ConstraintLayout) rootView,
          personalDetailsDobInput, personalDetailsDobTil, personalDetailsFirstNameInput,
          personalDetailsFirstNameTil, personalDetailsImageUser, personalDetailsMobileInput,
          personalDetailsMobileTil, personalDetailsOccupationInput, personalDetailsOccupationTil,
          personalDetailsPhotoIcon, personalDetailsProfilePicTitle, personalDetailsScreenTitle,
          personalDetailsSecondNameInput, personalDetailsSecondNameTil, personalDetailsWarning);
    }
    // getResourceName maps the stored numeric id back to its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers see it at bind time rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
