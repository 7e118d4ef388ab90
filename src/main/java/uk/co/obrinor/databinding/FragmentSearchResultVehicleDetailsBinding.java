/*
 * Holds typed references to the views of the fragment_search_result_vehicle_details layout. The
 * two inflate methods build that layout and pass its root to bind, and bind can also take a root
 * inflated some other way. bind looks up thirty child views by id in a fixed order and stops at
 * the first one it cannot find, throwing an exception that names it. Only when all thirty are
 * found does it call the private constructor, which stores each view in a public final field. The
 * binding keeps no other state, so its fields point at the same views for its whole life.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that code working with any binding can reach this layout through
 * getRoot; instances come only from bind, because the constructor is private.
 */
public final class FragmentSearchResultVehicleDetailsBinding implements ViewBinding {
  /**
   * The root given to bind is cast to ConstraintLayout there, so this field never holds some other
   * layout type; it is private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup that bind has
   * already checked for null, so none is null on any binding that exists.
   */
  @NonNull
  public final ImageView searchResultShareIcon;

  @NonNull
  public final MaterialButton searchResultVehicleBottomButton;

  /**
   * Holds the ViewStub itself, not the views it inflates into. ViewStub.inflate() takes the stub
   * out of the view tree, so after that call this field refers to a detached view, and the new
   * content must be reached through the view that inflate() returns.
   */
  @NonNull
  public final ViewStub searchResultVehicleDelayedLoadingSection;

  @NonNull
  public final ViewPager searchResultVehicleDetailsCarImage;

  /**
   * Stored with its concrete ScaleRatingBar type from the imported ratingbar library, so its own
   * methods can be called without a cast.
   */
  @NonNull
  public final ScaleRatingBar searchResultVehicleDetailsCarRatingBar;

  @NonNull
  public final TextView searchResultVehicleDetailsFuel;

  @NonNull
  public final View searchResultVehicleDetailsLine;

  @NonNull
  public final View searchResultVehicleDetailsLine2;

  @NonNull
  public final TextView searchResultVehicleDetailsModel;

  @NonNull
  public final View searchResultVehicleDetailsNoImageSpacer;

  /**
   * A ConstraintLayout Group: setting its visibility sets that visibility on every view it
   * references, and at layout time it overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group searchResultVehicleDetailsPriceGroupForImage;

  /**
   * A separate Group from the one above; the binding sets the visibility of neither, so the code
   * using this binding decides which one is shown.
   */
  @NonNull
  public final Group searchResultVehicleDetailsPriceGroupForNoImage;

  /**
   * Declared as plain View, so only View methods such as setOnClickListener are available on it
   * without a cast.
   */
  @NonNull
  public final View searchResultVehicleDetailsReviewsButton;

  @NonNull
  public final TextView searchResultVehicleDetailsSeatNumber;

  @NonNull
  public final TextView searchResultVehicleDetailsSeats;

  /**
   * The binding adds no tabs to this TabLayout and does not connect it to the ViewPager field; any
   * such link has to be set up by the code using the binding.
   */
  @NonNull
  public final TabLayout searchResultVehicleDetailsSelectors;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing; its position follows the edges of
   * the views it references, and views constrained to it move with it.
   */
  @NonNull
  public final Barrier searchResultVehicleDetailsTopSectionBarrier;

  @NonNull
  public final TextView searchResultVehicleDetailsTransmission;

  @NonNull
  public final TextView searchResultVehicleDetailsVehicleRatingCount;

  @NonNull
  public final TextView searchResultVehicleFuelType;

  /**
   * A second ViewStub, with the same rule as the first: the field keeps pointing at the stub after
   * it has been inflated.
   */
  @NonNull
  public final ViewStub searchResultVehicleOwnerDetails;

  @NonNull
  public final ImageView searchResultVehiclePriceBackground;

  @NonNull
  public final ImageView searchResultVehiclePriceBackgroundForNoImage;

  @NonNull
  public final TextView searchResultVehiclePriceFromForImage;

  @NonNull
  public final TextView searchResultVehiclePriceFromForNoImage;

  @NonNull
  public final TextView searchResultVehiclePriceShapeForImage;

  @NonNull
  public final TextView searchResultVehiclePriceShapeForImageForNoImage;

  @NonNull
  public final View searchResultVehicleSeperator4;

  @NonNull
  public final TextView searchResultVehicleTransmissionType;

  @NonNull
  public final View searchResultVehicleWhiteBackground;

  /**
   * Private and called only by bind, which passes views it has already found, in the same order as
   * the fields are declared.
   */
  private FragmentSearchResultVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchResultShareIcon, @NonNull MaterialButton searchResultVehicleBottomButton,
      @NonNull ViewStub searchResultVehicleDelayedLoadingSection,
      @NonNull ViewPager searchResultVehicleDetailsCarImage,
      @NonNull ScaleRatingBar searchResultVehicleDetailsCarRatingBar,
      @NonNull TextView searchResultVehicleDetailsFuel, @NonNull View searchResultVehicleDetailsLine,
      @NonNull View searchResultVehicleDetailsLine2, @NonNull TextView searchResultVehicleDetailsModel,
      @NonNull View searchResultVehicleDetailsNoImageSpacer,
      @NonNull Group searchResultVehicleDetailsPriceGroupForImage,
      @NonNull Group searchResultVehicleDetailsPriceGroupForNoImage,
      @NonNull View searchResultVehicleDetailsReviewsButton,
      @NonNull TextView searchResultVehicleDetailsSeatNumber, @NonNull TextView searchResultVehicleDetailsSeats,
      @NonNull TabLayout searchResultVehicleDetailsSelectors,
      @NonNull Barrier searchResultVehicleDetailsTopSectionBarrier,
      @NonNull TextView searchResultVehicleDetailsTransmission,
      @NonNull TextView searchResultVehicleDetailsVehicleRatingCount,
      @NonNull TextView searchResultVehicleFuelType, @NonNull ViewStub searchResultVehicleOwnerDetails,
      @NonNull ImageView searchResultVehiclePriceBackground,
      @NonNull ImageView searchResultVehiclePriceBackgroundForNoImage,
      @NonNull TextView searchResultVehiclePriceFromForImage,
      @NonNull TextView searchResultVehiclePriceFromForNoImage,
      @NonNull TextView searchResultVehiclePriceShapeForImage,
      @NonNull TextView searchResultVehiclePriceShapeForImageForNoImage,
      @NonNull View searchResultVehicleSeperator4, @NonNull TextView searchResultVehicleTransmissionType,
      @NonNull View searchResultVehicleWhiteBackground) {
    this.rootView = rootView;
    this.searchResultShareIcon = searchResultShareIcon;
    this.searchResultVehicleBottomButton = searchResultVehicleBottomButton;
    this.searchResultVehicleDelayedLoadingSection = searchResultVehicleDelayedLoadingSection;
    this.searchResultVehicleDetailsCarImage = searchResultVehicleDetailsCarImage;
    this.searchResultVehicleDetailsCarRatingBar = searchResultVehicleDetailsCarRatingBar;
    this.searchResultVehicleDetailsFuel = searchResultVehicleDetailsFuel;
    this.searchResultVehicleDetailsLine = searchResultVehicleDetailsLine;
    this.searchResultVehicleDetailsLine2 = searchResultVehicleDetailsLine2;
    this.searchResultVehicleDetailsModel = searchResultVehicleDetailsModel;
    this.searchResultVehicleDetailsNoImageSpacer = searchResultVehicleDetailsNoImageSpacer;
    this.searchResultVehicleDetailsPriceGroupForImage = searchResultVehicleDetailsPriceGroupForImage;
    this.searchResultVehicleDetailsPriceGroupForNoImage = searchResultVehicleDetailsPriceGroupForNoImage;
    this.searchResultVehicleDetailsReviewsButton = searchResultVehicleDetailsReviewsButton;
    this.searchResultVehicleDetailsSeatNumber = searchResultVehicleDetailsSeatNumber;
    this.searchResultVehicleDetailsSeats = searchResultVehicleDetailsSeats;
    this.searchResultVehicleDetailsSelectors = searchResultVehicleDetailsSelectors;
    this.searchResultVehicleDetailsTopSectionBarrier = searchResultVehicleDetailsTopSectionBarrier;
    this.searchResultVehicleDetailsTransmission = searchResultVehicleDetailsTransmission;
    this.searchResultVehicleDetailsVehicleRatingCount = searchResultVehicleDetailsVehicleRatingCount;
    this.searchResultVehicleFuelType = searchResultVehicleFuelType;
    this.searchResultVehicleOwnerDetails = searchResultVehicleOwnerDetails;
    this.searchResultVehiclePriceBackground = searchResultVehiclePriceBackground;
    this.searchResultVehiclePriceBackgroundForNoImage = searchResultVehiclePriceBackgroundForNoImage;
    this.searchResultVehiclePriceFromForImage = searchResultVehiclePriceFromForImage;
    this.searchResultVehiclePriceFromForNoImage = searchResultVehiclePriceFromForNoImage;
    this.searchResultVehiclePriceShapeForImage = searchResultVehiclePriceShapeForImage;
    this.searchResultVehiclePriceShapeForImageForNoImage = searchResultVehiclePriceShapeForImageForNoImage;
    this.searchResultVehicleSeperator4 = searchResultVehicleSeperator4;
    this.searchResultVehicleTransmissionType = searchResultVehicleTransmissionType;
    this.searchResultVehicleWhiteBackground = searchResultVehicleWhiteBackground;
  }

  /**
   * Returns the ConstraintLayout given to bind; for a binding made by the three-argument inflate,
   * it is inside parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout params, and the root stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentSearchResultVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise;
   * passing a parent with attachToParent false still lets LayoutInflater build layout params for
   * that parent type.
   */
  @NonNull
  public static FragmentSearchResultVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent rather than
    // the new root, and bind needs the root; adding it by hand below gives the same attached
    // result.
    View root = inflater.inflate(R.layout.fragment_search_result_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Needs the root of this layout: lookups search only below rootView, so passing one of its
   * children, or an unrelated view, makes some lookup fail.
   */
  @NonNull
  public static FragmentSearchResultVehicleDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block, skipping the return at its
    // end; control then reaches the throw below with id still holding the missing view's id.
    missingId: {
      id = R.id.search_result_share_icon;
      // findChildViewById returns null rather than throwing when no descendant has the id. The
      // result is assigned to the declared type, so a view with this id but of another class
      // throws ClassCastException here.
      ImageView searchResultShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultShareIcon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if the share icon and this button were both
      // missing, only the share icon would be named, since the first failure ends the search.
      id = R.id.search_result_vehicle_bottom_button;
      MaterialButton searchResultVehicleBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleBottomButton == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_delayed_loading_section;
      // The stub is removed from the tree once inflated, so a later bind on the same root finds
      // this id only if the inflated content carries it; otherwise it breaks out here.
      ViewStub searchResultVehicleDelayedLoadingSection = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDelayedLoadingSection == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_car_image;
      ViewPager searchResultVehicleDetailsCarImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsCarImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_car_rating_bar;
      ScaleRatingBar searchResultVehicleDetailsCarRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsCarRatingBar == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_fuel;
      TextView searchResultVehicleDetailsFuel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsFuel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_line;
      // Declared as View, so any class of view with this id passes; only the typed lookups can
      // fail on a class mismatch.
      View searchResultVehicleDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsLine == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_line2;
      View searchResultVehicleDetailsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsLine2 == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_model;
      TextView searchResultVehicleDetailsModel = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsModel == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_no_image_spacer;
      View searchResultVehicleDetailsNoImageSpacer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsNoImageSpacer == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_price_group_for_image;
      // A Group is itself a View inside the ConstraintLayout, which is why findChildViewById can
      // return it like the visible views.
      Group searchResultVehicleDetailsPriceGroupForImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsPriceGroupForImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_price_group_for_no_image;
      Group searchResultVehicleDetailsPriceGroupForNoImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsPriceGroupForNoImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_reviews_button;
      View searchResultVehicleDetailsReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsReviewsButton == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_seat_number;
      TextView searchResultVehicleDetailsSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsSeatNumber == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_seats;
      TextView searchResultVehicleDetailsSeats = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsSeats == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_selectors;
      TabLayout searchResultVehicleDetailsSelectors = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsSelectors == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_top_section_barrier;
      // The Barrier is likewise a helper view in the tree and is found and checked the same way.
      Barrier searchResultVehicleDetailsTopSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsTopSectionBarrier == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_transmission;
      TextView searchResultVehicleDetailsTransmission = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsTransmission == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_vehicle_rating_count;
      TextView searchResultVehicleDetailsVehicleRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsVehicleRatingCount == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_fuel_type;
      TextView searchResultVehicleFuelType = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleFuelType == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_owner_details;
      // Same case as the first stub: found only while the stub, or content carrying its id, is in
      // the tree.
      ViewStub searchResultVehicleOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleOwnerDetails == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_background;
      ImageView searchResultVehiclePriceBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceBackground == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_background_for_no_image;
      ImageView searchResultVehiclePriceBackgroundForNoImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceBackgroundForNoImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_from_for_image;
      TextView searchResultVehiclePriceFromForImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceFromForImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_from_for_no_image;
      TextView searchResultVehiclePriceFromForNoImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceFromForNoImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_shape_for_image;
      TextView searchResultVehiclePriceShapeForImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceShapeForImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_price_shape_for_image_for_no_image;
      TextView searchResultVehiclePriceShapeForImageForNoImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehiclePriceShapeForImageForNoImage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_seperator_4;
      View searchResultVehicleSeperator4 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleSeperator4 == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_transmission_type;
      TextView searchResultVehicleTransmissionType = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleTransmissionType == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_white_background;
      // Passing this check means all thirty lookups found a view, which is the only way to reach
      // the return.
      View searchResultVehicleWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleWhiteBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded, so a
      // root of another type throws ClassCastException instead of the missing-view exception.
      return new FragmentSearchResultVehicleDetailsBinding((ConstraintLayout) rootView,
          searchResultShareIcon, searchResultVehicleBottomButton,
          searchResultVehicleDelayedLoadingSection, searchResultVehicleDetailsCarImage,
          searchResultVehicleDetailsCarRatingBar, searchResultVehicleDetailsFuel,
          searchResultVehicleDetailsLine, searchResultVehicleDetailsLine2,
          searchResultVehicleDetailsModel, searchResultVehicleDetailsNoImageSpacer,
          searchResultVehicleDetailsPriceGroupForImage, searchResultVehicleDetailsPriceGroupForNoImage,
          searchResultVehicleDetailsReviewsButton, searchResultVehicleDetailsSeatNumber,
          searchResultVehicleDetailsSeats, searchResultVehicleDetailsSelectors,
          searchResultVehicleDetailsTopSectionBarrier, searchResultVehicleDetailsTransmission,
          searchResultVehicleDetailsVehicleRatingCount, searchResultVehicleFuelType,
          searchResultVehicleOwnerDetails, searchResultVehiclePriceBackground,
          searchResultVehiclePriceBackgroundForNoImage, searchResultVehiclePriceFromForImage,
          searchResultVehiclePriceFromForNoImage, searchResultVehiclePriceShapeForImage,
          searchResultVehiclePriceShapeForImageForNoImage, searchResultVehicleSeperator4,
          searchResultVehicleTransmissionType, searchResultVehicleWhiteBackground);
    }
    // Reached only through a break, so id is the first required view not found. getResourceName
    // turns it into the full resource name, so a missing bottom button gives a message ending in
    // search_result_vehicle_bottom_button, with its package and type in front.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned and none is half built, since the constructor is never reached on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
