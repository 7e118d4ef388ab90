/*
 * Binds the onboarding-call layout to typed fields: an intro message, a title, a RadioGroup and
 * two MaterialRadioButton choices, one for call required and one for call not required. Callers
 * inflate through either inflate overload or hand an existing root to bind. bind resolves all five
 * children in field order and throws for the first missing ID. The binding exposes the group and
 * each button separately, so a caller can read the checked choice from the group or query and set
 * each button directly.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarOnboardingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarOnboardingCallMessage01;

  /**
   * Found by its own ID from the root, separately from the two buttons; bind does not check that
   * the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup listCarOnboardingCallMessageRadioGroup;

  /**
   * Typed MaterialRadioButton, so a plain RadioButton with this ID would make bind throw
   * ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final MaterialRadioButton listCarOnboardingCallNotRequired;

  @NonNull
  public final MaterialRadioButton listCarOnboardingCallRequired;

  @NonNull
  public final TextView listCarOnboardingCallScreenTitle;

  /**
   * Two parameters share the MaterialRadioButton type, so callers must keep the not-required
   * button before the required one to match the fields.
   */
  private FragmentListCarOnboardingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarOnboardingCallMessage01,
      @NonNull RadioGroup listCarOnboardingCallMessageRadioGroup,
      @NonNull MaterialRadioButton listCarOnboardingCallNotRequired,
      @NonNull MaterialRadioButton listCarOnboardingCallRequired,
      @NonNull TextView listCarOnboardingCallScreenTitle) {
    this.rootView = rootView;
    this.listCarOnboardingCallMessage01 = listCarOnboardingCallMessage01;
    this.listCarOnboardingCallMessageRadioGroup = listCarOnboardingCallMessageRadioGroup;
    this.listCarOnboardingCallNotRequired = listCarOnboardingCallNotRequired;
    this.listCarOnboardingCallRequired = listCarOnboardingCallRequired;
    this.listCarOnboardingCallScreenTitle = listCarOnboardingCallScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarOnboardingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on a null parent
   * throws.
   */
  @NonNull
  public static FragmentListCarOnboardingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_onboarding_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarOnboardingCallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_car_onboarding_call_message_01;
      TextView listCarOnboardingCallMessage01 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarOnboardingCallMessage01 == null) {
        break missingId;
      }

      id = R.id.list_car_onboarding_call_message_radio_group;
      RadioGroup listCarOnboardingCallMessageRadioGroup =
          (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (listCarOnboardingCallMessageRadioGroup == null) {
        break missingId;
      }

      // The not-required button is checked before the required one, so if both are missing the
      // error names the not-required button.
      id = R.id.list_car_onboarding_call_not_required;
      MaterialRadioButton listCarOnboardingCallNotRequired =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarOnboardingCallNotRequired == null) {
        break missingId;
      }

      id = R.id.list_car_onboarding_call_required;
      MaterialRadioButton listCarOnboardingCallRequired =
          (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarOnboardingCallRequired == null) {
        break missingId;
      }

      id = R.id.list_car_onboarding_call_screen_title;
      TextView listCarOnboardingCallScreenTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarOnboardingCallScreenTitle == null) {
        break missingId;
      }

      return new FragmentListCarOnboardingCallBinding((ConstraintLayout) rootView,
          listCarOnboardingCallMessage01, listCarOnboardingCallMessageRadioGroup,
          listCarOnboardingCallNotRequired, listCarOnboardingCallRequired,
          listCarOnboardingCallScreenTitle);
    }
    // Example: a layout that has the message, the group and both buttons but no title reaches this
    // line after four successful lookups, with id set to the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
