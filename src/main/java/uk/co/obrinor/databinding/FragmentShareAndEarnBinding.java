/*
 * Wraps the share-and-earn layout in a typed holder for its eleven child views: six text views,
 * four images and one share button. inflate loads the layout and passes its root to bind. bind can
 * also be called on a root inflated elsewhere. bind checks each id in a fixed order and constructs
 * the binding only when all of them resolve. Otherwise it throws a NullPointerException that names
 * the first missing id. The root is cast to ConstraintLayout, so the layout's top element must be
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

public final class FragmentShareAndEarnBinding implements ViewBinding {
  /**
   * The private root is returned unchanged by getRoot for the lifetime of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are public final and are set once by the private constructor. Each is guaranteed
   * non-null because bind constructs the object only after every lookup succeeds.
   */
  @NonNull
  public final TextView referralsDriverMessage;

  @NonNull
  public final TextView referralsDriverMessageTitle;

  @NonNull
  public final ImageView referralsDriversImage;

  @NonNull
  public final TextView referralsOwnerMessageTitle;

  @NonNull
  public final ImageView referralsOwnersImage;

  @NonNull
  public final TextView referralsOwnersMessage;

  /**
   * The message boxes are held as ImageView, the same type as the two images, so any lookup of a
   * different view class under these ids fails inside bind.
   */
  @NonNull
  public final ImageView referralsScreenDriversMessageBox;

  @NonNull
  public final TextView referralsScreenMessage;

  @NonNull
  public final ImageView referralsScreenOwnersMessageBox;

  @NonNull
  public final TextView referralsScreenTitle;

  @NonNull
  public final MaterialButton referralsShareCodeButton;

  /**
   * Only bind calls this constructor. The arguments arrive in the same order as the lookups, and
   * it assigns them with no further checks.
   */
  private FragmentShareAndEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView referralsDriverMessage, @NonNull TextView referralsDriverMessageTitle,
      @NonNull ImageView referralsDriversImage, @NonNull TextView referralsOwnerMessageTitle,
      @NonNull ImageView referralsOwnersImage, @NonNull TextView referralsOwnersMessage,
      @NonNull ImageView referralsScreenDriversMessageBox, @NonNull TextView referralsScreenMessage,
      @NonNull ImageView referralsScreenOwnersMessageBox, @NonNull TextView referralsScreenTitle,
      @NonNull MaterialButton referralsShareCodeButton) {
    this.rootView = rootView;
    this.referralsDriverMessage = referralsDriverMessage;
    this.referralsDriverMessageTitle = referralsDriverMessageTitle;
    this.referralsDriversImage = referralsDriversImage;
    this.referralsOwnerMessageTitle = referralsOwnerMessageTitle;
    this.referralsOwnersImage = referralsOwnersImage;
    this.referralsOwnersMessage = referralsOwnersMessage;
    this.referralsScreenDriversMessageBox = referralsScreenDriversMessageBox;
    this.referralsScreenMessage = referralsScreenMessage;
    this.referralsScreenOwnersMessageBox = referralsScreenOwnersMessageBox;
    this.referralsScreenTitle = referralsScreenTitle;
    this.referralsShareCodeButton = referralsShareCodeButton;
  }

  /**
   * The returned value is the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This variant has no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentShareAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here whatever the caller asks for, so the inflater hands back the
    // layout root and not parent. The root is then attached by hand below.
    View root = inflater.inflate(R.layout.fragment_share_and_earn, parent, false);
    // addView is called on parent directly, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root passed in must contain all eleven ids beneath it and must itself be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentShareAndEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from inside this block carries the current id out to the error path below the block.
    missingId: {
      // The order of lookups decides which id is reported when more than one view is absent. The
      // first failure stops the search.
      id = R.id.referrals_driver_message;
      TextView referralsDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (referralsDriverMessage == null) {
        break missingId;
      }

      id = R.id.referrals_driver_message_title;
      TextView referralsDriverMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsDriverMessageTitle == null) {
        break missingId;
      }

      id = R.id.referrals_drivers_image;
      ImageView referralsDriversImage = ViewBindings.findChildViewById(rootView, id);
      if (referralsDriversImage == null) {
        break missingId;
      }

      id = R.id.referrals_owner_message_title;
      TextView referralsOwnerMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsOwnerMessageTitle == null) {
        break missingId;
      }

      id = R.id.referrals_owners_image;
      ImageView referralsOwnersImage = ViewBindings.findChildViewById(rootView, id);
      if (referralsOwnersImage == null) {
        break missingId;
      }

      id = R.id.referrals_owners_message;
      TextView referralsOwnersMessage = ViewBindings.findChildViewById(rootView, id);
      if (referralsOwnersMessage == null) {
        break missingId;
      }

      id = R.id.referrals_screen_drivers_message_box;
      ImageView referralsScreenDriversMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (referralsScreenDriversMessageBox == null) {
        break missingId;
      }

      id = R.id.referrals_screen_message;
      TextView referralsScreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (referralsScreenMessage == null) {
        break missingId;
      }

      id = R.id.referrals_screen_owners_message_box;
      ImageView referralsScreenOwnersMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (referralsScreenOwnersMessageBox == null) {
        break missingId;
      }

      id = R.id.referrals_screen_title;
      TextView referralsScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralsScreenTitle == null) {
        break missingId;
      }

      id = R.id.referrals_share_code_button;
      MaterialButton referralsShareCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (referralsShareCodeButton == null) {
        break missingId;
      }

      // Building the binding is the only exit from the block other than a break, so a returned
      // binding always has every field set.
      return new FragmentShareAndEarnBinding((ConstraintLayout) rootView, referralsDriverMessage,
          referralsDriverMessageTitle, referralsDriversImage, referralsOwnerMessageTitle,
          referralsOwnersImage, referralsOwnersMessage, referralsScreenDriversMessageBox,
          referralsScreenMessage, referralsScreenOwnersMessageBox, referralsScreenTitle,
          referralsShareCodeButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // layout entry and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
