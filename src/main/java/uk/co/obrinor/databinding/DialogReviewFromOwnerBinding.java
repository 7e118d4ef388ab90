/*
 * Gives typed access to the twelve named child views of the dialog_review_from_owner layout plus
 * its ConstraintLayout root. inflate creates the view tree and passes its root to bind, which
 * finds each view by ID in field order and builds the binding only when all twelve are present. A
 * gap stops bind at the first missing view with a NullPointerException carrying that view's
 * resource name. Fields are final and set once in the private constructor, so every one stays
 * non-null while the binding is held.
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

public final class DialogReviewFromOwnerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final ImageView dialogReviewFromOwnerCloseImg;

  @NonNull
  public final CardView dialogReviewFromOwnerEdittextContainer;

  @NonNull
  public final RatingBar dialogReviewFromOwnerRatingOfDriver;

  /**
   * A ConstraintLayout Barrier tied to the driver rating; it is a layout helper, not a visible
   * widget, but bind still requires it.
   */
  @NonNull
  public final Barrier dialogReviewFromOwnerRatingOfDriverBarrier;

  @NonNull
  public final TextView dialogReviewFromOwnerRatingOfDriverTitle;

  @NonNull
  public final RatingBar dialogReviewFromOwnerRatingOfObrinor;

  @NonNull
  public final TextView dialogReviewFromOwnerRatingOfObrinorTitle;

  @NonNull
  public final View dialogReviewFromOwnerSpacer;

  @NonNull
  public final Button dialogReviewFromOwnerSubmitButton;

  @NonNull
  public final TextView dialogReviewFromOwnerTitle;

  @NonNull
  public final EditText dialogReviewFromOwnerTxt;

  private DialogReviewFromOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView characterCount, @NonNull ImageView dialogReviewFromOwnerCloseImg,
      @NonNull CardView dialogReviewFromOwnerEdittextContainer,
      @NonNull RatingBar dialogReviewFromOwnerRatingOfDriver,
      @NonNull Barrier dialogReviewFromOwnerRatingOfDriverBarrier,
      @NonNull TextView dialogReviewFromOwnerRatingOfDriverTitle,
      @NonNull RatingBar dialogReviewFromOwnerRatingOfObrinor,
      @NonNull TextView dialogReviewFromOwnerRatingOfObrinorTitle,
      @NonNull View dialogReviewFromOwnerSpacer,
      @NonNull Button dialogReviewFromOwnerSubmitButton,
      @NonNull TextView dialogReviewFromOwnerTitle, @NonNull EditText dialogReviewFromOwnerTxt) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.dialogReviewFromOwnerCloseImg = dialogReviewFromOwnerCloseImg;
    this.dialogReviewFromOwnerEdittextContainer = dialogReviewFromOwnerEdittextContainer;
    this.dialogReviewFromOwnerRatingOfDriver = dialogReviewFromOwnerRatingOfDriver;
    this.dialogReviewFromOwnerRatingOfDriverBarrier = dialogReviewFromOwnerRatingOfDriverBarrier;
    this.dialogReviewFromOwnerRatingOfDriverTitle = dialogReviewFromOwnerRatingOfDriverTitle;
    this.dialogReviewFromOwnerRatingOfObrinor = dialogReviewFromOwnerRatingOfObrinor;
    this.dialogReviewFromOwnerRatingOfObrinorTitle = dialogReviewFromOwnerRatingOfObrinorTitle;
    this.dialogReviewFromOwnerSpacer = dialogReviewFromOwnerSpacer;
    this.dialogReviewFromOwnerSubmitButton = dialogReviewFromOwnerSubmitButton;
    this.dialogReviewFromOwnerTitle = dialogReviewFromOwnerTitle;
    this.dialogReviewFromOwnerTxt = dialogReviewFromOwnerTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewFromOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout attributes are not converted into
    // layout params by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewFromOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root and not parent, which bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.dialog_review_from_owner, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewFromOwnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error below.
    int id;
    // A failed lookup breaks out of this block, and success leaves it only by its final return, so
    // the lines after it run only for a missing view.
    missingId: {
      // id is assigned ahead of each lookup so it still names the failing view after a break; e.g.
      // if only the submit button is absent, id is R.id.dialog_review_from_owner_submit_button
      // when the throw runs.
      id = R.id.character_count;
      // The result is assigned straight to a TextView, so a view found under this ID but of
      // another class fails with ClassCastException.
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_close_img;
      ImageView dialogReviewFromOwnerCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_edittext_container;
      CardView dialogReviewFromOwnerEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerEdittextContainer == null) {
        break missingId;
      }

      // Two rating bars, for driver and obrinor, each with a title view. The driver one also has a
      // barrier, and all five are required.
      id = R.id.dialog_review_from_owner_rating_of_driver;
      RatingBar dialogReviewFromOwnerRatingOfDriver = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerRatingOfDriver == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_rating_of_driver_barrier;
      Barrier dialogReviewFromOwnerRatingOfDriverBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerRatingOfDriverBarrier == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_rating_of_driver_title;
      TextView dialogReviewFromOwnerRatingOfDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerRatingOfDriverTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_rating_of_obrinor;
      RatingBar dialogReviewFromOwnerRatingOfObrinor = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerRatingOfObrinor == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_rating_of_obrinor_title;
      TextView dialogReviewFromOwnerRatingOfObrinorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerRatingOfObrinorTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_spacer;
      View dialogReviewFromOwnerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerSpacer == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_submit_button;
      Button dialogReviewFromOwnerSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerSubmitButton == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_title;
      TextView dialogReviewFromOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_from_owner_txt;
      EditText dialogReviewFromOwnerTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewFromOwnerTxt == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast happens last, so a wrong root
      // type appears only when every child is present.
      return new DialogReviewFromOwnerBinding((ConstraintLayout) rootView, characterCount,
          dialogReviewFromOwnerCloseImg, dialogReviewFromOwnerEdittextContainer,
          dialogReviewFromOwnerRatingOfDriver, dialogReviewFromOwnerRatingOfDriverBarrier,
          dialogReviewFromOwnerRatingOfDriverTitle, dialogReviewFromOwnerRatingOfObrinor,
          dialogReviewFromOwnerRatingOfObrinorTitle, dialogReviewFromOwnerSpacer,
          dialogReviewFromOwnerSubmitButton, dialogReviewFromOwnerTitle, dialogReviewFromOwnerTxt);
    }
    // getResourceName maps the numeric ID to its full resource name, so the exception message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
