/*
 * Gives typed access to the views of the vehicle pricing layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate R.layout.fragment_vehicle_pricing and pass the root to bind. bind
 * finds fifteen required children by id, in a fixed order, and either builds the binding or throws
 * naming the first id it could not find. Every reference is final and set once in the private
 * constructor, so a binding never changes after creation.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import mk.webfactory.dz.maskededittext.MaskedEditText;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding; getRoot hands back the ConstraintLayout for attaching or returning as
 * screen content.
 */
public final class FragmentVehiclePricingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton vehiclePricingBottomButton;

  @NonNull
  public final TextView vehiclePricingCloseToRecommendedMaxWarning;

  /**
   * A MaskedEditText from the mk.webfactory.dz.maskededittext library; bind throws
   * ClassCastException if the view under this id is of any other class.
   */
  @NonNull
  public final MaskedEditText vehiclePricingCurrentPrice;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup; only the null
   * check can fail for it.
   */
  @NonNull
  public final View vehiclePricingMargin;

  @NonNull
  public final TextView vehiclePricingMessage;

  /**
   * The minus and plus buttons are separate ImageButtons, each found by its own id and each
   * required.
   */
  @NonNull
  public final ImageButton vehiclePricingMinusButton;

  @NonNull
  public final TextView vehiclePricingOutsideOfBoundsWarning;

  @NonNull
  public final TextView vehiclePricingPerDay;

  @NonNull
  public final ImageButton vehiclePricingPlusButton;

  @NonNull
  public final TextView vehiclePricingSuggestedAverage;

  @NonNull
  public final TextView vehiclePricingSuggestedAverageTitle;

  @NonNull
  public final TextView vehiclePricingSuggestedMaximum;

  @NonNull
  public final TextView vehiclePricingSuggestedMaximumTitle;

  /**
   * Field and id names are used exactly as spelled in the layout, so renaming one requires
   * changing the id as well.
   */
  @NonNull
  public final TextView vehiclePricingSuggestedMinumum;

  @NonNull
  public final TextView vehiclePricingSuggestedMinumumTitle;

  /**
   * Only stores references; bind has already rejected every null before calling it.
   */
  private FragmentVehiclePricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton vehiclePricingBottomButton,
      @NonNull TextView vehiclePricingCloseToRecommendedMaxWarning,
      @NonNull MaskedEditText vehiclePricingCurrentPrice, @NonNull View vehiclePricingMargin,
      @NonNull TextView vehiclePricingMessage, @NonNull ImageButton vehiclePricingMinusButton,
      @NonNull TextView vehiclePricingOutsideOfBoundsWarning, @NonNull TextView vehiclePricingPerDay,
      @NonNull ImageButton vehiclePricingPlusButton, @NonNull TextView vehiclePricingSuggestedAverage,
      @NonNull TextView vehiclePricingSuggestedAverageTitle,
      @NonNull TextView vehiclePricingSuggestedMaximum,
      @NonNull TextView vehiclePricingSuggestedMaximumTitle,
      @NonNull TextView vehiclePricingSuggestedMinumum,
      @NonNull TextView vehiclePricingSuggestedMinumumTitle) {
    this.rootView = rootView;
    this.vehiclePricingBottomButton = vehiclePricingBottomButton;
    this.vehiclePricingCloseToRecommendedMaxWarning = vehiclePricingCloseToRecommendedMaxWarning;
    this.vehiclePricingCurrentPrice = vehiclePricingCurrentPrice;
    this.vehiclePricingMargin = vehiclePricingMargin;
    this.vehiclePricingMessage = vehiclePricingMessage;
    this.vehiclePricingMinusButton = vehiclePricingMinusButton;
    this.vehiclePricingOutsideOfBoundsWarning = vehiclePricingOutsideOfBoundsWarning;
    this.vehiclePricingPerDay = vehiclePricingPerDay;
    this.vehiclePricingPlusButton = vehiclePricingPlusButton;
    this.vehiclePricingSuggestedAverage = vehiclePricingSuggestedAverage;
    this.vehiclePricingSuggestedAverageTitle = vehiclePricingSuggestedAverageTitle;
    this.vehiclePricingSuggestedMaximum = vehiclePricingSuggestedMaximum;
    this.vehiclePricingSuggestedMaximumTitle = vehiclePricingSuggestedMaximumTitle;
    this.vehiclePricingSuggestedMinumum = vehiclePricingSuggestedMinumum;
    this.vehiclePricingSuggestedMinumumTitle = vehiclePricingSuggestedMinumumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no container layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentVehiclePricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params for it; attachment is
   * done afterwards by addView. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentVehiclePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout holding all fifteen ids. If both
   * vehicle_pricing_message and vehicle_pricing_per_day are absent, the error names
   * vehicle_pricing_message, since it is checked fifth and per_day eighth.
   */
  @NonNull
  public static FragmentVehiclePricingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, which is the only
    // way to reach the throw below.
    missingId: {
      id = R.id.vehicle_pricing_bottom_button;
      // findChildViewById searches beneath the root's children and returns null when rootView is
      // not a ViewGroup, so a bare View root fails here on the first id.
      MaterialButton vehiclePricingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingBottomButton == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_close_to_recommended_max_warning;
      TextView vehiclePricingCloseToRecommendedMaxWarning = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingCloseToRecommendedMaxWarning == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_current_price;
      MaskedEditText vehiclePricingCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingCurrentPrice == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_margin;
      View vehiclePricingMargin = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingMargin == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_message;
      TextView vehiclePricingMessage = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingMessage == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_minus_button;
      ImageButton vehiclePricingMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingMinusButton == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_outside_of_bounds_warning;
      TextView vehiclePricingOutsideOfBoundsWarning = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingOutsideOfBoundsWarning == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_per_day;
      TextView vehiclePricingPerDay = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingPerDay == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_plus_button;
      ImageButton vehiclePricingPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingPlusButton == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_average;
      TextView vehiclePricingSuggestedAverage = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedAverage == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_average_title;
      TextView vehiclePricingSuggestedAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedAverageTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_maximum;
      TextView vehiclePricingSuggestedMaximum = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedMaximum == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_maximum_title;
      TextView vehiclePricingSuggestedMaximumTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedMaximumTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_minumum;
      TextView vehiclePricingSuggestedMinumum = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedMinumum == null) {
        break missingId;
      }

      id = R.id.vehicle_pricing_suggested_minumum_title;
      TextView vehiclePricingSuggestedMinumumTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePricingSuggestedMinumumTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a ViewGroup root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentVehiclePricingBinding((ConstraintLayout) rootView,
          vehiclePricingBottomButton, vehiclePricingCloseToRecommendedMaxWarning,
          vehiclePricingCurrentPrice, vehiclePricingMargin, vehiclePricingMessage,
          vehiclePricingMinusButton, vehiclePricingOutsideOfBoundsWarning, vehiclePricingPerDay,
          vehiclePricingPlusButton, vehiclePricingSuggestedAverage,
          vehiclePricingSuggestedAverageTitle, vehiclePricingSuggestedMaximum,
          vehiclePricingSuggestedMaximumTitle, vehiclePricingSuggestedMinumum,
          vehiclePricingSuggestedMinumumTitle);
    }
    // e.g. "uk.co.obrinor:id/vehicle_pricing_current_price" when that view is the first one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last value assigned, which is the lookup that returned null, so the
    // message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
