/*
 * Holds typed references to the views of the owner booking screen layout so callers can reach each
 * one without their own lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view tree they
 * already have. bind looks up every required id under the root in a fixed order and casts each
 * result to its field's type. Only when all are found does it build the object through the private
 * constructor. A binding never changes after that: its fields are final and point at the live
 * views, so callers change the screen through them.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.DropdownBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * There is no public constructor, so inflate and bind are the only ways to get an instance, and
 * both go through the full lookup. Implementing ViewBinding lets generic code reach the root
 * through getRoot without knowing this class.
 */
public final class FragmentOwnerBookingsBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so binding a tree whose top view is another
   * class fails with ClassCastException even when every child id is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, and bind does not cast it, so any view class with this id is
   * accepted; only View methods are available through this field.
   */
  @NonNull
  public final View bookingOwnerButtonsLine;

  @NonNull
  public final TextView bookingOwnerCarModel;

  @NonNull
  public final TextView bookingOwnerCarNumberPlate;

  @NonNull
  public final TextView bookingOwnerCity;

  @NonNull
  public final TextView bookingOwnerCityTitle;

  /**
   * bind casts the found view to HiyaNextBar, so the element with this id must be that class or a
   * subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final HiyaNextBar bookingOwnerConditionPhotos;

  /**
   * A plain View like bookingOwnerButtonsLine; any view class with this id is accepted.
   */
  @NonNull
  public final View bookingOwnerDriverLine;

  @NonNull
  public final TextView bookingOwnerFrom;

  @NonNull
  public final TextView bookingOwnerFromDate;

  @NonNull
  public final TextView bookingOwnerObrinorCommission;

  @NonNull
  public final TextView bookingOwnerObrinorCommissionTitle;

  @NonNull
  public final TextView bookingOwnerIncome;

  @NonNull
  public final TextView bookingOwnerIncomePart01;

  @NonNull
  public final TextView bookingOwnerIncomePart02;

  @NonNull
  public final TextView bookingOwnerIncomeTitle;

  /**
   * A ConstraintLayout Barrier is a helper that is not drawn and takes its position from the views
   * it references; it is kept here like any other id'd child.
   */
  @NonNull
  public final Barrier bookingOwnerIncomeTitlesBarrier;

  @NonNull
  public final ImageView bookingOwnerMap;

  @NonNull
  public final TextView bookingOwnerMileageBar;

  /**
   * Another plain View with no cast in bind, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bookingOwnerMileageBottom;

  @NonNull
  public final TextView bookingOwnerMileageValue;

  @NonNull
  public final TextView bookingOwnerNameDriver;

  @NonNull
  public final TextView bookingOwnerPostcode;

  @NonNull
  public final TextView bookingOwnerPostcodeTitle;

  /**
   * Declared as MaterialButton while the tertiary button field is a plain Button; each field's
   * type must match the class used in the layout, or the cast in bind throws.
   */
  @NonNull
  public final MaterialButton bookingOwnerPrimaryActionButton;

  /**
   * Typed as the third-party CircleImageView, so the layout must use that class for this id.
   */
  @NonNull
  public final CircleImageView bookingOwnerProfileImageDriver;

  @NonNull
  public final ScaleRatingBar bookingOwnerRatingBarDriver;

  /**
   * A ConstraintLayout Group; setting its visibility applies that visibility to every view it
   * references, so one call shows or hides a whole block of the screen.
   */
  @NonNull
  public final Group bookingOwnerRatingsGroup;

  @NonNull
  public final TextView bookingOwnerRentalCost;

  @NonNull
  public final TextView bookingOwnerRentalCostTitle;

  @NonNull
  public final Group bookingOwnerRevenueGroup;

  @NonNull
  public final TextView bookingOwnerReviewText;

  @NonNull
  public final ScrollView bookingOwnerScrollview;

  @NonNull
  public final MaterialButton bookingOwnerSecondaryActionButton;

  @NonNull
  public final TextView bookingOwnerStatus;

  @NonNull
  public final ImageView bookingOwnerStatusIcon;

  @NonNull
  public final TextView bookingOwnerStreet;

  @NonNull
  public final TextView bookingOwnerStreetTitle;

  /**
   * A plain Button, so any Button subclass with this id passes the cast in bind.
   */
  @NonNull
  public final Button bookingOwnerTertiaryButton;

  @NonNull
  public final Barrier bookingOwnerTitlesBarrier;

  @NonNull
  public final TextView bookingOwnerTo;

  @NonNull
  public final TextView bookingOwnerToDate;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the two are unrelated
   * classes, so the cast in bind fails if the layout uses the framework one.
   */
  @NonNull
  public final Toolbar bookingOwnerToolbar;

  /**
   * Typed as DropdownBar from the ui.includes package, as is bookingOwnerVehicleLocation; both
   * casts in bind need that class in the layout.
   */
  @NonNull
  public final DropdownBar bookingOwnerTotalRevenueDropdown;

  @NonNull
  public final Barrier bookingOwnerUserBarrier;

  @NonNull
  public final DropdownBar bookingOwnerVehicleLocation;

  @NonNull
  public final Group bookingOwnerVehicleLocationGroup;

  @NonNull
  public final Group bookingOwnerVerifiedGroup;

  @NonNull
  public final TextView bookingOwnerVerifiedText;

  @NonNull
  public final ImageView bookingOwnerVerifiedUserIcon;

  private FragmentOwnerBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bookingOwnerButtonsLine, @NonNull TextView bookingOwnerCarModel,
      @NonNull TextView bookingOwnerCarNumberPlate, @NonNull TextView bookingOwnerCity,
      @NonNull TextView bookingOwnerCityTitle, @NonNull HiyaNextBar bookingOwnerConditionPhotos,
      @NonNull View bookingOwnerDriverLine, @NonNull TextView bookingOwnerFrom,
      @NonNull TextView bookingOwnerFromDate, @NonNull TextView bookingOwnerObrinorCommission,
      @NonNull TextView bookingOwnerObrinorCommissionTitle, @NonNull TextView bookingOwnerIncome,
      @NonNull TextView bookingOwnerIncomePart01, @NonNull TextView bookingOwnerIncomePart02,
      @NonNull TextView bookingOwnerIncomeTitle, @NonNull Barrier bookingOwnerIncomeTitlesBarrier,
      @NonNull ImageView bookingOwnerMap, @NonNull TextView bookingOwnerMileageBar,
      @NonNull View bookingOwnerMileageBottom, @NonNull TextView bookingOwnerMileageValue,
      @NonNull TextView bookingOwnerNameDriver, @NonNull TextView bookingOwnerPostcode,
      @NonNull TextView bookingOwnerPostcodeTitle,
      @NonNull MaterialButton bookingOwnerPrimaryActionButton,
      @NonNull CircleImageView bookingOwnerProfileImageDriver,
      @NonNull ScaleRatingBar bookingOwnerRatingBarDriver, @NonNull Group bookingOwnerRatingsGroup,
      @NonNull TextView bookingOwnerRentalCost, @NonNull TextView bookingOwnerRentalCostTitle,
      @NonNull Group bookingOwnerRevenueGroup, @NonNull TextView bookingOwnerReviewText,
      @NonNull ScrollView bookingOwnerScrollview,
      @NonNull MaterialButton bookingOwnerSecondaryActionButton,
      @NonNull TextView bookingOwnerStatus, @NonNull ImageView bookingOwnerStatusIcon,
      @NonNull TextView bookingOwnerStreet, @NonNull TextView bookingOwnerStreetTitle,
      @NonNull Button bookingOwnerTertiaryButton, @NonNull Barrier bookingOwnerTitlesBarrier,
      @NonNull TextView bookingOwnerTo, @NonNull TextView bookingOwnerToDate,
      @NonNull Toolbar bookingOwnerToolbar,
      @NonNull DropdownBar bookingOwnerTotalRevenueDropdown, @NonNull Barrier bookingOwnerUserBarrier,
      @NonNull DropdownBar bookingOwnerVehicleLocation,
      @NonNull Group bookingOwnerVehicleLocationGroup, @NonNull Group bookingOwnerVerifiedGroup,
      @NonNull TextView bookingOwnerVerifiedText, @NonNull ImageView bookingOwnerVerifiedUserIcon) {
    this.rootView = rootView;
    this.bookingOwnerButtonsLine = bookingOwnerButtonsLine;
    this.bookingOwnerCarModel = bookingOwnerCarModel;
    this.bookingOwnerCarNumberPlate = bookingOwnerCarNumberPlate;
    this.bookingOwnerCity = bookingOwnerCity;
    this.bookingOwnerCityTitle = bookingOwnerCityTitle;
    this.bookingOwnerConditionPhotos = bookingOwnerConditionPhotos;
    this.bookingOwnerDriverLine = bookingOwnerDriverLine;
    this.bookingOwnerFrom = bookingOwnerFrom;
    this.bookingOwnerFromDate = bookingOwnerFromDate;
    this.bookingOwnerObrinorCommission = bookingOwnerObrinorCommission;
    this.bookingOwnerObrinorCommissionTitle = bookingOwnerObrinorCommissionTitle;
    this.bookingOwnerIncome = bookingOwnerIncome;
    this.bookingOwnerIncomePart01 = bookingOwnerIncomePart01;
    this.bookingOwnerIncomePart02 = bookingOwnerIncomePart02;
    this.bookingOwnerIncomeTitle = bookingOwnerIncomeTitle;
    this.bookingOwnerIncomeTitlesBarrier = bookingOwnerIncomeTitlesBarrier;
    this.bookingOwnerMap = bookingOwnerMap;
    this.bookingOwnerMileageBar = bookingOwnerMileageBar;
    this.bookingOwnerMileageBottom = bookingOwnerMileageBottom;
    this.bookingOwnerMileageValue = bookingOwnerMileageValue;
    this.bookingOwnerNameDriver = bookingOwnerNameDriver;
    this.bookingOwnerPostcode = bookingOwnerPostcode;
    this.bookingOwnerPostcodeTitle = bookingOwnerPostcodeTitle;
    this.bookingOwnerPrimaryActionButton = bookingOwnerPrimaryActionButton;
    this.bookingOwnerProfileImageDriver = bookingOwnerProfileImageDriver;
    this.bookingOwnerRatingBarDriver = bookingOwnerRatingBarDriver;
    this.bookingOwnerRatingsGroup = bookingOwnerRatingsGroup;
    this.bookingOwnerRentalCost = bookingOwnerRentalCost;
    this.bookingOwnerRentalCostTitle = bookingOwnerRentalCostTitle;
    this.bookingOwnerRevenueGroup = bookingOwnerRevenueGroup;
    this.bookingOwnerReviewText = bookingOwnerReviewText;
    this.bookingOwnerScrollview = bookingOwnerScrollview;
    this.bookingOwnerSecondaryActionButton = bookingOwnerSecondaryActionButton;
    this.bookingOwnerStatus = bookingOwnerStatus;
    this.bookingOwnerStatusIcon = bookingOwnerStatusIcon;
    this.bookingOwnerStreet = bookingOwnerStreet;
    this.bookingOwnerStreetTitle = bookingOwnerStreetTitle;
    this.bookingOwnerTertiaryButton = bookingOwnerTertiaryButton;
    this.bookingOwnerTitlesBarrier = bookingOwnerTitlesBarrier;
    this.bookingOwnerTo = bookingOwnerTo;
    this.bookingOwnerToDate = bookingOwnerToDate;
    this.bookingOwnerToolbar = bookingOwnerToolbar;
    this.bookingOwnerTotalRevenueDropdown = bookingOwnerTotalRevenueDropdown;
    this.bookingOwnerUserBarrier = bookingOwnerUserBarrier;
    this.bookingOwnerVehicleLocation = bookingOwnerVehicleLocation;
    this.bookingOwnerVehicleLocationGroup = bookingOwnerVehicleLocationGroup;
    this.bookingOwnerVerifiedGroup = bookingOwnerVerifiedGroup;
    this.bookingOwnerVerifiedText = bookingOwnerVerifiedText;
    this.bookingOwnerVerifiedUserIcon = bookingOwnerVerifiedUserIcon;
  }

  /**
   * Returns the same view object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentOwnerBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, because inflating with
   * attachToRoot true would return the parent instead of the layout root, and bind needs the
   * layout root. When given, parent is used to build the root's layout params. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentOwnerBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_bookings, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the exception comes
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one produced by inflate. Each call
   * creates a new binding and keeps no cache, so repeated calls repeat every lookup.
   */
  @NonNull
  public static FragmentOwnerBookingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it outlives it: each step stores the id it is about
    // to look up, so after a break it still holds the id whose view was missing.
    int id;
    // The labelled block gives all failures one exit: any break jumps past the return to the error
    // code, and reaching the return means every view was found. Lookups run in the order written
    // and stop at the first miss, so when several ids are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.booking_owner_buttons_line;
      // ViewBindings.findChildViewById searches under rootView for this id and yields null when
      // nothing matches; no cast is needed for a plain View.
      View bookingOwnerButtonsLine = ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerButtonsLine == null) {
        break missingId;
      }

      id = R.id.booking_owner_car_model;
      // The cast runs before the null check, and casting null is allowed in Java, so a missing
      // view still reaches the break; a view of the wrong class throws ClassCastException here
      // instead of the missing-id error.
      TextView bookingOwnerCarModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerCarModel == null) {
        break missingId;
      }

      id = R.id.booking_owner_car_number_plate;
      TextView bookingOwnerCarNumberPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerCarNumberPlate == null) {
        break missingId;
      }

      id = R.id.booking_owner_city;
      TextView bookingOwnerCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerCity == null) {
        break missingId;
      }

      id = R.id.booking_owner_city_title;
      TextView bookingOwnerCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerCityTitle == null) {
        break missingId;
      }

      id = R.id.booking_owner_condition_photos;
      HiyaNextBar bookingOwnerConditionPhotos = (HiyaNextBar) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerConditionPhotos == null) {
        break missingId;
      }

      id = R.id.booking_owner_driver_line;
      View bookingOwnerDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerDriverLine == null) {
        break missingId;
      }

      id = R.id.booking_owner_from;
      TextView bookingOwnerFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerFrom == null) {
        break missingId;
      }

      id = R.id.booking_owner_from_date;
      TextView bookingOwnerFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerFromDate == null) {
        break missingId;
      }

      id = R.id.booking_owner_obrinor_commission;
      TextView bookingOwnerObrinorCommission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerObrinorCommission == null) {
        break missingId;
      }

      id = R.id.booking_owner_obrinor_commission_title;
      TextView bookingOwnerObrinorCommissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerObrinorCommissionTitle == null) {
        break missingId;
      }

      id = R.id.booking_owner_income;
      TextView bookingOwnerIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerIncome == null) {
        break missingId;
      }

      id = R.id.booking_owner_income_part_01;
      TextView bookingOwnerIncomePart01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerIncomePart01 == null) {
        break missingId;
      }

      id = R.id.booking_owner_income_part_02;
      TextView bookingOwnerIncomePart02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerIncomePart02 == null) {
        break missingId;
      }

      id = R.id.booking_owner_income_title;
      TextView bookingOwnerIncomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerIncomeTitle == null) {
        break missingId;
      }

      // Helpers such as Barrier and Group carry ids in the layout, so they are looked up and
      // null-checked like any other child.
      id = R.id.booking_owner_income_titles_barrier;
      Barrier bookingOwnerIncomeTitlesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerIncomeTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.booking_owner_map;
      ImageView bookingOwnerMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerMap == null) {
        break missingId;
      }

      id = R.id.booking_owner_mileage_bar;
      TextView bookingOwnerMileageBar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerMileageBar == null) {
        break missingId;
      }

      id = R.id.booking_owner_mileage_bottom;
      View bookingOwnerMileageBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerMileageBottom == null) {
        break missingId;
      }

      id = R.id.booking_owner_mileage_value;
      TextView bookingOwnerMileageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerMileageValue == null) {
        break missingId;
      }

      id = R.id.booking_owner_name_driver;
      TextView bookingOwnerNameDriver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerNameDriver == null) {
        break missingId;
      }

      id = R.id.booking_owner_postcode;
      TextView bookingOwnerPostcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerPostcode == null) {
        break missingId;
      }

      id = R.id.booking_owner_postcode_title;
      TextView bookingOwnerPostcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.booking_owner_primary_action_button;
      MaterialButton bookingOwnerPrimaryActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.booking_owner_profile_image_driver;
      CircleImageView bookingOwnerProfileImageDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerProfileImageDriver == null) {
        break missingId;
      }

      id = R.id.booking_owner_rating_bar_driver;
      ScaleRatingBar bookingOwnerRatingBarDriver = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerRatingBarDriver == null) {
        break missingId;
      }

      id = R.id.booking_owner_ratings_group;
      Group bookingOwnerRatingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerRatingsGroup == null) {
        break missingId;
      }

      id = R.id.booking_owner_rental_cost;
      TextView bookingOwnerRentalCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerRentalCost == null) {
        break missingId;
      }

      id = R.id.booking_owner_rental_cost_title;
      TextView bookingOwnerRentalCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerRentalCostTitle == null) {
        break missingId;
      }

      id = R.id.booking_owner_revenue_group;
      Group bookingOwnerRevenueGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerRevenueGroup == null) {
        break missingId;
      }

      id = R.id.booking_owner_review_text;
      TextView bookingOwnerReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerReviewText == null) {
        break missingId;
      }

      id = R.id.booking_owner_scrollview;
      ScrollView bookingOwnerScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerScrollview == null) {
        break missingId;
      }

      id = R.id.booking_owner_secondary_action_button;
      MaterialButton bookingOwnerSecondaryActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerSecondaryActionButton == null) {
        break missingId;
      }

      id = R.id.booking_owner_status;
      TextView bookingOwnerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerStatus == null) {
        break missingId;
      }

      id = R.id.booking_owner_status_icon;
      ImageView bookingOwnerStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerStatusIcon == null) {
        break missingId;
      }

      id = R.id.booking_owner_street;
      TextView bookingOwnerStreet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerStreet == null) {
        break missingId;
      }

      id = R.id.booking_owner_street_title;
      TextView bookingOwnerStreetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerStreetTitle == null) {
        break missingId;
      }

      id = R.id.booking_owner_tertiary_button;
      Button bookingOwnerTertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerTertiaryButton == null) {
        break missingId;
      }

      id = R.id.booking_owner_titles_barrier;
      Barrier bookingOwnerTitlesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.booking_owner_to;
      TextView bookingOwnerTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerTo == null) {
        break missingId;
      }

      id = R.id.booking_owner_to_date;
      TextView bookingOwnerToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerToDate == null) {
        break missingId;
      }

      id = R.id.booking_owner_toolbar;
      Toolbar bookingOwnerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerToolbar == null) {
        break missingId;
      }

      id = R.id.booking_owner_total_revenue_dropdown;
      DropdownBar bookingOwnerTotalRevenueDropdown = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerTotalRevenueDropdown == null) {
        break missingId;
      }

      id = R.id.booking_owner_user_barrier;
      Barrier bookingOwnerUserBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerUserBarrier == null) {
        break missingId;
      }

      id = R.id.booking_owner_vehicle_location;
      DropdownBar bookingOwnerVehicleLocation = (DropdownBar) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerVehicleLocation == null) {
        break missingId;
      }

      id = R.id.booking_owner_vehicle_location_group;
      Group bookingOwnerVehicleLocationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerVehicleLocationGroup == null) {
        break missingId;
      }

      id = R.id.booking_owner_verified_group;
      Group bookingOwnerVerifiedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerVerifiedGroup == null) {
        break missingId;
      }

      id = R.id.booking_owner_verified_text;
      TextView bookingOwnerVerifiedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerVerifiedText == null) {
        break missingId;
      }

      id = R.id.booking_owner_verified_user_icon;
      ImageView bookingOwnerVerifiedUserIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookingOwnerVerifiedUserIcon == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView here is the last check, so a
      // root that is not a ConstraintLayout fails with ClassCastException rather than the
      // missing-id message.
      return new FragmentOwnerBookingsBinding((ConstraintLayout) rootView, bookingOwnerButtonsLine,
          bookingOwnerCarModel, bookingOwnerCarNumberPlate, bookingOwnerCity, bookingOwnerCityTitle,
          bookingOwnerConditionPhotos, bookingOwnerDriverLine, bookingOwnerFrom,
          bookingOwnerFromDate, bookingOwnerObrinorCommission, bookingOwnerObrinorCommissionTitle,
          bookingOwnerIncome, bookingOwnerIncomePart01, bookingOwnerIncomePart02,
          bookingOwnerIncomeTitle, bookingOwnerIncomeTitlesBarrier, bookingOwnerMap,
          bookingOwnerMileageBar, bookingOwnerMileageBottom, bookingOwnerMileageValue,
          bookingOwnerNameDriver, bookingOwnerPostcode, bookingOwnerPostcodeTitle,
          bookingOwnerPrimaryActionButton, bookingOwnerProfileImageDriver,
          bookingOwnerRatingBarDriver, bookingOwnerRatingsGroup, bookingOwnerRentalCost,
          bookingOwnerRentalCostTitle, bookingOwnerRevenueGroup, bookingOwnerReviewText,
          bookingOwnerScrollview, bookingOwnerSecondaryActionButton, bookingOwnerStatus,
          bookingOwnerStatusIcon, bookingOwnerStreet, bookingOwnerStreetTitle,
          bookingOwnerTertiaryButton, bookingOwnerTitlesBarrier, bookingOwnerTo,
          bookingOwnerToDate, bookingOwnerToolbar, bookingOwnerTotalRevenueDropdown,
          bookingOwnerUserBarrier, bookingOwnerVehicleLocation, bookingOwnerVehicleLocationGroup,
          bookingOwnerVerifiedGroup, bookingOwnerVerifiedText, bookingOwnerVerifiedUserIcon);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the
    // package:type/entry form; for example, a missing booking_owner_map gives a message ending in
    // :id/booking_owner_map.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, and no partial binding is ever returned, so
    // callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
