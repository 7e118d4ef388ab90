/*
 * Binds the views of the fragment_other_user_owner_profile layout to typed, final fields so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind searches that tree for twenty-three required child IDs and
 * passes the results, with the root cast to ConstraintLayout, to the private constructor. Because
 * bind is the only path to the constructor, an instance exists only when every listed view was
 * found. When one is absent, bind throws a NullPointerException naming that view's resource entry
 * instead of returning a partial object.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and set once by the constructor. A binding
 * therefore reflects the view tree it was built from and must be rebuilt if that tree is inflated
 * again.
 */
public final class FragmentOtherUserOwnerProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot,
   * which returns the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView otherUserOwnerAcceptanceRate;

  @NonNull
  public final TextView otherUserOwnerAcceptanceRateTitle;

  @NonNull
  public final TextView otherUserOwnerDetailsNumberOfHires;

  /**
   * A Barrier is a constraint helper rather than a content view, yet it is still looked up by ID
   * like the rest, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier otherUserOwnerDetailsStatsBarrier;

  /**
   * Typed as plain View, so bind does no cast for it and any view class carrying this ID in the
   * layout is accepted.
   */
  @NonNull
  public final View otherUserOwnerDetailsVerticalLine1;

  @NonNull
  public final View otherUserOwnerDetailsVerticalLine2;

  @NonNull
  public final TextView otherUserOwnerNumberOfHiresTitle;

  @NonNull
  public final View otherUserOwnerProfileDriverLine;

  @NonNull
  public final TextView otherUserOwnerProfileLastSeen;

  @NonNull
  public final HiyaLoadingBar otherUserOwnerProfileLoading;

  @NonNull
  public final TextView otherUserOwnerProfileMemberSince;

  @NonNull
  public final TextView otherUserOwnerProfileMessage;

  @NonNull
  public final View otherUserOwnerProfileMessageLine;

  @NonNull
  public final TextView otherUserOwnerProfileName;

  @NonNull
  public final CircleImageView otherUserOwnerProfileProfileImageOwner;

  @NonNull
  public final ScaleRatingBar otherUserOwnerProfileRatingBar;

  /**
   * A Group is another constraint helper; like the Barrier it is required here, so renaming its ID
   * in the layout breaks bind.
   */
  @NonNull
  public final Group otherUserOwnerProfileRatingsGroup;

  @NonNull
  public final TextView otherUserOwnerProfileReviewText;

  @NonNull
  public final RecyclerView otherUserOwnerProfileReviewsRecyclerview;

  @NonNull
  public final ScrollView otherUserOwnerProfileScrollview;

  @NonNull
  public final Toolbar otherUserOwnerProfileToolbar;

  @NonNull
  public final TextView otherUserOwnerResponseTime;

  @NonNull
  public final TextView otherUserOwnerResponseTimeTitle;

  /**
   * Private, so the fields can only be filled by bind, which calls it after each lookup has
   * succeeded. The argument order must match the order bind passes, because many parameters share
   * the type TextView or View and a swap would still compile.
   */
  private FragmentOtherUserOwnerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView otherUserOwnerAcceptanceRate,
      @NonNull TextView otherUserOwnerAcceptanceRateTitle,
      @NonNull TextView otherUserOwnerDetailsNumberOfHires,
      @NonNull Barrier otherUserOwnerDetailsStatsBarrier,
      @NonNull View otherUserOwnerDetailsVerticalLine1,
      @NonNull View otherUserOwnerDetailsVerticalLine2,
      @NonNull TextView otherUserOwnerNumberOfHiresTitle,
      @NonNull View otherUserOwnerProfileDriverLine,
      @NonNull TextView otherUserOwnerProfileLastSeen,
      @NonNull HiyaLoadingBar otherUserOwnerProfileLoading,
      @NonNull TextView otherUserOwnerProfileMemberSince,
      @NonNull TextView otherUserOwnerProfileMessage,
      @NonNull View otherUserOwnerProfileMessageLine,
      @NonNull TextView otherUserOwnerProfileName,
      @NonNull CircleImageView otherUserOwnerProfileProfileImageOwner,
      @NonNull ScaleRatingBar otherUserOwnerProfileRatingBar,
      @NonNull Group otherUserOwnerProfileRatingsGroup,
      @NonNull TextView otherUserOwnerProfileReviewText,
      @NonNull RecyclerView otherUserOwnerProfileReviewsRecyclerview,
      @NonNull ScrollView otherUserOwnerProfileScrollview,
      @NonNull Toolbar otherUserOwnerProfileToolbar, @NonNull TextView otherUserOwnerResponseTime,
      @NonNull TextView otherUserOwnerResponseTimeTitle) {
    this.rootView = rootView;
    this.otherUserOwnerAcceptanceRate = otherUserOwnerAcceptanceRate;
    this.otherUserOwnerAcceptanceRateTitle = otherUserOwnerAcceptanceRateTitle;
    this.otherUserOwnerDetailsNumberOfHires = otherUserOwnerDetailsNumberOfHires;
    this.otherUserOwnerDetailsStatsBarrier = otherUserOwnerDetailsStatsBarrier;
    this.otherUserOwnerDetailsVerticalLine1 = otherUserOwnerDetailsVerticalLine1;
    this.otherUserOwnerDetailsVerticalLine2 = otherUserOwnerDetailsVerticalLine2;
    this.otherUserOwnerNumberOfHiresTitle = otherUserOwnerNumberOfHiresTitle;
    this.otherUserOwnerProfileDriverLine = otherUserOwnerProfileDriverLine;
    this.otherUserOwnerProfileLastSeen = otherUserOwnerProfileLastSeen;
    this.otherUserOwnerProfileLoading = otherUserOwnerProfileLoading;
    this.otherUserOwnerProfileMemberSince = otherUserOwnerProfileMemberSince;
    this.otherUserOwnerProfileMessage = otherUserOwnerProfileMessage;
    this.otherUserOwnerProfileMessageLine = otherUserOwnerProfileMessageLine;
    this.otherUserOwnerProfileName = otherUserOwnerProfileName;
    this.otherUserOwnerProfileProfileImageOwner = otherUserOwnerProfileProfileImageOwner;
    this.otherUserOwnerProfileRatingBar = otherUserOwnerProfileRatingBar;
    this.otherUserOwnerProfileRatingsGroup = otherUserOwnerProfileRatingsGroup;
    this.otherUserOwnerProfileReviewText = otherUserOwnerProfileReviewText;
    this.otherUserOwnerProfileReviewsRecyclerview = otherUserOwnerProfileReviewsRecyclerview;
    this.otherUserOwnerProfileScrollview = otherUserOwnerProfileScrollview;
    this.otherUserOwnerProfileToolbar = otherUserOwnerProfileToolbar;
    this.otherUserOwnerResponseTime = otherUserOwnerResponseTime;
    this.otherUserOwnerResponseTimeTitle = otherUserOwnerResponseTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact ConstraintLayout given to bind, so on the inflate path it is the freshly
    // inflated root, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentOtherUserOwnerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and, as LayoutInflater behaves
    // without a parent, the layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherUserOwnerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the real parent but with attach set to false, so the parent still shapes the
    // root's layout parameters while the add step stays under this method's control.
    // attachToParent may be true only when parent is non-null, because the next step calls addView
    // on it.
    View root = inflater.inflate(R.layout.fragment_other_user_owner_profile, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to the type the field declares, so a view with the right ID but a different
   * class raises ClassCastException here instead of the missing-view error below.
   */
  @NonNull
  public static FragmentOtherUserOwnerProfileBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id always
    // holds the ID of the lookup that failed, because it is reassigned before every search.
    missingId: {
      id = R.id.other_user_owner_acceptance_rate;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and yields
      // null when none matches, which is the only condition the checks below test.
      TextView otherUserOwnerAcceptanceRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerAcceptanceRate == null) {
        break missingId;
      }

      id = R.id.other_user_owner_acceptance_rate_title;
      TextView otherUserOwnerAcceptanceRateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerAcceptanceRateTitle == null) {
        break missingId;
      }

      id = R.id.other_user_owner_details_number_of_hires;
      TextView otherUserOwnerDetailsNumberOfHires = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerDetailsNumberOfHires == null) {
        break missingId;
      }

      id = R.id.other_user_owner_details_stats_barrier;
      Barrier otherUserOwnerDetailsStatsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerDetailsStatsBarrier == null) {
        break missingId;
      }

      id = R.id.other_user_owner_details_vertical_line_1;
      View otherUserOwnerDetailsVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerDetailsVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.other_user_owner_details_vertical_line_2;
      View otherUserOwnerDetailsVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerDetailsVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.other_user_owner_number_of_hires_title;
      TextView otherUserOwnerNumberOfHiresTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerNumberOfHiresTitle == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_driver_line;
      View otherUserOwnerProfileDriverLine = ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileDriverLine == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_last_seen;
      TextView otherUserOwnerProfileLastSeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileLastSeen == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_loading;
      HiyaLoadingBar otherUserOwnerProfileLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileLoading == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_member_since;
      TextView otherUserOwnerProfileMemberSince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileMemberSince == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_message;
      TextView otherUserOwnerProfileMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileMessage == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_message_line;
      View otherUserOwnerProfileMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileMessageLine == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_name;
      TextView otherUserOwnerProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileName == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_profile_image_owner;
      CircleImageView otherUserOwnerProfileProfileImageOwner = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileProfileImageOwner == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_rating_bar;
      ScaleRatingBar otherUserOwnerProfileRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileRatingBar == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_ratings_group;
      Group otherUserOwnerProfileRatingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileRatingsGroup == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_review_text;
      TextView otherUserOwnerProfileReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileReviewText == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_reviews_recyclerview;
      RecyclerView otherUserOwnerProfileReviewsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileReviewsRecyclerview == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_scrollview;
      ScrollView otherUserOwnerProfileScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileScrollview == null) {
        break missingId;
      }

      id = R.id.other_user_owner_profile_toolbar;
      Toolbar otherUserOwnerProfileToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerProfileToolbar == null) {
        break missingId;
      }

      id = R.id.other_user_owner_response_time;
      TextView otherUserOwnerResponseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerResponseTime == null) {
        break missingId;
      }

      id = R.id.other_user_owner_response_time_title;
      TextView otherUserOwnerResponseTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUserOwnerResponseTimeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views; the root cast requires the
      // layout's top element to be a ConstraintLayout, otherwise a ClassCastException escapes.
      return new FragmentOtherUserOwnerProfileBinding((ConstraintLayout) rootView,
          otherUserOwnerAcceptanceRate, otherUserOwnerAcceptanceRateTitle,
          otherUserOwnerDetailsNumberOfHires, otherUserOwnerDetailsStatsBarrier,
          otherUserOwnerDetailsVerticalLine1, otherUserOwnerDetailsVerticalLine2,
          otherUserOwnerNumberOfHiresTitle, otherUserOwnerProfileDriverLine,
          otherUserOwnerProfileLastSeen, otherUserOwnerProfileLoading,
          otherUserOwnerProfileMemberSince, otherUserOwnerProfileMessage,
          otherUserOwnerProfileMessageLine, otherUserOwnerProfileName,
          otherUserOwnerProfileProfileImageOwner, otherUserOwnerProfileRatingBar,
          otherUserOwnerProfileRatingsGroup, otherUserOwnerProfileReviewText,
          otherUserOwnerProfileReviewsRecyclerview, otherUserOwnerProfileScrollview,
          otherUserOwnerProfileToolbar, otherUserOwnerResponseTime,
          otherUserOwnerResponseTimeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing first
    // view yields a message ending in id/other_user_owner_acceptance_rate rather than a raw
    // integer. The local name reuses the block label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout and this binding disagree; callers get no partial
    // binding to work with.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
