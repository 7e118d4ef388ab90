/*
 * Gives typed access to the fourteen named child views of the dialog_review_from_driver layout
 * plus its ConstraintLayout root. inflate builds the view tree and hands its root to bind, which
 * finds each view by ID in the same order as the fields and constructs the binding only when every
 * lookup succeeds. Any view that is absent stops bind at the first gap with a NullPointerException
 * naming that resource. All fields are final and assigned once in the private constructor, so they
 * stay non-null for the binding's lifetime.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReviewFromDriverBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as ConstraintLayout instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final ImageView dialogReviewFromDriverCloseImg;

  @NonNull
  public final CardView dialogReviewFromDriverEdittextContainer;

  @NonNull
  public final RatingBar dialogReviewFromDriverRatingOfObrinor;

  @NonNull
  public final TextView dialogReviewFromDriverRatingOfObrinorTitle;

  @NonNull
  public final RatingBar dialogReviewFromDriverRatingOfOwner;

  /**
   * A ConstraintLayout Barrier, which is a layout helper rather than something the user sees, but
   * bind still fails if it is absent.
   */
  @NonNull
  public final Barrier dialogReviewFromDriverRatingOfOwnerBarrier;

  @NonNull
  public final TextView dialogReviewFromDriverRatingOfOwnerTitle;

  @NonNull
  public final RatingBar dialogReviewFromDriverRatingOfVehicle;

  @NonNull
  public final TextView dialogReviewFromDriverRatingOfVehicleTitle;

  /**
   * Held only as a View, since nothing more specific is needed from it, yet it is still a required
   * lookup.
   */
  @NonNull
  public final View dialogReviewFromDriverSpacer;

  @NonNull
  public final Button dialogReviewFromDriverSubmitButton;

  @NonNull
  public final TextView dialogReviewFromDriverTitle;

  @NonNull
  public final EditText dialogReviewFromDriverTxt;

  private DialogReviewFromDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView characterCount, @NonNull ImageView dialogReviewFromDriverCloseImg,
      @NonNull CardView dialogReviewFromDriverEdittextContainer,
      @NonNull RatingBar dialogReviewFromDriverRatingOfObrinor,
      @NonNull TextView dialogReviewFromDriverRatingOfObrinorTitle,
      @NonNull RatingBar dialogReviewFromDriverRatingOfOwner,
      @NonNull Barrier dialogReviewFromDriverRatingOfOwnerBarrier,
      @NonNull TextView dialogReviewFromDriverRatingOfOwnerTitle,
      @NonNull RatingBar dialogReviewFromDriverRatingOfVehicle,
      @NonNull TextView dialogReviewFromDriverRatingOfVehicleTitle,
      @NonNull View dialogReviewFromDriverSpacer, @NonNull Button dialogReviewFromDriverSubmitButton,
      @NonNull TextView dialogReviewFromDriverTitle, @NonNull EditText dialogReviewFromDriverTxt) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.dialogReviewFromDriverCloseImg = dialogReviewFromDriverCloseImg;
    this.dialogReviewFromDriverEdittextContainer = dialogReviewFromDriverEdittextContainer;
    this.dialogReviewFromDriverRatingOfObrinor = dialogReviewFromDriverRatingOfObrinor;
    this.dialogReviewFromDriverRatingOfObrinorTitle = dialogReviewFromDriverRatingOfObrinorTitle;
    this.dialogReviewFromDriverRatingOfOwner = dialogReviewFromDriverRatingOfOwner;
    this.dialogReviewFromDriverRatingOfOwnerBarrier = dialogReviewFromDriverRatingOfOwnerBarrier;
    this.dialogReviewFromDriverRatingOfOwnerTitle = dialogReviewFromDriverRatingOfOwnerTitle;
    this.dialogReviewFromDriverRatingOfVehicle = dialogReviewFromDriverRatingOfVehicle;
    this.dialogReviewFromDriverRatingOfVehicleTitle = dialogReviewFromDriverRatingOfVehicleTitle;
    this.dialogReviewFromDriverSpacer = dialogReviewFromDriverSpacer;
    this.dialogReviewFromDriverSubmitButton = dialogReviewFromDriverSubmitButton;
    this.dialogReviewFromDriverTitle = dialogReviewFromDriverTitle;
    this.dialogReviewFromDriverTxt = dialogReviewFromDriverTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewFromDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewFromDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root and not parent; bind must
    // receive that root for the cast and child lookups to work.
    View root = inflater.inflate(R.layout.dialog_review_from_driver, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewFromDriverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error below.
    int id;
    // Every failed lookup breaks out of this block; success leaves it only through the return at
    // its end, so the throw below is reached solely on a missing view.
    missingId: {
      // id is written before each lookup so it names the failed view after a break; e.g. with
      // character_count and the close image found but the edittext container missing, id is
      // R.id.dialog_review_from_driver_edittext_container at the throw.
      id = R.id.character_count;
      // The found view is assigned straight to a TextView, so a view with this ID but of another
      // class fails with ClassCastException.
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_close_img;
      ImageView dialogReviewFromDriverCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_edittext_container;
      CardView dialogReviewFromDriverEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverEdittextContainer == null) {
        break missingId;
      }

      // Three rating bars, for obrinor, owner and vehicle, each with its own title view. All six
      // must be present or bind throws.
      id = R.id.dialog_review_from_driver_rating_of_obrinor;
      RatingBar dialogReviewFromDriverRatingOfObrinor = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfObrinor == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_obrinor_title;
      TextView dialogReviewFromDriverRatingOfObrinorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfObrinorTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_owner;
      RatingBar dialogReviewFromDriverRatingOfOwner = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfOwner == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_owner_barrier;
      // Only the owner rating has a Barrier in this layout, and it sits between the owner bar and
      // its title in the lookup order.
      Barrier dialogReviewFromDriverRatingOfOwnerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfOwnerBarrier == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_owner_title;
      TextView dialogReviewFromDriverRatingOfOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfOwnerTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_vehicle;
      RatingBar dialogReviewFromDriverRatingOfVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfVehicle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_rating_of_vehicle_title;
      TextView dialogReviewFromDriverRatingOfVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverRatingOfVehicleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_spacer;
      View dialogReviewFromDriverSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverSpacer == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_submit_button;
      Button dialogReviewFromDriverSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverSubmitButton == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_title;
      TextView dialogReviewFromDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_driver_txt;
      EditText dialogReviewFromDriverTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromDriverTxt == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the root is cast last, so a root that is not
      // a ConstraintLayout surfaces only once every child was found.
      return new DialogReviewFromDriverBinding((ConstraintLayout) rootView, characterCount,
          dialogReviewFromDriverCloseImg, dialogReviewFromDriverEdittextContainer,
          dialogReviewFromDriverRatingOfObrinor, dialogReviewFromDriverRatingOfObrinorTitle,
          dialogReviewFromDriverRatingOfOwner, dialogReviewFromDriverRatingOfOwnerBarrier,
          dialogReviewFromDriverRatingOfOwnerTitle, dialogReviewFromDriverRatingOfVehicle,
          dialogReviewFromDriverRatingOfVehicleTitle, dialogReviewFromDriverSpacer,
          dialogReviewFromDriverSubmitButton, dialogReviewFromDriverTitle, dialogReviewFromDriverTxt);
    }
    // Converts the failed numeric ID into its full resource name, so the exception text names the
    // view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
