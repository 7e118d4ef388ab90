/*
 * Gives typed access to the eligible-driver layout, which holds only text views: a screen title, a
 * payment message, a reminder message, fee information and two fee reminders. Inflation goes
 * through inflate, which builds the layout from resources and delegates to bind. bind resolves the
 * six children in turn and throws with the name of the first one it cannot find.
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

/**
 * Holds view references only; it keeps no state of its own and never modifies the views it points
 * to.
 */
public final class FragmentDriverEligibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverEligibilityReminderMessage;

  @NonNull
  public final TextView driverEligiblePaymentMessage;

  @NonNull
  public final TextView driverEligibleScreenTitle;

  @NonNull
  public final TextView verificationFeeInfo;

  @NonNull
  public final TextView verificationFeesDrivingLicenceReminder;

  @NonNull
  public final TextView verificationFeesEligibilityCcjReminder;

  /**
   * All six view arguments share the TextView type, so the compiler cannot catch a mix-up in their
   * order; the order must line up with the field assignments below and with the call in bind.
   */
  private FragmentDriverEligibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverEligibilityReminderMessage,
      @NonNull TextView driverEligiblePaymentMessage, @NonNull TextView driverEligibleScreenTitle,
      @NonNull TextView verificationFeeInfo,
      @NonNull TextView verificationFeesDrivingLicenceReminder,
      @NonNull TextView verificationFeesEligibilityCcjReminder) {
    this.rootView = rootView;
    this.driverEligibilityReminderMessage = driverEligibilityReminderMessage;
    this.driverEligiblePaymentMessage = driverEligiblePaymentMessage;
    this.driverEligibleScreenTitle = driverEligibleScreenTitle;
    this.verificationFeeInfo = verificationFeeInfo;
    this.verificationFeesDrivingLicenceReminder = verificationFeesDrivingLicenceReminder;
    this.verificationFeesEligibilityCcjReminder = verificationFeesEligibilityCcjReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching; the caller then places
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if any, only supplies layout parameters; adding the root to the
    // parent is kept separate, so bind runs on the root in the same way either way.
    View root = inflater.inflate(R.layout.fragment_driver_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverEligibleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A failed lookup leaves the block before later ones run, so at most one missing id is
    // reported per call; a layout with several absent views surfaces them one at a time as each is
    // restored.
    missingId: {
      id = R.id.driver_eligibility_reminder_message;
      TextView driverEligibilityReminderMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverEligibilityReminderMessage == null) {
        break missingId;
      }

      id = R.id.driver_eligible_payment_message;
      TextView driverEligiblePaymentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverEligiblePaymentMessage == null) {
        break missingId;
      }

      id = R.id.driver_eligible_screen_title;
      TextView driverEligibleScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverEligibleScreenTitle == null) {
        break missingId;
      }

      // The cast succeeds for any TextView subclass, so the layout may use a richer text widget
      // under this id without changes here.
      id = R.id.verification_fee_info;
      TextView verificationFeeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verificationFeeInfo == null) {
        break missingId;
      }

      id = R.id.verification_fees_driving_licence_reminder;
      TextView verificationFeesDrivingLicenceReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verificationFeesDrivingLicenceReminder == null) {
        break missingId;
      }

      id = R.id.verification_fees_eligibility_ccj_reminder;
      TextView verificationFeesEligibilityCcjReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verificationFeesEligibilityCcjReminder == null) {
        break missingId;
      }

      return new FragmentDriverEligibleBinding((ConstraintLayout) rootView,
          driverEligibilityReminderMessage, driverEligiblePaymentMessage, driverEligibleScreenTitle,
          verificationFeeInfo, verificationFeesDrivingLicenceReminder,
          verificationFeesEligibilityCcjReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
