/*
 * Gives typed access to the fourteen child views of R.layout.include_owner_details. These are
 * TextViews, a CircleImageView, a MaterialButton, an OwnerReviewInclude and several plain Views,
 * all under a ConstraintLayout root. The inflate methods build the layout and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every ID in a
 * fixed order and builds the binding only once all fourteen are found, so each public field is
 * non-null for the life of the instance.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.OwnerReviewInclude;

/**
 * Fields are final and set only through the private constructor, which bind alone calls, so a
 * binding always refers to the same views.
 */
public final class IncludeOwnerDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the given root to this type, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchResultVehicleAcceptanceRateTitle;

  @NonNull
  public final TextView searchResultVehicleDetailsNumberOfHires;

  /**
   * An OwnerReviewInclude looked up by ID like the other children. Its own contents are handled by
   * that class, not by this binding.
   */
  @NonNull
  public final OwnerReviewInclude searchResultVehicleDetailsOwnerReview;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library, which draws its image cropped
   * to a circle.
   */
  @NonNull
  public final CircleImageView searchResultVehicleDetailsProfilePic;

  @NonNull
  public final View searchResultVehicleDetailsVerticalLine1;

  @NonNull
  public final View searchResultVehicleDetailsVerticalLine2;

  @NonNull
  public final TextView searchResultVehicleLastSeen;

  /**
   * A MaterialButton from the Material Components library, exposed with its full type so
   * button-specific methods can be called directly.
   */
  @NonNull
  public final MaterialButton searchResultVehicleMessage;

  @NonNull
  public final TextView searchResultVehicleNumberOfHiresTitle;

  @NonNull
  public final TextView searchResultVehicleOwnerAcceptanceRate;

  @NonNull
  public final TextView searchResultVehicleOwnerName;

  @NonNull
  public final TextView searchResultVehicleOwnerResponseTime;

  @NonNull
  public final TextView searchResultVehicleResponseTimeTitle;

  /**
   * Held as a plain View, so only View methods such as setOnClickListener are available through
   * this field.
   */
  @NonNull
  public final View searchVehicleOwnerProfileButton;

  /**
   * Assigns each looked-up view without checks, because bind rejects every null before it gets
   * here.
   */
  private IncludeOwnerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchResultVehicleAcceptanceRateTitle,
      @NonNull TextView searchResultVehicleDetailsNumberOfHires,
      @NonNull OwnerReviewInclude searchResultVehicleDetailsOwnerReview,
      @NonNull CircleImageView searchResultVehicleDetailsProfilePic,
      @NonNull View searchResultVehicleDetailsVerticalLine1,
      @NonNull View searchResultVehicleDetailsVerticalLine2,
      @NonNull TextView searchResultVehicleLastSeen,
      @NonNull MaterialButton searchResultVehicleMessage,
      @NonNull TextView searchResultVehicleNumberOfHiresTitle,
      @NonNull TextView searchResultVehicleOwnerAcceptanceRate,
      @NonNull TextView searchResultVehicleOwnerName,
      @NonNull TextView searchResultVehicleOwnerResponseTime,
      @NonNull TextView searchResultVehicleResponseTimeTitle, @NonNull View searchVehicleOwnerProfileButton) {
    this.rootView = rootView;
    this.searchResultVehicleAcceptanceRateTitle = searchResultVehicleAcceptanceRateTitle;
    this.searchResultVehicleDetailsNumberOfHires = searchResultVehicleDetailsNumberOfHires;
    this.searchResultVehicleDetailsOwnerReview = searchResultVehicleDetailsOwnerReview;
    this.searchResultVehicleDetailsProfilePic = searchResultVehicleDetailsProfilePic;
    this.searchResultVehicleDetailsVerticalLine1 = searchResultVehicleDetailsVerticalLine1;
    this.searchResultVehicleDetailsVerticalLine2 = searchResultVehicleDetailsVerticalLine2;
    this.searchResultVehicleLastSeen = searchResultVehicleLastSeen;
    this.searchResultVehicleMessage = searchResultVehicleMessage;
    this.searchResultVehicleNumberOfHiresTitle = searchResultVehicleNumberOfHiresTitle;
    this.searchResultVehicleOwnerAcceptanceRate = searchResultVehicleOwnerAcceptanceRate;
    this.searchResultVehicleOwnerName = searchResultVehicleOwnerName;
    this.searchResultVehicleOwnerResponseTime = searchResultVehicleOwnerResponseTime;
    this.searchResultVehicleResponseTimeTitle = searchResultVehicleResponseTimeTitle;
    this.searchVehicleOwnerProfileButton = searchVehicleOwnerProfileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater cannot apply the root's XML layout attributes,
   * and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static IncludeOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOwnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root instead of the parent.
    // bind needs that root to find the children.
    View root = inflater.inflate(R.layout.include_owner_details, parent, false);
    // If attachToParent is true with a null parent, addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child fails after the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Takes an already-inflated tree and returns a binding with all fourteen views set, or throws
   * naming the first ID that could not be found.
   */
  @NonNull
  public static IncludeOwnerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id holding the failed ID. Only a
    // run in which all fourteen views are found reaches the return inside.
    missingId: {
      // Checked first, so if this ID and search_vehicle_owner_profile_button are both missing, the
      // error names search_result_vehicle_acceptance_rate_title.
      id = R.id.search_result_vehicle_acceptance_rate_title;
      TextView searchResultVehicleAcceptanceRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleAcceptanceRateTitle == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_number_of_hires;
      TextView searchResultVehicleDetailsNumberOfHires = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsNumberOfHires == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_owner_review;
      // The result type comes from the variable, so a view with this ID that is not an
      // OwnerReviewInclude fails with ClassCastException at this assignment rather than returning
      // null.
      OwnerReviewInclude searchResultVehicleDetailsOwnerReview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsOwnerReview == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_profile_pic;
      CircleImageView searchResultVehicleDetailsProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsProfilePic == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_vertical_line_1;
      View searchResultVehicleDetailsVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_details_vertical_line_2;
      View searchResultVehicleDetailsVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleDetailsVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_last_seen;
      TextView searchResultVehicleLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleLastSeen == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_message;
      MaterialButton searchResultVehicleMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleMessage == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_number_of_hires_title;
      TextView searchResultVehicleNumberOfHiresTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleNumberOfHiresTitle == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_owner_acceptance_rate;
      TextView searchResultVehicleOwnerAcceptanceRate = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleOwnerAcceptanceRate == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_owner_name;
      TextView searchResultVehicleOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleOwnerName == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_owner_response_time;
      TextView searchResultVehicleOwnerResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleOwnerResponseTime == null) {
        break missingId;
      }

      id = R.id.search_result_vehicle_response_time_title;
      TextView searchResultVehicleResponseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVehicleResponseTimeTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return after it means none of the fourteen children was
      // missing.
      id = R.id.search_vehicle_owner_profile_button;
      View searchVehicleOwnerProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleOwnerProfileButton == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is where the root's type is checked, after every
      // child lookup has succeeded.
      return new IncludeOwnerDetailsBinding((ConstraintLayout) rootView,
          searchResultVehicleAcceptanceRateTitle, searchResultVehicleDetailsNumberOfHires,
          searchResultVehicleDetailsOwnerReview, searchResultVehicleDetailsProfilePic,
          searchResultVehicleDetailsVerticalLine1, searchResultVehicleDetailsVerticalLine2,
          searchResultVehicleLastSeen, searchResultVehicleMessage, searchResultVehicleNumberOfHiresTitle,
          searchResultVehicleOwnerAcceptanceRate, searchResultVehicleOwnerName,
          searchResultVehicleOwnerResponseTime, searchResultVehicleResponseTimeTitle,
          searchVehicleOwnerProfileButton);
    }
    // Converts the failed numeric ID into its resource name, for example
    // uk.co.obrinor:id/search_result_vehicle_owner_name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never hold a binding with
    // an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
