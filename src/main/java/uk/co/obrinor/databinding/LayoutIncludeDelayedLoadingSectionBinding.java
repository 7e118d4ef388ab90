/*
 * Turns one inflated view tree into an object whose fields point straight at 38 named child views,
 * so callers can reach them without their own id lookups. inflate builds the tree from
 * R.layout.layout_include_delayed_loading_section, adds it to a parent only when asked, and passes
 * the root to bind. bind looks up every required id in a fixed order. It stops and throws at the
 * first id that is absent; otherwise it hands all 38 views plus the root to the private
 * constructor. After that the object holds only final references and changes nothing in the tree.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaInfoBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;
import uk.co.obrinor.ui.includes.VehicleLocationDropdown;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every binding a caller
 * holds has all of its view fields filled; holding the binding also keeps those views reachable
 * for as long as the binding is referenced.
 */
public final class LayoutIncludeDelayedLoadingSectionBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, already cast to ConstraintLayout; callers get it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, from a lookup that bind has
   * already checked for null, so code that reads it never needs its own null check.
   */
  @NonNull
  public final TextView searchResultNonQuickstartDescription;

  @NonNull
  public final TextView searchResultQuickstartDescription;

  @NonNull
  public final TextView searchResultVehicleChargesDescription;

  @NonNull
  public final ImageView searchResultVehicleChargesImg;

  @NonNull
  public final TextView searchResultVehicleChargesLabel;

  @NonNull
  public final TextView searchResultVehicleChargyDescription;

  @NonNull
  public final ImageView searchResultVehicleChargyImg;

  @NonNull
  public final TextView searchResultVehicleChargyLabel;

  @NonNull
  public final TextView searchResultVehicleDetailsBookingBio;

  @NonNull
  public final TextView searchResultVehicleDetailsBookingLabel;

  /**
   * Group is a ConstraintLayout helper rather than a drawn view, but bind treats it like any other
   * child: its id must be present under the root or binding fails.
   */
  @NonNull
  public final Group searchResultVehicleDetailsChargesGroup;

  @NonNull
  public final Group searchResultVehicleDetailsChargyGroup;

  @NonNull
  public final Group searchResultVehicleDetailsFuelIncludedGroup;

  @NonNull
  public final Group searchResultVehicleDetailsInstantBookGroup;

  @NonNull
  public final TextView searchResultVehicleDetailsLocationDescription;

  @NonNull
  public final TextView searchResultVehicleDetailsLocationLabel;

  @NonNull
  public final Group searchResultVehicleDetailsNonQuickstartGroup;

  /**
   * Typed as the app's HiyaNextBar, so bind casts the found view to that class; a view of another
   * class under this id fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final HiyaNextBar searchResultVehicleDetailsPriceBreakdown;

  @NonNull
  public final Group searchResultVehicleDetailsQuickstartGroup;

  @NonNull
  public final VehicleLocationDropdown searchResultVehicleDetailsVehicleLocation;

  @NonNull
  public final TextView searchResultVehicleFuelIncludedDescription;

  @NonNull
  public final ImageView searchResultVehicleFuelIncludedImg;

  @NonNull
  public final TextView searchResultVehicleFuelIncludedLabel;

  /**
   * The dropoff and pickup fields are declared HiyaInfoBar while the vehicle field below is
   * HiyaNextBar; bind casts to exactly these declared types, so a change of class in the layout
   * must be matched here.
   */
  @NonNull
  public final HiyaInfoBar searchResultVehicleHiyaNextBarTextDropoff;

  @NonNull
  public final HiyaInfoBar searchResultVehicleHiyaNextBarTextPickup;

  @NonNull
  public final HiyaNextBar searchResultVehicleHiyaNextBarTextVehicle;

  @NonNull
  public final TextView searchResultVehicleInstantBookDescription;

  @NonNull
  public final ImageView searchResultVehicleInstantBookImg;

  @NonNull
  public final TextView searchResultVehicleInstantBookLabel;

  @NonNull
  public final TextView searchResultVehicleMileageBar;

  @NonNull
  public final TextView searchResultVehicleMileageValue;

  @NonNull
  public final ImageView searchResultVehicleNonQuickstartImg;

  @NonNull
  public final TextView searchResultVehicleNonQuickstartLabel;

  @NonNull
  public final ImageView searchResultVehicleQuickstartImg;

  @NonNull
  public final TextView searchResultVehicleQuickstartLabel;

  /**
   * The three separator fields use the plain View type, so any view class with the matching id is
   * accepted and only its absence can fail the lookup.
   */
  @NonNull
  public final View searchResultVehicleSeperator;

  @NonNull
  public final View searchResultVehicleSeperator2;

  @NonNull
  public final View searchResultVehicleSeperator3;

  /**
   * Arguments arrive by position in the same order as the fields. Long runs of neighbours share a
   * type such as TextView or ImageView, so swapping two of them in the call inside bind would
   * still compile and would bind one view to the other's field.
   */
  private LayoutIncludeDelayedLoadingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchResultNonQuickstartDescription,
      @NonNull TextView searchResultQuickstartDescription,
      @NonNull TextView searchResultVehicleChargesDescription,
      @NonNull ImageView searchResultVehicleChargesImg,
      @NonNull TextView searchResultVehicleChargesLabel,
      @NonNull TextView searchResultVehicleChargyDescription,
      @NonNull ImageView searchResultVehicleChargyImg,
      @NonNull TextView searchResultVehicleChargyLabel,
      @NonNull TextView searchResultVehicleDetailsBookingBio,
      @NonNull TextView searchResultVehicleDetailsBookingLabel,
      @NonNull Group searchResultVehicleDetailsChargesGroup,
      @NonNull Group searchResultVehicleDetailsChargyGroup,
      @NonNull Group searchResultVehicleDetailsFuelIncludedGroup,
      @NonNull Group searchResultVehicleDetailsInstantBookGroup,
      @NonNull TextView searchResultVehicleDetailsLocationDescription,
      @NonNull TextView searchResultVehicleDetailsLocationLabel,
      @NonNull Group searchResultVehicleDetailsNonQuickstartGroup,
      @NonNull HiyaNextBar searchResultVehicleDetailsPriceBreakdown,
      @NonNull Group searchResultVehicleDetailsQuickstartGroup,
      @NonNull VehicleLocationDropdown searchResultVehicleDetailsVehicleLocation,
      @NonNull TextView searchResultVehicleFuelIncludedDescription,
      @NonNull ImageView searchResultVehicleFuelIncludedImg,
      @NonNull TextView searchResultVehicleFuelIncludedLabel,
      @NonNull HiyaInfoBar searchResultVehicleHiyaNextBarTextDropoff,
      @NonNull HiyaInfoBar searchResultVehicleHiyaNextBarTextPickup,
      @NonNull HiyaNextBar searchResultVehicleHiyaNextBarTextVehicle,
      @NonNull TextView searchResultVehicleInstantBookDescription,
      @NonNull ImageView searchResultVehicleInstantBookImg,
      @NonNull TextView searchResultVehicleInstantBookLabel,
      @NonNull TextView searchResultVehicleMileageBar,
      @NonNull TextView searchResultVehicleMileageValue,
      @NonNull ImageView searchResultVehicleNonQuickstartImg,
      @NonNull TextView searchResultVehicleNonQuickstartLabel,
      @NonNull ImageView searchResultVehicleQuickstartImg,
      @NonNull TextView searchResultVehicleQuickstartLabel, @NonNull View searchResultVehicleSeperator,
      @NonNull View searchResultVehicleSeperator2, @NonNull View searchResultVehicleSeperator3) {
    // Only stores references; no lookup or check happens here, since bind has already checked
    // every argument.
    this.rootView = rootView;
    this.searchResultNonQuickstartDescription = searchResultNonQuickstartDescription;
    this.searchResultQuickstartDescription = searchResultQuickstartDescription;
    this.searchResultVehicleChargesDescription = searchResultVehicleChargesDescription;
    this.searchResultVehicleChargesImg = searchResultVehicleChargesImg;
    this.searchResultVehicleChargesLabel = searchResultVehicleChargesLabel;
    this.searchResultVehicleChargyDescription = searchResultVehicleChargyDescription;
    this.searchResultVehicleChargyImg = searchResultVehicleChargyImg;
    this.searchResultVehicleChargyLabel = searchResultVehicleChargyLabel;
    this.searchResultVehicleDetailsBookingBio = searchResultVehicleDetailsBookingBio;
    this.searchResultVehicleDetailsBookingLabel = searchResultVehicleDetailsBookingLabel;
    this.searchResultVehicleDetailsChargesGroup = searchResultVehicleDetailsChargesGroup;
    this.searchResultVehicleDetailsChargyGroup = searchResultVehicleDetailsChargyGroup;
    this.searchResultVehicleDetailsFuelIncludedGroup = searchResultVehicleDetailsFuelIncludedGroup;
    this.searchResultVehicleDetailsInstantBookGroup = searchResultVehicleDetailsInstantBookGroup;
    this.searchResultVehicleDetailsLocationDescription = searchResultVehicleDetailsLocationDescription;
    this.searchResultVehicleDetailsLocationLabel = searchResultVehicleDetailsLocationLabel;
    this.searchResultVehicleDetailsNonQuickstartGroup = searchResultVehicleDetailsNonQuickstartGroup;
    this.searchResultVehicleDetailsPriceBreakdown = searchResultVehicleDetailsPriceBreakdown;
    this.searchResultVehicleDetailsQuickstartGroup = searchResultVehicleDetailsQuickstartGroup;
    this.searchResultVehicleDetailsVehicleLocation = searchResultVehicleDetailsVehicleLocation;
    this.searchResultVehicleFuelIncludedDescription = searchResultVehicleFuelIncludedDescription;
    this.searchResultVehicleFuelIncludedImg = searchResultVehicleFuelIncludedImg;
    this.searchResultVehicleFuelIncludedLabel = searchResultVehicleFuelIncludedLabel;
    this.searchResultVehicleHiyaNextBarTextDropoff = searchResultVehicleHiyaNextBarTextDropoff;
    this.searchResultVehicleHiyaNextBarTextPickup = searchResultVehicleHiyaNextBarTextPickup;
    this.searchResultVehicleHiyaNextBarTextVehicle = searchResultVehicleHiyaNextBarTextVehicle;
    this.searchResultVehicleInstantBookDescription = searchResultVehicleInstantBookDescription;
    this.searchResultVehicleInstantBookImg = searchResultVehicleInstantBookImg;
    this.searchResultVehicleInstantBookLabel = searchResultVehicleInstantBookLabel;
    this.searchResultVehicleMileageBar = searchResultVehicleMileageBar;
    this.searchResultVehicleMileageValue = searchResultVehicleMileageValue;
    this.searchResultVehicleNonQuickstartImg = searchResultVehicleNonQuickstartImg;
    this.searchResultVehicleNonQuickstartLabel = searchResultVehicleNonQuickstartLabel;
    this.searchResultVehicleQuickstartImg = searchResultVehicleQuickstartImg;
    this.searchResultVehicleQuickstartLabel = searchResultVehicleQuickstartLabel;
    this.searchResultVehicleSeperator = searchResultVehicleSeperator;
    this.searchResultVehicleSeperator2 = searchResultVehicleSeperator2;
    this.searchResultVehicleSeperator3 = searchResultVehicleSeperator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which for inflate is the newly inflated
    // layout root, so adding it to a hierarchy shows all the bound views.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams built from a
   * container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutIncludeDelayedLoadingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static LayoutIncludeDelayedLoadingSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asked, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root; passing the parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_include_delayed_loading_section, parent, false);
    if (attachToParent) {
      // Attaches the root by hand, appending it after the parent's existing children with the
      // LayoutParams produced during inflation.
      parent.addView(root);
    }
    // Binding comes after attaching, but its lookups search only below root, so the result is the
    // same whether or not the view was added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, for instance one included into a larger layout, as
   * long as that tree contains every required id. It fails with NullPointerException on a missing
   * id and with ClassCastException on a view of the wrong class.
   */
  @NonNull
  public static LayoutIncludeDelayedLoadingSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past the return to the code that builds the error, so the statements after
    // this block run only when some lookup came back null.
    missingId: {
      // Lookups run in this fixed order and the first null wins. If both
      // search_result_vehicle_charges_img and search_result_vehicle_seperator_3 are absent, id
      // still holds the charges_img id when the break runs, so only that name appears in the
      // error.
      id = R.id.search_result_non_quickstart_description;
      // A null from ViewBindings.findChildViewById counts as a missing view; any other result is kept as is.
      TextView searchResultNonQuickstartDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNonQuickstartDescription == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared local type at this assignment, so a view
      // of another class under this id throws ClassCastException here rather than reaching the
      // null check.
      id = R.id.search_result_quickstart_description;
      TextView searchResultQuickstartDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultQuickstartDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_charges_description;
      TextView searchResultVehicleChargesDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargesDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_charges_img;
      ImageView searchResultVehicleChargesImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargesImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_charges_label;
      TextView searchResultVehicleChargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargesLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_chargy_description;
      TextView searchResultVehicleChargyDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargyDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_chargy_img;
      ImageView searchResultVehicleChargyImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargyImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_chargy_label;
      TextView searchResultVehicleChargyLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleChargyLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_booking_bio;
      TextView searchResultVehicleDetailsBookingBio = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsBookingBio == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_booking_label;
      TextView searchResultVehicleDetailsBookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsBookingLabel == null) {
        break missingId;
      }

      // Group ids, here and further down, are required just like the text and image views;
      // removing a Group from the layout makes bind fail rather than leaving the field null.
      id = R.id.search_result_vehicle_details_charges_group;
      Group searchResultVehicleDetailsChargesGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsChargesGroup == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_chargy_group;
      Group searchResultVehicleDetailsChargyGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsChargyGroup == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_fuel_included_group;
      Group searchResultVehicleDetailsFuelIncludedGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsFuelIncludedGroup == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_instant_book_group;
      Group searchResultVehicleDetailsInstantBookGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsInstantBookGroup == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_location_description;
      TextView searchResultVehicleDetailsLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsLocationDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_location_label;
      TextView searchResultVehicleDetailsLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsLocationLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_non_quickstart_group;
      Group searchResultVehicleDetailsNonQuickstartGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsNonQuickstartGroup == null) {
        break missingId;
      }

      // The result is cast to HiyaNextBar, the class declared for the price breakdown field.
      id = R.id.search_result_vehicle_details_price_breakdown;
      HiyaNextBar searchResultVehicleDetailsPriceBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsPriceBreakdown == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_quickstart_group;
      Group searchResultVehicleDetailsQuickstartGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsQuickstartGroup == null) {
        break missingId;
      }

      // The view under this id must be a VehicleLocationDropdown or a subclass of it for the cast
      // at this assignment to succeed.
      id = R.id.search_result_vehicle_details_vehicle_location;
      VehicleLocationDropdown searchResultVehicleDetailsVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsVehicleLocation == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_fuel_included_description;
      TextView searchResultVehicleFuelIncludedDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleFuelIncludedDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_fuel_included_img;
      ImageView searchResultVehicleFuelIncludedImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleFuelIncludedImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_fuel_included_label;
      TextView searchResultVehicleFuelIncludedLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleFuelIncludedLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_hiya_next_bar_text_dropoff;
      HiyaInfoBar searchResultVehicleHiyaNextBarTextDropoff = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleHiyaNextBarTextDropoff == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_hiya_next_bar_text_pickup;
      HiyaInfoBar searchResultVehicleHiyaNextBarTextPickup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleHiyaNextBarTextPickup == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_hiya_next_bar_text_vehicle;
      HiyaNextBar searchResultVehicleHiyaNextBarTextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleHiyaNextBarTextVehicle == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_instant_book_description;
      TextView searchResultVehicleInstantBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleInstantBookDescription == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_instant_book_img;
      ImageView searchResultVehicleInstantBookImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleInstantBookImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_instant_book_label;
      TextView searchResultVehicleInstantBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleInstantBookLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_mileage_bar;
      TextView searchResultVehicleMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleMileageBar == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_mileage_value;
      TextView searchResultVehicleMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleMileageValue == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_non_quickstart_img;
      ImageView searchResultVehicleNonQuickstartImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleNonQuickstartImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_non_quickstart_label;
      TextView searchResultVehicleNonQuickstartLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleNonQuickstartLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_quickstart_img;
      ImageView searchResultVehicleQuickstartImg = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleQuickstartImg == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_quickstart_label;
      TextView searchResultVehicleQuickstartLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleQuickstartLabel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_seperator;
      View searchResultVehicleSeperator = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleSeperator == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_seperator_2;
      View searchResultVehicleSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleSeperator2 == null) {
        break missingId;
      }

      // Last required id; once it is found every lookup has succeeded, and the block returns
      // instead of breaking.
      id = R.id.search_result_vehicle_seperator_3;
      View searchResultVehicleSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleSeperator3 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all 38 lookups succeed,
      // so a root of another class passes every missing-view check and then fails with
      // ClassCastException.
      return new LayoutIncludeDelayedLoadingSectionBinding((ConstraintLayout) rootView,
          searchResultNonQuickstartDescription, searchResultQuickstartDescription,
          searchResultVehicleChargesDescription, searchResultVehicleChargesImg,
          searchResultVehicleChargesLabel, searchResultVehicleChargyDescription,
          searchResultVehicleChargyImg, searchResultVehicleChargyLabel,
          searchResultVehicleDetailsBookingBio, searchResultVehicleDetailsBookingLabel,
          searchResultVehicleDetailsChargesGroup, searchResultVehicleDetailsChargyGroup,
          searchResultVehicleDetailsFuelIncludedGroup, searchResultVehicleDetailsInstantBookGroup,
          searchResultVehicleDetailsLocationDescription, searchResultVehicleDetailsLocationLabel,
          searchResultVehicleDetailsNonQuickstartGroup, searchResultVehicleDetailsPriceBreakdown,
          searchResultVehicleDetailsQuickstartGroup, searchResultVehicleDetailsVehicleLocation,
          searchResultVehicleFuelIncludedDescription, searchResultVehicleFuelIncludedImg,
          searchResultVehicleFuelIncludedLabel, searchResultVehicleHiyaNextBarTextDropoff,
          searchResultVehicleHiyaNextBarTextPickup, searchResultVehicleHiyaNextBarTextVehicle,
          searchResultVehicleInstantBookDescription, searchResultVehicleInstantBookImg,
          searchResultVehicleInstantBookLabel, searchResultVehicleMileageBar,
          searchResultVehicleMileageValue, searchResultVehicleNonQuickstartImg,
          searchResultVehicleNonQuickstartLabel, searchResultVehicleQuickstartImg,
          searchResultVehicleQuickstartLabel, searchResultVehicleSeperator,
          searchResultVehicleSeperator2, searchResultVehicleSeperator3);
    }
    // Reached only through a break, when id holds the id of the absent view; getResourceName turns
    // it into the full package:type/entry form, so the message ends with something like
    // id/search_result_vehicle_mileage_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it, and a
    // missing view surfaces as a crash at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
