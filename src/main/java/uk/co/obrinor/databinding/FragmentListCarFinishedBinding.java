/*
 * Binds the finished-listing layout to typed fields: eleven children looked up by ID (five
 * next-bar widgets, three text views, a divider and two ConstraintLayout Group objects), plus one
 * field that is the root itself. Both inflate paths converge on bind, which checks the children in
 * field order and either returns a full binding or throws for the first missing one. Setting a
 * Group's visibility applies it to every view the group references, so one call can show or hide a
 * whole set of views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaNextBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five fields share the next-bar view type and are told apart only by ID, so swapping two IDs in
   * the layout would silently swap which field each bar lands in.
   */
  @NonNull
  public final HiyaNextBar listCarAaNextBar;

  @NonNull
  public final HiyaNextBar listCarDriveGreenNextBar;

  @NonNull
  public final HiyaNextBar listCarDroplessNextBar;

  @NonNull
  public final View listCarFinishedDivider;

  @NonNull
  public final TextView listCarFinishedMessage;

  @NonNull
  public final TextView listCarFinishedMessageNoOnBoardingCall;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to each view it
   * references, so hiding this group hides that whole set.
   */
  @NonNull
  public final Group listCarFinishedNoOnboardingCallFlowGroup;

  @NonNull
  public final Group listCarFinishedOnboardingCallRequiredGroup;

  @NonNull
  public final TextView listCarFinishedScreenTitle;

  @NonNull
  public final HiyaNextBar listCarKwikfitNextBar;

  /**
   * Not looked up: this is the root view under a second name, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout navOwnerVehicleInfo;

  @NonNull
  public final HiyaNextBar ownersVehicleInfoAvailabilityCalendar;

  /**
   * Argument order must match bind's call exactly, because several parameters share a type and a
   * swap would still compile.
   */
  private FragmentListCarFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaNextBar listCarAaNextBar, @NonNull HiyaNextBar listCarDriveGreenNextBar,
      @NonNull HiyaNextBar listCarDroplessNextBar, @NonNull View listCarFinishedDivider,
      @NonNull TextView listCarFinishedMessage,
      @NonNull TextView listCarFinishedMessageNoOnBoardingCall,
      @NonNull Group listCarFinishedNoOnboardingCallFlowGroup,
      @NonNull Group listCarFinishedOnboardingCallRequiredGroup,
      @NonNull TextView listCarFinishedScreenTitle, @NonNull HiyaNextBar listCarKwikfitNextBar,
      @NonNull ConstraintLayout navOwnerVehicleInfo,
      @NonNull HiyaNextBar ownersVehicleInfoAvailabilityCalendar) {
    this.rootView = rootView;
    this.listCarAaNextBar = listCarAaNextBar;
    this.listCarDriveGreenNextBar = listCarDriveGreenNextBar;
    this.listCarDroplessNextBar = listCarDroplessNextBar;
    this.listCarFinishedDivider = listCarFinishedDivider;
    this.listCarFinishedMessage = listCarFinishedMessage;
    this.listCarFinishedMessageNoOnBoardingCall = listCarFinishedMessageNoOnBoardingCall;
    this.listCarFinishedNoOnboardingCallFlowGroup = listCarFinishedNoOnboardingCallFlowGroup;
    this.listCarFinishedOnboardingCallRequiredGroup = listCarFinishedOnboardingCallRequiredGroup;
    this.listCarFinishedScreenTitle = listCarFinishedScreenTitle;
    this.listCarKwikfitNextBar = listCarKwikfitNextBar;
    this.navOwnerVehicleInfo = navOwnerVehicleInfo;
    this.ownersVehicleInfoAvailabilityCalendar = ownersVehicleInfoAvailabilityCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only informs layout parameters here. Attaching happens
    // below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_list_car_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarFinishedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_car_aa_next_bar;
      HiyaNextBar listCarAaNextBar = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (listCarAaNextBar == null) {
        break missingId;
      }

      id = R.id.list_car_drive_green_next_bar;
      HiyaNextBar listCarDriveGreenNextBar =
          (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (listCarDriveGreenNextBar == null) {
        break missingId;
      }

      id = R.id.list_car_dropless_next_bar;
      HiyaNextBar listCarDroplessNextBar = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (listCarDroplessNextBar == null) {
        break missingId;
      }

      id = R.id.list_car_finished_divider;
      View listCarFinishedDivider = ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedDivider == null) {
        break missingId;
      }

      id = R.id.list_car_finished_message;
      TextView listCarFinishedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedMessage == null) {
        break missingId;
      }

      id = R.id.list_car_finished_message_no_on_boarding_call;
      TextView listCarFinishedMessageNoOnBoardingCall =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedMessageNoOnBoardingCall == null) {
        break missingId;
      }

      id = R.id.list_car_finished_no_onboarding_call_flow_group;
      Group listCarFinishedNoOnboardingCallFlowGroup =
          (Group) ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedNoOnboardingCallFlowGroup == null) {
        break missingId;
      }

      id = R.id.list_car_finished_onboarding_call_required_group;
      Group listCarFinishedOnboardingCallRequiredGroup =
          (Group) ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedOnboardingCallRequiredGroup == null) {
        break missingId;
      }

      id = R.id.list_car_finished_screen_title;
      TextView listCarFinishedScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarFinishedScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_kwikfit_next_bar;
      HiyaNextBar listCarKwikfitNextBar = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (listCarKwikfitNextBar == null) {
        break missingId;
      }

      // This is the root itself, so no lookup can fail and id is not reassigned; the next step
      // sets id before its check. The cast happens here, so a root of the wrong type throws
      // ClassCastException even when the calendar bar below is missing.
      ConstraintLayout navOwnerVehicleInfo = (ConstraintLayout) rootView;

      id = R.id.owners_vehicle_info_availability_calendar;
      HiyaNextBar ownersVehicleInfoAvailabilityCalendar =
          (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (ownersVehicleInfoAvailabilityCalendar == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and as navOwnerVehicleInfo, so both
      // fields refer to one view.
      return new FragmentListCarFinishedBinding((ConstraintLayout) rootView, listCarAaNextBar,
          listCarDriveGreenNextBar, listCarDroplessNextBar, listCarFinishedDivider,
          listCarFinishedMessage, listCarFinishedMessageNoOnBoardingCall,
          listCarFinishedNoOnboardingCallFlowGroup, listCarFinishedOnboardingCallRequiredGroup,
          listCarFinishedScreenTitle, listCarKwikfitNextBar, navOwnerVehicleInfo,
          ownersVehicleInfoAvailabilityCalendar);
    }
    // Example: if every next bar and the first message are present but the no-onboarding-call
    // message is missing, control breaks with id set to that message's ID. The exception names
    // that message even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
