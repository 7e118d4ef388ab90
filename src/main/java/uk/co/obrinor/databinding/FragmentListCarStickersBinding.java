/*
 * Holds typed references to a ConstraintLayout root and nine views beneath it: three CardViews,
 * one RadioGroup, three ToggleableRadioButtons and two TextViews. Instances come only from bind.
 * It can be called directly on an existing view, or reached through inflate, which inflates the
 * layout first and passes the result to bind. bind resolves every id in a fixed order and stops at
 * the first one it cannot find, so callers get either a fully populated binding or an exception
 * naming that id. All fields are final, so a binding keeps the same view references once built.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.ToggleableRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarStickersBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView fullBrandType1StickerImage;

  @NonNull
  public final CardView fullBrandType2StickerImage;

  @NonNull
  public final RadioGroup listCarRegoLocationRadioGroup;

  @NonNull
  public final ToggleableRadioButton listCarSmallFullBrandType1Option;

  @NonNull
  public final ToggleableRadioButton listCarSmallFullBrandType2Option;

  @NonNull
  public final ToggleableRadioButton listCarSmallStickerOption;

  @NonNull
  public final TextView listCarStickersMessage;

  @NonNull
  public final TextView listCarStickersScreenTitle;

  @NonNull
  public final CardView smallStickerImage;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before calling it.
   */
  private FragmentListCarStickersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fullBrandType1StickerImage, @NonNull CardView fullBrandType2StickerImage,
      @NonNull RadioGroup listCarRegoLocationRadioGroup,
      @NonNull ToggleableRadioButton listCarSmallFullBrandType1Option,
      @NonNull ToggleableRadioButton listCarSmallFullBrandType2Option,
      @NonNull ToggleableRadioButton listCarSmallStickerOption,
      @NonNull TextView listCarStickersMessage, @NonNull TextView listCarStickersScreenTitle,
      @NonNull CardView smallStickerImage) {
    this.rootView = rootView;
    this.fullBrandType1StickerImage = fullBrandType1StickerImage;
    this.fullBrandType2StickerImage = fullBrandType2StickerImage;
    this.listCarRegoLocationRadioGroup = listCarRegoLocationRadioGroup;
    this.listCarSmallFullBrandType1Option = listCarSmallFullBrandType1Option;
    this.listCarSmallFullBrandType2Option = listCarSmallFullBrandType2Option;
    this.listCarSmallStickerOption = listCarSmallStickerOption;
    this.listCarStickersMessage = listCarStickersMessage;
    this.listCarStickersScreenTitle = listCarStickersScreenTitle;
    this.smallStickerImage = smallStickerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root receives no layout params from a
   * container and the caller must place getRoot into a view tree itself.
   */
  @NonNull
  public static FragmentListCarStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarStickersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent; a
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_list_car_stickers, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarStickersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw below. id is assigned before every break, which lets the compiler treat
    // it as set after the block.
    missingId: {
      id = R.id.fullBrandType1StickerImage;
      // The cast assumes the view with this id is a CardView; a view of another class with the
      // same id throws ClassCastException here rather than the named exception below.
      CardView fullBrandType1StickerImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fullBrandType1StickerImage == null) {
        break missingId;
      }

      id = R.id.fullBrandType2StickerImage;
      CardView fullBrandType2StickerImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fullBrandType2StickerImage == null) {
        break missingId;
      }

      id = R.id.listCarRegoLocationRadioGroup;
      RadioGroup listCarRegoLocationRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (listCarRegoLocationRadioGroup == null) {
        break missingId;
      }

      id = R.id.listCarSmallFullBrandType1Option;
      ToggleableRadioButton listCarSmallFullBrandType1Option =
          (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarSmallFullBrandType1Option == null) {
        break missingId;
      }

      id = R.id.listCarSmallFullBrandType2Option;
      ToggleableRadioButton listCarSmallFullBrandType2Option =
          (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarSmallFullBrandType2Option == null) {
        break missingId;
      }

      id = R.id.listCarSmallStickerOption;
      ToggleableRadioButton listCarSmallStickerOption = (ToggleableRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (listCarSmallStickerOption == null) {
        break missingId;
      }

      id = R.id.listCarStickersMessage;
      TextView listCarStickersMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarStickersMessage == null) {
        break missingId;
      }

      id = R.id.listCarStickersScreenTitle;
      TextView listCarStickersScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarStickersScreenTitle == null) {
        break missingId;
      }

      id = R.id.smallStickerImage;
      CardView smallStickerImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (smallStickerImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new FragmentListCarStickersBinding((ConstraintLayout) rootView,
          fullBrandType1StickerImage, fullBrandType2StickerImage, listCarRegoLocationRadioGroup,
          listCarSmallFullBrandType1Option, listCarSmallFullBrandType2Option,
          listCarSmallStickerOption, listCarStickersMessage, listCarStickersScreenTitle,
          smallStickerImage);
    }
    // getResourceName turns the numeric id of the lookup that failed into its full
    // package:type/entry name. For example, if only the message view is absent, the first six
    // lookups pass, the seventh breaks, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
