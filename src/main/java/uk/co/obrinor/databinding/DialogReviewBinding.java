/*
 * Gives typed access to the fifteen named child views of the dialog_review layout plus its
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, which looks up
 * every view by ID in a fixed order and builds the binding only once all are found. The first
 * missing one aborts with a NullPointerException naming its resource. Every field is final and set
 * once, so a caller holding an instance can read any of them without a null check.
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
import androidx.constraintlayout.widget.Group;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot already narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView characterCount;

  /**
   * A ConstraintLayout Barrier, a layout helper rather than a visible widget, yet still required
   * by bind like every other view.
   */
  @NonNull
  public final Barrier dialogReviewBar2Barrier;

  @NonNull
  public final Button dialogReviewBtn;

  @NonNull
  public final ImageView dialogReviewCloseImg;

  @NonNull
  public final CardView dialogReviewEdittextContainer;

  @NonNull
  public final RatingBar dialogReviewRatingBar1;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references as one; it is
   * looked up and required like the widgets.
   */
  @NonNull
  public final Group dialogReviewRatingBar1Layout;

  @NonNull
  public final TextView dialogReviewRatingBar1Tv;

  @NonNull
  public final RatingBar dialogReviewRatingBar2;

  @NonNull
  public final TextView dialogReviewRatingBar2Tv;

  @NonNull
  public final RatingBar dialogReviewRatingBar3;

  @NonNull
  public final TextView dialogReviewRatingBar3Tv;

  @NonNull
  public final View dialogReviewSpacer;

  @NonNull
  public final TextView dialogReviewTitle;

  @NonNull
  public final EditText dialogReviewTxt;

  private DialogReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView characterCount,
      @NonNull Barrier dialogReviewBar2Barrier, @NonNull Button dialogReviewBtn,
      @NonNull ImageView dialogReviewCloseImg, @NonNull CardView dialogReviewEdittextContainer,
      @NonNull RatingBar dialogReviewRatingBar1, @NonNull Group dialogReviewRatingBar1Layout,
      @NonNull TextView dialogReviewRatingBar1Tv, @NonNull RatingBar dialogReviewRatingBar2,
      @NonNull TextView dialogReviewRatingBar2Tv, @NonNull RatingBar dialogReviewRatingBar3,
      @NonNull TextView dialogReviewRatingBar3Tv, @NonNull View dialogReviewSpacer,
      @NonNull TextView dialogReviewTitle, @NonNull EditText dialogReviewTxt) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.dialogReviewBar2Barrier = dialogReviewBar2Barrier;
    this.dialogReviewBtn = dialogReviewBtn;
    this.dialogReviewCloseImg = dialogReviewCloseImg;
    this.dialogReviewEdittextContainer = dialogReviewEdittextContainer;
    this.dialogReviewRatingBar1 = dialogReviewRatingBar1;
    this.dialogReviewRatingBar1Layout = dialogReviewRatingBar1Layout;
    this.dialogReviewRatingBar1Tv = dialogReviewRatingBar1Tv;
    this.dialogReviewRatingBar2 = dialogReviewRatingBar2;
    this.dialogReviewRatingBar2Tv = dialogReviewRatingBar2Tv;
    this.dialogReviewRatingBar3 = dialogReviewRatingBar3;
    this.dialogReviewRatingBar3Tv = dialogReviewRatingBar3Tv;
    this.dialogReviewSpacer = dialogReviewSpacer;
    this.dialogReviewTitle = dialogReviewTitle;
    this.dialogReviewTxt = dialogReviewTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and no container turns the root's layout attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root rather than parent,
    // so bind sees the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error below.
    int id;
    // The block ends in return, so the code after it runs only when a lookup fails and breaks out.
    missingId: {
      // id is set before each lookup so that on a break it still holds the ID that failed; e.g. if
      // only dialog_review_btn is absent, the first two lookups pass and id equals
      // R.id.dialog_review_btn when the throw runs.
      id = R.id.character_count;
      // The lookup result is typed by the target variable, so a view found under this ID but of
      // another class fails with ClassCastException here.
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.dialog_review_bar_2_barrier;
      Barrier dialogReviewBar2Barrier = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewBar2Barrier == null) {
        break missingId;
      }

      id = R.id.dialog_review_btn;
      Button dialogReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewBtn == null) {
        break missingId;
      }

      id = R.id.dialog_review_close_img;
      ImageView dialogReviewCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_review_edittext_container;
      CardView dialogReviewEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewEdittextContainer == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_1;
      RatingBar dialogReviewRatingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar1 == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_1_layout;
      Group dialogReviewRatingBar1Layout = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar1Layout == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_1_tv;
      TextView dialogReviewRatingBar1Tv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar1Tv == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_2;
      RatingBar dialogReviewRatingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar2 == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_2_tv;
      TextView dialogReviewRatingBar2Tv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar2Tv == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_3;
      RatingBar dialogReviewRatingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar3 == null) {
        break missingId;
      }

      id = R.id.dialog_review_rating_bar_3_tv;
      TextView dialogReviewRatingBar3Tv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewRatingBar3Tv == null) {
        break missingId;
      }

      id = R.id.dialog_review_spacer;
      View dialogReviewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewSpacer == null) {
        break missingId;
      }

      id = R.id.dialog_review_title;
      TextView dialogReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewTitle == null) {
        break missingId;
      }

      id = R.id.dialog_review_txt;
      EditText dialogReviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReviewTxt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast comes last, so a wrong root
      // type shows up only once every child exists.
      return new DialogReviewBinding((ConstraintLayout) rootView, characterCount,
          dialogReviewBar2Barrier, dialogReviewBtn, dialogReviewCloseImg,
          dialogReviewEdittextContainer, dialogReviewRatingBar1, dialogReviewRatingBar1Layout,
          dialogReviewRatingBar1Tv, dialogReviewRatingBar2, dialogReviewRatingBar2Tv,
          dialogReviewRatingBar3, dialogReviewRatingBar3Tv, dialogReviewSpacer, dialogReviewTitle,
          dialogReviewTxt);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view as the layout does rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
