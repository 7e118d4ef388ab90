/*
 * Turns an inflated layout_driver_profile_include tree, rooted at a ConstraintLayout, into an
 * object holding typed references to eight named children. Two of them are layout Barriers, and
 * one is a plain View. The inflate overloads pass the new tree to bind. bind resolves each id in a
 * fixed order and either builds the complete binding or throws naming the first id it could not
 * find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;

public final class LayoutDriverProfileIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverProfileIncludeName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View driverProfileIncludeNoImageSpacer;

  @NonNull
  public final TextView driverProfileIncludeNumberOfRatings;

  /**
   * CircleImageView comes from a third-party library. The lookup only requires a view of that
   * class under the root.
   */
  @NonNull
  public final CircleImageView driverProfileIncludeProfilePic;

  @NonNull
  public final ScaleRatingBar driverProfileIncludeRatingBar;

  /**
   * Barrier is a ConstraintLayout helper that positions against the edge of the views it
   * references. It is bound so callers can reach it, and if it is absent the bind fails like any
   * other view.
   */
  @NonNull
  public final Barrier driverProfileIncludeRatingsBarrier;

  @NonNull
  public final Barrier driverProfileIncludeTopSectionBarrier;

  @NonNull
  public final ImageView driverProfileIncludeVerifiedUserIcon;

  private LayoutDriverProfileIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverProfileIncludeName,
      @NonNull View driverProfileIncludeNoImageSpacer,
      @NonNull TextView driverProfileIncludeNumberOfRatings,
      @NonNull CircleImageView driverProfileIncludeProfilePic,
      @NonNull ScaleRatingBar driverProfileIncludeRatingBar,
      @NonNull Barrier driverProfileIncludeRatingsBarrier,
      @NonNull Barrier driverProfileIncludeTopSectionBarrier,
      @NonNull ImageView driverProfileIncludeVerifiedUserIcon) {
    this.rootView = rootView;
    this.driverProfileIncludeName = driverProfileIncludeName;
    this.driverProfileIncludeNoImageSpacer = driverProfileIncludeNoImageSpacer;
    this.driverProfileIncludeNumberOfRatings = driverProfileIncludeNumberOfRatings;
    this.driverProfileIncludeProfilePic = driverProfileIncludeProfilePic;
    this.driverProfileIncludeRatingBar = driverProfileIncludeRatingBar;
    this.driverProfileIncludeRatingsBarrier = driverProfileIncludeRatingsBarrier;
    this.driverProfileIncludeTopSectionBarrier = driverProfileIncludeTopSectionBarrier;
    this.driverProfileIncludeVerifiedUserIcon = driverProfileIncludeVerifiedUserIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverProfileIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverProfileIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only shapes its layout params.
    // attachToParent true therefore needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.layout_driver_profile_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverProfileIncludeBinding bind(@NonNull View rootView) {
    // Holds the id being tried. After a break it still names the failed one, which the error path
    // reads.
    int id;
    missingId: {
      id = R.id.driver_profile_include_name;
      TextView driverProfileIncludeName = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeName == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_no_image_spacer;
      // A View lookup only fails when the id is absent, since no narrower class is demanded.
      View driverProfileIncludeNoImageSpacer = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeNoImageSpacer == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_number_of_ratings;
      TextView driverProfileIncludeNumberOfRatings = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeNumberOfRatings == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_profile_pic;
      CircleImageView driverProfileIncludeProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeProfilePic == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_rating_bar;
      ScaleRatingBar driverProfileIncludeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeRatingBar == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_ratings_barrier;
      // Both Barriers are required, so removing either from the layout makes every bind throw.
      Barrier driverProfileIncludeRatingsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeRatingsBarrier == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_top_section_barrier;
      Barrier driverProfileIncludeTopSectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeTopSectionBarrier == null) {
        break missingId;
      }

      id = R.id.driver_profile_include_verified_user_icon;
      ImageView driverProfileIncludeVerifiedUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileIncludeVerifiedUserIcon == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned non-null. The root cast to ConstraintLayout is
      // the last check.
      return new LayoutDriverProfileIncludeBinding((ConstraintLayout) rootView,
          driverProfileIncludeName, driverProfileIncludeNoImageSpacer,
          driverProfileIncludeNumberOfRatings, driverProfileIncludeProfilePic,
          driverProfileIncludeRatingBar, driverProfileIncludeRatingsBarrier,
          driverProfileIncludeTopSectionBarrier, driverProfileIncludeVerifiedUserIcon);
    }
    // Example: if only driver_profile_include_rating_bar is missing, the four lookups before it
    // succeed. The break leaves id at the rating bar's id, and this line turns it into its full
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
