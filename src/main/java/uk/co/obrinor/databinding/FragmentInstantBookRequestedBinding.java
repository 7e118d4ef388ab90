/*
 * Binds the fragment_instant_book_requested layout, rooted at a ConstraintLayout. inflate builds
 * the tree and hands the root to bind. bind finds seven required descendants by id: a back
 * ImageButton, an image, a scroll view, title and message texts, a primary MaterialButton and a
 * plain spacer View. An instance exists only if all of them are present; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstantBookRequestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, not a MaterialButton, so the view under this id must be an ImageButton or a
   * subclass of it.
   */
  @NonNull
  public final ImageButton instantBookRequestedBackButton;

  @NonNull
  public final ImageView instantBookRequestedImg;

  @NonNull
  public final TextView instantBookRequestedMessage;

  @NonNull
  public final MaterialButton instantBookRequestedPrimaryButton;

  /**
   * A ScrollView found among the root's descendants; the root itself is the ConstraintLayout.
   */
  @NonNull
  public final ScrollView instantBookRequestedScrollview;

  @NonNull
  public final TextView instantBookRequestedTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View instantBookRequestedTitleEndSpacer;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentInstantBookRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton instantBookRequestedBackButton,
      @NonNull ImageView instantBookRequestedImg,
      @NonNull TextView instantBookRequestedMessage,
      @NonNull MaterialButton instantBookRequestedPrimaryButton,
      @NonNull ScrollView instantBookRequestedScrollview,
      @NonNull TextView instantBookRequestedTitle,
      @NonNull View instantBookRequestedTitleEndSpacer) {
    this.rootView = rootView;
    this.instantBookRequestedBackButton = instantBookRequestedBackButton;
    this.instantBookRequestedImg = instantBookRequestedImg;
    this.instantBookRequestedMessage = instantBookRequestedMessage;
    this.instantBookRequestedPrimaryButton = instantBookRequestedPrimaryButton;
    this.instantBookRequestedScrollview = instantBookRequestedScrollview;
    this.instantBookRequestedTitle = instantBookRequestedTitle;
    this.instantBookRequestedTitleEndSpacer = instantBookRequestedTitleEndSpacer;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; the caller must attach it.
   */
  @NonNull
  public static FragmentInstantBookRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. Attaching is done after inflation because
   * inflating with attach set would return the parent instead of the root that bind expects.
   */
  @NonNull
  public static FragmentInstantBookRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instant_book_requested, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookRequestedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Any null lookup breaks out of this block past the return; only a complete set of seven views
    // builds the binding.
    missingId: {
      id = R.id.instant_book_requested_back_button;
      ImageButton instantBookRequestedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedBackButton == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_img;
      ImageView instantBookRequestedImg = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedImg == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_message;
      TextView instantBookRequestedMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedMessage == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_primaryButton;
      MaterialButton instantBookRequestedPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedPrimaryButton == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_scrollview;
      ScrollView instantBookRequestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedScrollview == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_title;
      TextView instantBookRequestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedTitle == null) {
        break missingId;
      }

      id = R.id.instant_book_requested_title_end_spacer;
      // Being the last lookup, this is reached only after the six earlier views were found; its
      // absence alone yields a message ending in instant_book_requested_title_end_spacer.
      View instantBookRequestedTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (instantBookRequestedTitleEndSpacer == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, even with every child present.
      return new FragmentInstantBookRequestedBinding((ConstraintLayout) rootView,
          instantBookRequestedBackButton, instantBookRequestedImg, instantBookRequestedMessage,
          instantBookRequestedPrimaryButton, instantBookRequestedScrollview,
          instantBookRequestedTitle, instantBookRequestedTitleEndSpacer);
    }
    // Resource name of the failed id, e.g. "uk.co.obrinor:id/instant_book_requested_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever seeing a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
