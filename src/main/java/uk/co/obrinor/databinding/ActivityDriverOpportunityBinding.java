/*
 * Binds the activity_driver_opportunity layout, whose root is a ScrollView, to typed references so
 * callers reach its child views through final fields instead of repeated lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up twenty-six children by
 * id in a fixed order, stops at the first one not found, and throws with that id's resource name.
 * When every lookup succeeds, bind passes the root and the views to the private constructor, which
 * only stores them. The resulting object holds no other state and never queries the hierarchy
 * again.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AvailabilityDates;
import uk.co.obrinor.ui.includes.BookingDetailsDropdown;
import uk.co.obrinor.ui.includes.DropdownBar;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;
import uk.co.obrinor.ui.includes.OwnerReviewInclude;
import uk.co.obrinor.ui.includes.TotalBookingCostDropdown;
import uk.co.obrinor.ui.includes.VehicleLocationDropdown;

/**
 * Every public field is final and set once in the constructor, so a binding reflects the hierarchy
 * as it was when bind ran; a view later replaced under the same id is not picked up.
 */
public final class ActivityDriverOpportunityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower ScrollView return type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AvailabilityDates driverOpportunityAvailabilityDates;

  @NonNull
  public final BookingDetailsDropdown driverOpportunityBookingDetailsDropdown;

  @NonNull
  public final DropdownBar driverOpportunityBookingDetailsDropdownBar;

  @NonNull
  public final MaterialButton driverOpportunityButton01;

  @NonNull
  public final MaterialButton driverOpportunityButton02;

  @NonNull
  public final ViewPager driverOpportunityCarViewPager;

  @NonNull
  public final TextView driverOpportunityCostPart01;

  @NonNull
  public final TextView driverOpportunityCostPart02;

  @NonNull
  public final View driverOpportunityDropdownSeperator;

  @NonNull
  public final HiyaLoadingBar driverOpportunityLoading;

  @NonNull
  public final Button driverOpportunityMessageOwner;

  @NonNull
  public final TextView driverOpportunityMsg01;

  @NonNull
  public final TextView driverOpportunityName;

  @NonNull
  public final View driverOpportunityNoImageSpacer;

  /**
   * A ConstraintLayout Group has no children of its own; it references other views by id, so
   * changing its visibility changes theirs together.
   */
  @NonNull
  public final Group driverOpportunityNoLongerAvailableGroup;

  @NonNull
  public final OwnerReviewInclude driverOpportunityOwnerReviewInclude;

  @NonNull
  public final CircleImageView driverOpportunityProfilePic;

  /**
   * A Barrier positions itself at the edge of the views it references and draws nothing, yet it is
   * bound like any other child.
   */
  @NonNull
  public final Barrier driverOpportunityTopSectionBarrier;

  @NonNull
  public final TotalBookingCostDropdown driverOpportunityTotalCostDropdown;

  @NonNull
  public final DropdownBar driverOpportunityTotalCostDropdownBar;

  @NonNull
  public final ConstraintLayout driverOpportunityVehicleBasicInfo;

  @NonNull
  public final VehicleLocationDropdown driverOpportunityVehicleLocationDropdown;

  @NonNull
  public final DropdownBar driverOpportunityVehicleLocationDropdownBar;

  @NonNull
  public final TextView driverOpportunityVehicleName;

  @NonNull
  public final View driverOpportunityVehicleProfileSeperator;

  @NonNull
  public final TabLayout driverOpportunityVehicleSelectors;

  /**
   * Same object as rootView, taken by casting the bound root rather than by an id lookup, so it is
   * present whenever the root is a ScrollView.
   */
  @NonNull
  public final ScrollView parentView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the body just stores each reference.
   */
  private ActivityDriverOpportunityBinding(@NonNull ScrollView rootView,
      @NonNull AvailabilityDates driverOpportunityAvailabilityDates,
      @NonNull BookingDetailsDropdown driverOpportunityBookingDetailsDropdown,
      @NonNull DropdownBar driverOpportunityBookingDetailsDropdownBar,
      @NonNull MaterialButton driverOpportunityButton01,
      @NonNull MaterialButton driverOpportunityButton02,
      @NonNull ViewPager driverOpportunityCarViewPager,
      @NonNull TextView driverOpportunityCostPart01, @NonNull TextView driverOpportunityCostPart02,
      @NonNull View driverOpportunityDropdownSeperator,
      @NonNull HiyaLoadingBar driverOpportunityLoading, @NonNull Button driverOpportunityMessageOwner,
      @NonNull TextView driverOpportunityMsg01, @NonNull TextView driverOpportunityName,
      @NonNull View driverOpportunityNoImageSpacer,
      @NonNull Group driverOpportunityNoLongerAvailableGroup,
      @NonNull OwnerReviewInclude driverOpportunityOwnerReviewInclude,
      @NonNull CircleImageView driverOpportunityProfilePic,
      @NonNull Barrier driverOpportunityTopSectionBarrier,
      @NonNull TotalBookingCostDropdown driverOpportunityTotalCostDropdown,
      @NonNull DropdownBar driverOpportunityTotalCostDropdownBar,
      @NonNull ConstraintLayout driverOpportunityVehicleBasicInfo,
      @NonNull VehicleLocationDropdown driverOpportunityVehicleLocationDropdown,
      @NonNull DropdownBar driverOpportunityVehicleLocationDropdownBar,
      @NonNull TextView driverOpportunityVehicleName,
      @NonNull View driverOpportunityVehicleProfileSeperator,
      @NonNull TabLayout driverOpportunityVehicleSelectors, @NonNull ScrollView parentView) {
    this.rootView = rootView;
    this.driverOpportunityAvailabilityDates = driverOpportunityAvailabilityDates;
    this.driverOpportunityBookingDetailsDropdown = driverOpportunityBookingDetailsDropdown;
    this.driverOpportunityBookingDetailsDropdownBar = driverOpportunityBookingDetailsDropdownBar;
    this.driverOpportunityButton01 = driverOpportunityButton01;
    this.driverOpportunityButton02 = driverOpportunityButton02;
    this.driverOpportunityCarViewPager = driverOpportunityCarViewPager;
    this.driverOpportunityCostPart01 = driverOpportunityCostPart01;
    this.driverOpportunityCostPart02 = driverOpportunityCostPart02;
    this.driverOpportunityDropdownSeperator = driverOpportunityDropdownSeperator;
    this.driverOpportunityLoading = driverOpportunityLoading;
    this.driverOpportunityMessageOwner = driverOpportunityMessageOwner;
    this.driverOpportunityMsg01 = driverOpportunityMsg01;
    this.driverOpportunityName = driverOpportunityName;
    this.driverOpportunityNoImageSpacer = driverOpportunityNoImageSpacer;
    this.driverOpportunityNoLongerAvailableGroup = driverOpportunityNoLongerAvailableGroup;
    this.driverOpportunityOwnerReviewInclude = driverOpportunityOwnerReviewInclude;
    this.driverOpportunityProfilePic = driverOpportunityProfilePic;
    this.driverOpportunityTopSectionBarrier = driverOpportunityTopSectionBarrier;
    this.driverOpportunityTotalCostDropdown = driverOpportunityTotalCostDropdown;
    this.driverOpportunityTotalCostDropdownBar = driverOpportunityTotalCostDropdownBar;
    this.driverOpportunityVehicleBasicInfo = driverOpportunityVehicleBasicInfo;
    this.driverOpportunityVehicleLocationDropdown = driverOpportunityVehicleLocationDropdown;
    this.driverOpportunityVehicleLocationDropdownBar = driverOpportunityVehicleLocationDropdownBar;
    this.driverOpportunityVehicleName = driverOpportunityVehicleName;
    this.driverOpportunityVehicleProfileSeperator = driverOpportunityVehicleProfileSeperator;
    this.driverOpportunityVehicleSelectors = driverOpportunityVehicleSelectors;
    this.parentView = parentView;
  }

  /**
   * Returns the outermost inflated view, the one a caller attaches to a window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without a parent's layout params and is not
   * added to any view group.
   */
  @NonNull
  public static ActivityDriverOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it;
   * with false, parent may be null and only shapes the layout params.
   */
  @NonNull
  public static ActivityDriverOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than parent,
    // which bind needs as its search root; a non-null parent still supplies layout params of its
    // type.
    View root = inflater.inflate(R.layout.activity_driver_opportunity, parent, false);
    // Adding by hand after inflation keeps root pointing at the inflated view while still
    // honouring the request to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout lacking a required id fails here exactly
    // as a direct bind call would.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout: rootView must be a ScrollView or the cast near the
   * end throws ClassCastException, and each required id must exist under it or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static ActivityDriverOpportunityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first, then breaks out of this block on null; leaving the block skips
    // the return and reaches the throw. For example, if driverOpportunityCostPart01 is absent, the
    // six earlier lookups succeed, the seventh breaks, and the message names that id.
    missingId: {
      id = R.id.driverOpportunityAvailabilityDates;
      // findChildViewById searches the root's descendants and returns the match cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead of yielding null.
      AvailabilityDates driverOpportunityAvailabilityDates = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityAvailabilityDates == null) {
        break missingId;
      }

      id = R.id.driverOpportunityBookingDetailsDropdown;
      BookingDetailsDropdown driverOpportunityBookingDetailsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityBookingDetailsDropdown == null) {
        break missingId;
      }

      id = R.id.driverOpportunityBookingDetailsDropdownBar;
      DropdownBar driverOpportunityBookingDetailsDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityBookingDetailsDropdownBar == null) {
        break missingId;
      }

      id = R.id.driverOpportunityButton01;
      MaterialButton driverOpportunityButton01 = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityButton01 == null) {
        break missingId;
      }

      id = R.id.driverOpportunityButton02;
      MaterialButton driverOpportunityButton02 = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityButton02 == null) {
        break missingId;
      }

      id = R.id.driverOpportunityCarViewPager;
      ViewPager driverOpportunityCarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityCarViewPager == null) {
        break missingId;
      }

      id = R.id.driverOpportunityCostPart01;
      TextView driverOpportunityCostPart01 = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityCostPart01 == null) {
        break missingId;
      }

      id = R.id.driverOpportunityCostPart02;
      TextView driverOpportunityCostPart02 = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityCostPart02 == null) {
        break missingId;
      }

      id = R.id.driverOpportunityDropdownSeperator;
      View driverOpportunityDropdownSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityDropdownSeperator == null) {
        break missingId;
      }

      id = R.id.driverOpportunityLoading;
      HiyaLoadingBar driverOpportunityLoading = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityLoading == null) {
        break missingId;
      }

      id = R.id.driverOpportunityMessageOwner;
      Button driverOpportunityMessageOwner = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityMessageOwner == null) {
        break missingId;
      }

      id = R.id.driverOpportunityMsg01;
      TextView driverOpportunityMsg01 = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityMsg01 == null) {
        break missingId;
      }

      id = R.id.driverOpportunityName;
      TextView driverOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityName == null) {
        break missingId;
      }

      id = R.id.driverOpportunityNoImageSpacer;
      View driverOpportunityNoImageSpacer = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityNoImageSpacer == null) {
        break missingId;
      }

      id = R.id.driverOpportunityNoLongerAvailableGroup;
      Group driverOpportunityNoLongerAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityNoLongerAvailableGroup == null) {
        break missingId;
      }

      id = R.id.driverOpportunityOwnerReviewInclude;
      OwnerReviewInclude driverOpportunityOwnerReviewInclude = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityOwnerReviewInclude == null) {
        break missingId;
      }

      id = R.id.driverOpportunityProfilePic;
      CircleImageView driverOpportunityProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityProfilePic == null) {
        break missingId;
      }

      // Layout helpers such as this Barrier and the Group above are required like any other view;
      // removing one from the layout makes bind throw.
      id = R.id.driverOpportunityTopSectionBarrier;
      Barrier driverOpportunityTopSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityTopSectionBarrier == null) {
        break missingId;
      }

      id = R.id.driverOpportunityTotalCostDropdown;
      TotalBookingCostDropdown driverOpportunityTotalCostDropdown = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityTotalCostDropdown == null) {
        break missingId;
      }

      id = R.id.driverOpportunityTotalCostDropdownBar;
      DropdownBar driverOpportunityTotalCostDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityTotalCostDropdownBar == null) {
        break missingId;
      }

      id = R.id.driverOpportunityVehicleBasicInfo;
      ConstraintLayout driverOpportunityVehicleBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleBasicInfo == null) {
        break missingId;
      }

      id = R.id.driverOpportunityVehicleLocationDropdown;
      VehicleLocationDropdown driverOpportunityVehicleLocationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleLocationDropdown == null) {
        break missingId;
      }

      id = R.id.driverOpportunityVehicleLocationDropdownBar;
      DropdownBar driverOpportunityVehicleLocationDropdownBar = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleLocationDropdownBar == null) {
        break missingId;
      }

      id = R.id.driverOpportunityVehicleName;
      TextView driverOpportunityVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleName == null) {
        break missingId;
      }

      id = R.id.driverOpportunityVehicleProfileSeperator;
      View driverOpportunityVehicleProfileSeperator = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleProfileSeperator == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every view argument for the constructor is non-null.
      id = R.id.driverOpportunityVehicleSelectors;
      TabLayout driverOpportunityVehicleSelectors = ViewBindings.findChildViewById(rootView, id);
      if (driverOpportunityVehicleSelectors == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a missing id is reported before a wrong root
      // type would be.
      ScrollView parentView = (ScrollView) rootView;

      // rootView is cast again for the root field, so rootView and parentView hold the same
      // ScrollView.
      return new ActivityDriverOpportunityBinding((ScrollView) rootView,
          driverOpportunityAvailabilityDates, driverOpportunityBookingDetailsDropdown,
          driverOpportunityBookingDetailsDropdownBar, driverOpportunityButton01,
          driverOpportunityButton02, driverOpportunityCarViewPager, driverOpportunityCostPart01,
          driverOpportunityCostPart02, driverOpportunityDropdownSeperator,
          driverOpportunityLoading, driverOpportunityMessageOwner, driverOpportunityMsg01,
          driverOpportunityName, driverOpportunityNoImageSpacer,
          driverOpportunityNoLongerAvailableGroup, driverOpportunityOwnerReviewInclude,
          driverOpportunityProfilePic, driverOpportunityTopSectionBarrier,
          driverOpportunityTotalCostDropdown, driverOpportunityTotalCostDropdownBar,
          driverOpportunityVehicleBasicInfo, driverOpportunityVehicleLocationDropdown,
          driverOpportunityVehicleLocationDropdownBar, driverOpportunityVehicleName,
          driverOpportunityVehicleProfileSeperator, driverOpportunityVehicleSelectors, parentView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, and itself throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, so a caller never receives one with a null
    // field despite the @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
