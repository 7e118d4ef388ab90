/*
 * Holds typed references to the views of the fragment_owner_car_settings layout, so callers reach
 * each widget through a final field instead of repeated view lookups. An instance comes from
 * either inflate overload, which inflates the layout and hands its root to bind, or from calling
 * bind directly on a tree that was already inflated. bind resolves every required child id in a
 * fixed order and passes the results by position to the private constructor, which only stores
 * them. After construction the object holds no other state, and getRoot returns the same
 * ConstraintLayout the children were found under.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

/**
 * Implementing ViewBinding lets code that knows only the interface get the root view through
 * getRoot, without knowing this layout's fields.
 */
public final class FragmentOwnerCarSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view bind searched; it is private and reached only through
   * getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.owners_car_settings_delete; the declared type is enforced when bind assigns the
   * lookup result, so a view of another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ownersCarSettingsDelete;

  /**
   * Bound to R.id.owners_car_settings_delete_btn as an ImageView; this class sets no listener on
   * it, so any click handling must be attached by the code that holds the binding.
   */
  @NonNull
  public final ImageView ownersCarSettingsDeleteBtn;

  @NonNull
  public final View ownersCarSettingsDeleteSeperator;

  @NonNull
  public final TextView ownersCarSettingsDeleteTitle;

  /**
   * One of three AppCompatSpinner fields, with ownersCarSettingsDurationMinimum and
   * ownersCarSettingsNoticePeriod; the binding only holds the spinner and sets no adapter or
   * selection on it.
   */
  @NonNull
  public final AppCompatSpinner ownersCarSettingsDurationMaximum;

  @NonNull
  public final TextView ownersCarSettingsDurationMaximumTitle;

  @NonNull
  public final TextView ownersCarSettingsDurationMessage;

  @NonNull
  public final AppCompatSpinner ownersCarSettingsDurationMinimum;

  @NonNull
  public final View ownersCarSettingsDurationMinimumSeparator;

  @NonNull
  public final TextView ownersCarSettingsDurationMinimumTitle;

  @NonNull
  public final View ownersCarSettingsDurationSeperator;

  @NonNull
  public final TextView ownersCarSettingsDurationTitle;

  /**
   * Typed as the library's MaskedEditText rather than a plain EditText, so callers can use that
   * class's own methods without a cast.
   */
  @NonNull
  public final MaskedEditText ownersCarSettingsMiles;

  @NonNull
  public final TextView ownersCarSettingsMilesPerDay;

  @NonNull
  public final TextView ownersCarSettingsMilesPerDayMessage;

  @NonNull
  public final View ownersCarSettingsMilesPerDaySeperator;

  @NonNull
  public final TextView ownersCarSettingsMilesPerDayTitle;

  @NonNull
  public final TextView ownersCarSettingsMilesUnder150Message;

  /**
   * Paired in type with ownersCarSettingsPlusButton; both are ImageButtons found by separate ids,
   * so neither is derived from the other.
   */
  @NonNull
  public final ImageButton ownersCarSettingsMinusButton;

  @NonNull
  public final AppCompatSpinner ownersCarSettingsNoticePeriod;

  @NonNull
  public final TextView ownersCarSettingsNoticePeriodMessage;

  @NonNull
  public final View ownersCarSettingsNoticePeriodSeperator;

  @NonNull
  public final TextView ownersCarSettingsNoticePeriodText;

  @NonNull
  public final TextView ownersCarSettingsNoticePeriodTitle;

  /**
   * Kept as MaterialButton rather than a plain Button, so Material-specific properties can be
   * changed without a cast.
   */
  @NonNull
  public final MaterialButton ownersCarSettingsOuterSubmit;

  @NonNull
  public final ImageButton ownersCarSettingsPlusButton;

  /**
   * A SwitchCompat, whose checked state is read and set through the compound button API; this
   * class attaches no change listener.
   */
  @NonNull
  public final SwitchCompat ownersCarSettingsPublishStatus;

  @NonNull
  public final TextView ownersCarSettingsPublishedStatusText;

  @NonNull
  public final TextView ownersCarSettingsStatusMessage;

  @NonNull
  public final View ownersCarSettingsStatusSeperator;

  @NonNull
  public final TextView ownersCarSettingsStatusTitle;

  @NonNull
  public final View ownersCarSettingsSubmitBackground;

  /**
   * Only assigns and does no lookup or check, so it stays private and is reached through bind,
   * which has already proven every argument non-null. Arguments are positional and many share a
   * type (fifteen TextView and seven plain View), so two same-typed arguments swapped in a call
   * would still compile and bind the wrong widgets.
   */
  private FragmentOwnerCarSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ownersCarSettingsDelete, @NonNull ImageView ownersCarSettingsDeleteBtn,
      @NonNull View ownersCarSettingsDeleteSeperator, @NonNull TextView ownersCarSettingsDeleteTitle,
      @NonNull AppCompatSpinner ownersCarSettingsDurationMaximum,
      @NonNull TextView ownersCarSettingsDurationMaximumTitle,
      @NonNull TextView ownersCarSettingsDurationMessage,
      @NonNull AppCompatSpinner ownersCarSettingsDurationMinimum,
      @NonNull View ownersCarSettingsDurationMinimumSeparator,
      @NonNull TextView ownersCarSettingsDurationMinimumTitle,
      @NonNull View ownersCarSettingsDurationSeperator,
      @NonNull TextView ownersCarSettingsDurationTitle,
      @NonNull MaskedEditText ownersCarSettingsMiles,
      @NonNull TextView ownersCarSettingsMilesPerDay,
      @NonNull TextView ownersCarSettingsMilesPerDayMessage,
      @NonNull View ownersCarSettingsMilesPerDaySeperator,
      @NonNull TextView ownersCarSettingsMilesPerDayTitle,
      @NonNull TextView ownersCarSettingsMilesUnder150Message,
      @NonNull ImageButton ownersCarSettingsMinusButton,
      @NonNull AppCompatSpinner ownersCarSettingsNoticePeriod,
      @NonNull TextView ownersCarSettingsNoticePeriodMessage,
      @NonNull View ownersCarSettingsNoticePeriodSeperator,
      @NonNull TextView ownersCarSettingsNoticePeriodText,
      @NonNull TextView ownersCarSettingsNoticePeriodTitle,
      @NonNull MaterialButton ownersCarSettingsOuterSubmit,
      @NonNull ImageButton ownersCarSettingsPlusButton,
      @NonNull SwitchCompat ownersCarSettingsPublishStatus,
      @NonNull TextView ownersCarSettingsPublishedStatusText,
      @NonNull TextView ownersCarSettingsStatusMessage,
      @NonNull View ownersCarSettingsStatusSeperator,
      @NonNull TextView ownersCarSettingsStatusTitle,
      @NonNull View ownersCarSettingsSubmitBackground) {
    // The root is stored separately from the children because getRoot must return it.
    this.rootView = rootView;
    this.ownersCarSettingsDelete = ownersCarSettingsDelete;
    this.ownersCarSettingsDeleteBtn = ownersCarSettingsDeleteBtn;
    this.ownersCarSettingsDeleteSeperator = ownersCarSettingsDeleteSeperator;
    this.ownersCarSettingsDeleteTitle = ownersCarSettingsDeleteTitle;
    this.ownersCarSettingsDurationMaximum = ownersCarSettingsDurationMaximum;
    this.ownersCarSettingsDurationMaximumTitle = ownersCarSettingsDurationMaximumTitle;
    this.ownersCarSettingsDurationMessage = ownersCarSettingsDurationMessage;
    this.ownersCarSettingsDurationMinimum = ownersCarSettingsDurationMinimum;
    this.ownersCarSettingsDurationMinimumSeparator = ownersCarSettingsDurationMinimumSeparator;
    this.ownersCarSettingsDurationMinimumTitle = ownersCarSettingsDurationMinimumTitle;
    this.ownersCarSettingsDurationSeperator = ownersCarSettingsDurationSeperator;
    this.ownersCarSettingsDurationTitle = ownersCarSettingsDurationTitle;
    this.ownersCarSettingsMiles = ownersCarSettingsMiles;
    this.ownersCarSettingsMilesPerDay = ownersCarSettingsMilesPerDay;
    this.ownersCarSettingsMilesPerDayMessage = ownersCarSettingsMilesPerDayMessage;
    this.ownersCarSettingsMilesPerDaySeperator = ownersCarSettingsMilesPerDaySeperator;
    this.ownersCarSettingsMilesPerDayTitle = ownersCarSettingsMilesPerDayTitle;
    this.ownersCarSettingsMilesUnder150Message = ownersCarSettingsMilesUnder150Message;
    this.ownersCarSettingsMinusButton = ownersCarSettingsMinusButton;
    this.ownersCarSettingsNoticePeriod = ownersCarSettingsNoticePeriod;
    this.ownersCarSettingsNoticePeriodMessage = ownersCarSettingsNoticePeriodMessage;
    this.ownersCarSettingsNoticePeriodSeperator = ownersCarSettingsNoticePeriodSeperator;
    this.ownersCarSettingsNoticePeriodText = ownersCarSettingsNoticePeriodText;
    this.ownersCarSettingsNoticePeriodTitle = ownersCarSettingsNoticePeriodTitle;
    this.ownersCarSettingsOuterSubmit = ownersCarSettingsOuterSubmit;
    this.ownersCarSettingsPlusButton = ownersCarSettingsPlusButton;
    this.ownersCarSettingsPublishStatus = ownersCarSettingsPublishStatus;
    this.ownersCarSettingsPublishedStatusText = ownersCarSettingsPublishedStatusText;
    this.ownersCarSettingsStatusMessage = ownersCarSettingsStatusMessage;
    this.ownersCarSettingsStatusSeperator = ownersCarSettingsStatusSeperator;
    this.ownersCarSettingsStatusTitle = ownersCarSettingsStatusTitle;
    this.ownersCarSettingsSubmitBackground = ownersCarSettingsSubmitBackground;
  }

  /**
   * Returns the same instance on every call, the view bind was given, not a copy or a fresh
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentOwnerCarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerCarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's own root rather than
    // parent; when parent is given it still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_owner_car_settings, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it;
    // inflate(inflater, null, true) ends here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's ConstraintLayout, so it can wrap a view inflated
   * elsewhere. The root is cast only after every child is found, so a ViewGroup root of another
   * type fails with ClassCastException at the end, not on the first lookup.
   */
  @NonNull
  public static FragmentOwnerCarSettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block gives all lookups one exit: each null breaks out to the throw after it,
    // while full success returns from inside, so code after the block runs only when a view is
    // missing. id is declared outside the block so the throw can read which id was being looked up
    // at the break.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and the first id not found
      // is the one reported; with two views missing, only the earlier one appears in the message.
      id = R.id.owners_car_settings_delete;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches; a root that is not a ViewGroup yields null here,
      // so bind reports this first id as missing.
      ConstraintLayout ownersCarSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDelete == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_delete_btn;
      ImageView ownersCarSettingsDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDeleteBtn == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_delete_seperator;
      View ownersCarSettingsDeleteSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDeleteSeperator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_delete_title;
      TextView ownersCarSettingsDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDeleteTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_maximum;
      AppCompatSpinner ownersCarSettingsDurationMaximum = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMaximum == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_maximum_title;
      TextView ownersCarSettingsDurationMaximumTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMaximumTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_message;
      TextView ownersCarSettingsDurationMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMessage == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_minimum;
      AppCompatSpinner ownersCarSettingsDurationMinimum = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMinimum == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_minimum_separator;
      View ownersCarSettingsDurationMinimumSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMinimumSeparator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_minimum_title;
      TextView ownersCarSettingsDurationMinimumTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationMinimumTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_seperator;
      View ownersCarSettingsDurationSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationSeperator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_duration_title;
      TextView ownersCarSettingsDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsDurationTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles;
      // The generic return is checked against MaskedEditText on assignment, so a plain EditText
      // under this id throws ClassCastException rather than taking the missing-id path.
      MaskedEditText ownersCarSettingsMiles = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMiles == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles_per_day;
      TextView ownersCarSettingsMilesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMilesPerDay == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles_per_day_message;
      TextView ownersCarSettingsMilesPerDayMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMilesPerDayMessage == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles_per_day_seperator;
      View ownersCarSettingsMilesPerDaySeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMilesPerDaySeperator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles_per_day_title;
      TextView ownersCarSettingsMilesPerDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMilesPerDayTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_miles_under_150_message;
      TextView ownersCarSettingsMilesUnder150Message = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMilesUnder150Message == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_minus_button;
      ImageButton ownersCarSettingsMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsMinusButton == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_notice_period;
      AppCompatSpinner ownersCarSettingsNoticePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsNoticePeriod == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_notice_period_message;
      TextView ownersCarSettingsNoticePeriodMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsNoticePeriodMessage == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_notice_period_seperator;
      View ownersCarSettingsNoticePeriodSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsNoticePeriodSeperator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_notice_period_text;
      TextView ownersCarSettingsNoticePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsNoticePeriodText == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_notice_period_title;
      TextView ownersCarSettingsNoticePeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsNoticePeriodTitle == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_outer_submit;
      MaterialButton ownersCarSettingsOuterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsOuterSubmit == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_plus_button;
      ImageButton ownersCarSettingsPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsPlusButton == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_publish_status;
      // A view under this id that is not a SwitchCompat fails the same way, with
      // ClassCastException rather than the missing-view message.
      SwitchCompat ownersCarSettingsPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsPublishStatus == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_published_status_text;
      TextView ownersCarSettingsPublishedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsPublishedStatusText == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_status_message;
      TextView ownersCarSettingsStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsStatusMessage == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_status_seperator;
      View ownersCarSettingsStatusSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsStatusSeperator == null) {
        break missingId;
      }

      id = R.id.owners_car_settings_status_title;
      TextView ownersCarSettingsStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsStatusTitle == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means all thirty-two children were found.
      id = R.id.owners_car_settings_submit_background;
      View ownersCarSettingsSubmitBackground = ViewBindings.findChildViewById(rootView, id);
      if (ownersCarSettingsSubmitBackground == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root cast to
      // ConstraintLayout happens here, after every lookup has succeeded.
      return new FragmentOwnerCarSettingsBinding((ConstraintLayout) rootView,
          ownersCarSettingsDelete, ownersCarSettingsDeleteBtn, ownersCarSettingsDeleteSeperator,
          ownersCarSettingsDeleteTitle, ownersCarSettingsDurationMaximum,
          ownersCarSettingsDurationMaximumTitle, ownersCarSettingsDurationMessage,
          ownersCarSettingsDurationMinimum, ownersCarSettingsDurationMinimumSeparator,
          ownersCarSettingsDurationMinimumTitle, ownersCarSettingsDurationSeperator,
          ownersCarSettingsDurationTitle, ownersCarSettingsMiles, ownersCarSettingsMilesPerDay,
          ownersCarSettingsMilesPerDayMessage, ownersCarSettingsMilesPerDaySeperator,
          ownersCarSettingsMilesPerDayTitle, ownersCarSettingsMilesUnder150Message,
          ownersCarSettingsMinusButton, ownersCarSettingsNoticePeriod,
          ownersCarSettingsNoticePeriodMessage, ownersCarSettingsNoticePeriodSeperator,
          ownersCarSettingsNoticePeriodText, ownersCarSettingsNoticePeriodTitle,
          ownersCarSettingsOuterSubmit, ownersCarSettingsPlusButton,
          ownersCarSettingsPublishStatus, ownersCarSettingsPublishedStatusText,
          ownersCarSettingsStatusMessage, ownersCarSettingsStatusSeperator,
          ownersCarSettingsStatusTitle, ownersCarSettingsSubmitBackground);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id, for example one ending in id/owners_car_settings_miles, instead of a bare
    // integer; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this exception, so callers never receive a binding with
    // null fields, which is what lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
