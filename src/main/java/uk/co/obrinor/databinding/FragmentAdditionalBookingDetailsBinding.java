/*
 * Holds final, non-null references to the eleven views that callers use in the
 * fragment_additional_booking_details layout, including three HiyaNextBar views and one
 * HiyaLoadingBar from the app's includes package. The inflate methods inflate that layout and pass
 * its root to bind. bind resolves each id in order beneath the root and either builds the instance
 * or throws a NullPointerException naming the first id it could not resolve. The private
 * constructor sets the fields once, and they never change.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;
import uk.co.obrinor.ui.includes.HiyaNextBar;

public final class FragmentAdditionalBookingDetailsBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as HiyaNextBar, so bind requires that class or a subclass under this id; the binding
   * itself calls nothing on it.
   */
  @NonNull
  public final HiyaNextBar additionalBookingDetailsCarNotStarting;

  @NonNull
  public final TextView additionalBookingDetailsCarRules;

  @NonNull
  public final HiyaNextBar additionalBookingDetailsDropOffHelp;

  @NonNull
  public final HiyaNextBar additionalBookingDetailsHelp;

  /**
   * Follows the same typed-lookup rule as the bars: a view of another class under this id raises
   * ClassCastException in bind.
   */
  @NonNull
  public final HiyaLoadingBar additionalBookingDetailsLoading;

  @NonNull
  public final TextView additionalBookingDetailsMileageBar;

  /**
   * Typed as plain View, so any view class is accepted under this id, and only its absence makes
   * bind fail.
   */
  @NonNull
  public final View additionalBookingDetailsMileageBottom;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group additionalBookingDetailsMileageGroup;

  @NonNull
  public final TextView additionalBookingDetailsMileageValue;

  @NonNull
  public final TextView additionalBookingDetailsNoSmoking;

  @NonNull
  public final ImageView additionalBookingDetailsNoSmokingImage;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private FragmentAdditionalBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaNextBar additionalBookingDetailsCarNotStarting,
      @NonNull TextView additionalBookingDetailsCarRules,
      @NonNull HiyaNextBar additionalBookingDetailsDropOffHelp,
      @NonNull HiyaNextBar additionalBookingDetailsHelp,
      @NonNull HiyaLoadingBar additionalBookingDetailsLoading,
      @NonNull TextView additionalBookingDetailsMileageBar,
      @NonNull View additionalBookingDetailsMileageBottom,
      @NonNull Group additionalBookingDetailsMileageGroup,
      @NonNull TextView additionalBookingDetailsMileageValue,
      @NonNull TextView additionalBookingDetailsNoSmoking,
      @NonNull ImageView additionalBookingDetailsNoSmokingImage) {
    this.rootView = rootView;
    this.additionalBookingDetailsCarNotStarting = additionalBookingDetailsCarNotStarting;
    this.additionalBookingDetailsCarRules = additionalBookingDetailsCarRules;
    this.additionalBookingDetailsDropOffHelp = additionalBookingDetailsDropOffHelp;
    this.additionalBookingDetailsHelp = additionalBookingDetailsHelp;
    this.additionalBookingDetailsLoading = additionalBookingDetailsLoading;
    this.additionalBookingDetailsMileageBar = additionalBookingDetailsMileageBar;
    this.additionalBookingDetailsMileageBottom = additionalBookingDetailsMileageBottom;
    this.additionalBookingDetailsMileageGroup = additionalBookingDetailsMileageGroup;
    this.additionalBookingDetailsMileageValue = additionalBookingDetailsMileageValue;
    this.additionalBookingDetailsNoSmoking = additionalBookingDetailsNoSmoking;
    this.additionalBookingDetailsNoSmokingImage = additionalBookingDetailsNoSmokingImage;
  }

  /**
   * Covariant return: callers get a ConstraintLayout instead of a View and need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static FragmentAdditionalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root; with true, the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_additional_booking_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalBookingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if every view up to additionalBookingDetailsMileageBottom resolves and that one is
    // absent, id still holds its id after the break, the message names
    // additionalBookingDetailsMileageBottom, and the later ids are never looked up.
    missingId: {
      id = R.id.additionalBookingDetailsCarNotStarting;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup, so a root that is not a group fails at this first lookup.
      HiyaNextBar additionalBookingDetailsCarNotStarting = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsCarNotStarting == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsCarRules;
      TextView additionalBookingDetailsCarRules = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsCarRules == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsDropOffHelp;
      HiyaNextBar additionalBookingDetailsDropOffHelp = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsDropOffHelp == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsHelp;
      HiyaNextBar additionalBookingDetailsHelp = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsHelp == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsLoading;
      HiyaLoadingBar additionalBookingDetailsLoading = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsLoading == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsMileageBar;
      TextView additionalBookingDetailsMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsMileageBar == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsMileageBottom;
      View additionalBookingDetailsMileageBottom = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsMileageBottom == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsMileageGroup;
      Group additionalBookingDetailsMileageGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsMileageGroup == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsMileageValue;
      TextView additionalBookingDetailsMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsMileageValue == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsNoSmoking;
      TextView additionalBookingDetailsNoSmoking = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsNoSmoking == null) {
        break missingId;
      }

      id = R.id.additionalBookingDetailsNoSmokingImage;
      ImageView additionalBookingDetailsNoSmokingImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalBookingDetailsNoSmokingImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAdditionalBookingDetailsBinding((ConstraintLayout) rootView,
          additionalBookingDetailsCarNotStarting, additionalBookingDetailsCarRules,
          additionalBookingDetailsDropOffHelp, additionalBookingDetailsHelp,
          additionalBookingDetailsLoading, additionalBookingDetailsMileageBar,
          additionalBookingDetailsMileageBottom, additionalBookingDetailsMileageGroup,
          additionalBookingDetailsMileageValue, additionalBookingDetailsNoSmoking,
          additionalBookingDetailsNoSmokingImage);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
