/*
 * Wraps a view tree inflated from layout_include_vehicle_location_dropdown, whose root is a
 * ConstraintLayout, and exposes fourteen of its descendants as public final fields so callers can
 * reach them without their own id lookups. Both inflate overloads end in bind, which looks up each
 * required id in a fixed order and then hands the found views to the private constructor, the only
 * place an instance is built. The fields never change after construction, so one binding belongs
 * to exactly one inflated tree. If any id is absent, bind throws a NullPointerException naming the
 * first absent id instead of returning a partly filled binding.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class LayoutIncludeVehicleLocationDropdownBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, which returns
   * this same instance every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vehicleLocationDropdownCity;

  @NonNull
  public final TextView vehicleLocationDropdownCityTitle;

  @NonNull
  public final TextView vehicleLocationDropdownCounty;

  @NonNull
  public final TextView vehicleLocationDropdownCountyTitle;

  @NonNull
  public final AppCompatImageButton vehicleLocationDropdownDirectionsButton;

  @NonNull
  public final ImageView vehicleLocationDropdownMap;

  @NonNull
  public final TextView vehicleLocationDropdownPostcode;

  @NonNull
  public final TextView vehicleLocationDropdownPostcodeTitle;

  /**
   * A ConstraintLayout Group draws nothing itself: changing its visibility also changes the
   * visibility of every view it references, so callers can show or hide that set through this one
   * field.
   */
  @NonNull
  public final Group vehicleLocationDropdownReducedLocationHideGroup;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vehicleLocationDropdownSeperator;

  @NonNull
  public final TextView vehicleLocationDropdownStreet;

  @NonNull
  public final TextView vehicleLocationDropdownStreetTitle;

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the views it references, and
   * other views in the layout can be constrained to it.
   */
  @NonNull
  public final Barrier vehicleLocationDropdownTitlesBarrier;

  @NonNull
  public final ImageView vehicleLocationGeneralLocationCircle;

  /**
   * Private, so bind is the only path to an instance; bind has already null-checked every view
   * before calling, which is what the NonNull annotations on these parameters rely on.
   */
  private LayoutIncludeVehicleLocationDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vehicleLocationDropdownCity,
      @NonNull TextView vehicleLocationDropdownCityTitle,
      @NonNull TextView vehicleLocationDropdownCounty,
      @NonNull TextView vehicleLocationDropdownCountyTitle,
      @NonNull AppCompatImageButton vehicleLocationDropdownDirectionsButton,
      @NonNull ImageView vehicleLocationDropdownMap,
      @NonNull TextView vehicleLocationDropdownPostcode,
      @NonNull TextView vehicleLocationDropdownPostcodeTitle,
      @NonNull Group vehicleLocationDropdownReducedLocationHideGroup,
      @NonNull View vehicleLocationDropdownSeperator,
      @NonNull TextView vehicleLocationDropdownStreet,
      @NonNull TextView vehicleLocationDropdownStreetTitle,
      @NonNull Barrier vehicleLocationDropdownTitlesBarrier,
      @NonNull ImageView vehicleLocationGeneralLocationCircle) {
    this.rootView = rootView;
    this.vehicleLocationDropdownCity = vehicleLocationDropdownCity;
    this.vehicleLocationDropdownCityTitle = vehicleLocationDropdownCityTitle;
    this.vehicleLocationDropdownCounty = vehicleLocationDropdownCounty;
    this.vehicleLocationDropdownCountyTitle = vehicleLocationDropdownCountyTitle;
    this.vehicleLocationDropdownDirectionsButton = vehicleLocationDropdownDirectionsButton;
    this.vehicleLocationDropdownMap = vehicleLocationDropdownMap;
    this.vehicleLocationDropdownPostcode = vehicleLocationDropdownPostcode;
    this.vehicleLocationDropdownPostcodeTitle = vehicleLocationDropdownPostcodeTitle;
    this.vehicleLocationDropdownReducedLocationHideGroup = vehicleLocationDropdownReducedLocationHideGroup;
    this.vehicleLocationDropdownSeperator = vehicleLocationDropdownSeperator;
    this.vehicleLocationDropdownStreet = vehicleLocationDropdownStreet;
    this.vehicleLocationDropdownStreetTitle = vehicleLocationDropdownStreetTitle;
    this.vehicleLocationDropdownTitlesBarrier = vehicleLocationDropdownTitlesBarrier;
    this.vehicleLocationGeneralLocationCircle = vehicleLocationGeneralLocationCircle;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the null parent is never dereferenced;
   * without a parent the inflater does not turn the root's layout_width and layout_height
   * attributes into layout parameters.
   */
  @NonNull
  public static LayoutIncludeVehicleLocationDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeVehicleLocationDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout parameters suited
    // to that parent without adding the view; with attachToRoot true inflate would return the
    // parent instead, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.layout_include_vehicle_location_dropdown, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so freshly inflated trees and trees handed straight to bind
    // pass the same checks.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call below casts it; any other
   * root type throws ClassCastException once all lookups have succeeded.
   */
  @NonNull
  public static LayoutIncludeVehicleLocationDropdownBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after the block, while the
    // success path returns from inside it; the label shares its name with the String local below,
    // which Java allows because labels live in a separate namespace.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported: if both the postcode and the street views were absent, the postcode id, checked
      // earlier, would be the one named.
      id = R.id.vehicle_location_dropdown_city;
      TextView vehicleLocationDropdownCity = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownCity == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_city_title;
      TextView vehicleLocationDropdownCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownCityTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_county;
      TextView vehicleLocationDropdownCounty = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownCounty == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_county_title;
      TextView vehicleLocationDropdownCountyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownCountyTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_directions_button;
      AppCompatImageButton vehicleLocationDropdownDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownDirectionsButton == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_map;
      ImageView vehicleLocationDropdownMap = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownMap == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_postcode;
      TextView vehicleLocationDropdownPostcode = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownPostcode == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_postcode_title;
      TextView vehicleLocationDropdownPostcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownPostcodeTitle == null) {
        break missingId;
      }

      // Group and Barrier are View subclasses, so they are found by id exactly like the other
      // children.
      id = R.id.vehicle_location_dropdown_reduced_location_hide_group;
      Group vehicleLocationDropdownReducedLocationHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownReducedLocationHideGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_seperator;
      View vehicleLocationDropdownSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownSeperator == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_street;
      TextView vehicleLocationDropdownStreet = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownStreet == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_street_title;
      TextView vehicleLocationDropdownStreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownStreetTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_location_dropdown_titles_barrier;
      Barrier vehicleLocationDropdownTitlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationDropdownTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.vehicle_location_general_location_circle;
      ImageView vehicleLocationGeneralLocationCircle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationGeneralLocationCircle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, so every constructor argument is
      // non-null.
      return new LayoutIncludeVehicleLocationDropdownBinding((ConstraintLayout) rootView,
          vehicleLocationDropdownCity, vehicleLocationDropdownCityTitle,
          vehicleLocationDropdownCounty, vehicleLocationDropdownCountyTitle,
          vehicleLocationDropdownDirectionsButton, vehicleLocationDropdownMap,
          vehicleLocationDropdownPostcode, vehicleLocationDropdownPostcodeTitle,
          vehicleLocationDropdownReducedLocationHideGroup, vehicleLocationDropdownSeperator,
          vehicleLocationDropdownStreet, vehicleLocationDropdownStreetTitle,
          vehicleLocationDropdownTitlesBarrier, vehicleLocationGeneralLocationCircle);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
