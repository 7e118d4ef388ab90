/*
 * Gives typed references to the views of the activate key screen: an animation, two icons, a
 * loading bar, three buttons and a progress bar, a title and three messages, and a scroll view.
 * inflate builds the tree from R.layout.fragment_activate_key and passes its root to bind. bind
 * looks up thirteen descendants in order and also stores the root a second time as
 * fragmentActivateKeyRootView. A binding is built only when every lookup succeeds, and all its
 * fields are then fixed for its life.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentActivateKeyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fragmentActivateKeyRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView activateKeyAnimation;

  @NonNull
  public final ImageView activateKeyIcon;

  @NonNull
  public final ImageView activateKeyIconBackground;

  @NonNull
  public final HiyaLoadingBar activateKeyLoading;

  @NonNull
  public final MaterialButton activateKeyPrimaryBtn;

  @NonNull
  public final ProgressBar activateKeyPrimaryButtonLoading;

  @NonNull
  public final TextView activateKeyScreenMsg01;

  @NonNull
  public final TextView activateKeyScreenMsg02;

  @NonNull
  public final TextView activateKeyScreenMsg03;

  @NonNull
  public final TextView activateKeyScreenTitle;

  @NonNull
  public final MaterialButton activateKeySecondaryBtn;

  @NonNull
  public final Button activateKeyTertiaryBtn;

  /**
   * The layout root under its own ID name. bind sets it from rootView itself, so this field and
   * getRoot always give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentActivateKeyRootView;

  /**
   * A ScrollView found among the root's descendants; it is not the root itself.
   */
  @NonNull
  public final ScrollView parentView;

  private FragmentActivateKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView activateKeyAnimation, @NonNull ImageView activateKeyIcon,
      @NonNull ImageView activateKeyIconBackground, @NonNull HiyaLoadingBar activateKeyLoading,
      @NonNull MaterialButton activateKeyPrimaryBtn,
      @NonNull ProgressBar activateKeyPrimaryButtonLoading,
      @NonNull TextView activateKeyScreenMsg01, @NonNull TextView activateKeyScreenMsg02,
      @NonNull TextView activateKeyScreenMsg03, @NonNull TextView activateKeyScreenTitle,
      @NonNull MaterialButton activateKeySecondaryBtn, @NonNull Button activateKeyTertiaryBtn,
      @NonNull RelativeLayout fragmentActivateKeyRootView, @NonNull ScrollView parentView) {
    this.rootView = rootView;
    this.activateKeyAnimation = activateKeyAnimation;
    this.activateKeyIcon = activateKeyIcon;
    this.activateKeyIconBackground = activateKeyIconBackground;
    this.activateKeyLoading = activateKeyLoading;
    this.activateKeyPrimaryBtn = activateKeyPrimaryBtn;
    this.activateKeyPrimaryButtonLoading = activateKeyPrimaryButtonLoading;
    this.activateKeyScreenMsg01 = activateKeyScreenMsg01;
    this.activateKeyScreenMsg02 = activateKeyScreenMsg02;
    this.activateKeyScreenMsg03 = activateKeyScreenMsg03;
    this.activateKeyScreenTitle = activateKeyScreenTitle;
    this.activateKeySecondaryBtn = activateKeySecondaryBtn;
    this.activateKeyTertiaryBtn = activateKeyTertiaryBtn;
    this.fragmentActivateKeyRootView = fragmentActivateKeyRootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is wanted, because attaching during
    // inflate would make the call return the parent. The root is added afterwards, so bind still
    // receives the RelativeLayout root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_activate_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateKeyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The twelve lookups before the root step run in field order, and the first absent view breaks
    // out with its ID in id. So a layout lacking both activate_key_icon and parent_view reports
    // activate_key_icon.
    missingId: {
      id = R.id.activate_key_animation;
      LottieAnimationView activateKeyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyAnimation == null) {
        break missingId;
      }

      id = R.id.activate_key_icon;
      ImageView activateKeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyIcon == null) {
        break missingId;
      }

      id = R.id.activate_key_icon_background;
      ImageView activateKeyIconBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyIconBackground == null) {
        break missingId;
      }

      id = R.id.activate_key_loading;
      // A view under this ID whose class is not HiyaLoadingBar fails here with ClassCastException,
      // not with the missing-view error.
      HiyaLoadingBar activateKeyLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyLoading == null) {
        break missingId;
      }

      id = R.id.activate_key_primary_btn;
      MaterialButton activateKeyPrimaryBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.activate_key_primary_button_loading;
      ProgressBar activateKeyPrimaryButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.activate_key_screen_msg_01;
      TextView activateKeyScreenMsg01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyScreenMsg01 == null) {
        break missingId;
      }

      id = R.id.activate_key_screen_msg_02;
      TextView activateKeyScreenMsg02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyScreenMsg02 == null) {
        break missingId;
      }

      id = R.id.activate_key_screen_msg_03;
      TextView activateKeyScreenMsg03 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyScreenMsg03 == null) {
        break missingId;
      }

      id = R.id.activate_key_screen_title;
      TextView activateKeyScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyScreenTitle == null) {
        break missingId;
      }

      id = R.id.activate_key_secondary_btn;
      MaterialButton activateKeySecondaryBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activateKeySecondaryBtn == null) {
        break missingId;
      }

      id = R.id.activate_key_tertiary_btn;
      Button activateKeyTertiaryBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (activateKeyTertiaryBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own reference comes from a
      // cast instead of a lookup. It cannot be absent, so no break follows, but a root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout fragmentActivateKeyRootView = (RelativeLayout) rootView;

      id = R.id.parent_view;
      // Looked up after the root cast, so a wrong root type is reported before a missing
      // parent_view.
      ScrollView parentView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // rootView and fragmentActivateKeyRootView both receive the same object, once through each
      // cast.
      return new FragmentActivateKeyBinding((RelativeLayout) rootView, activateKeyAnimation,
          activateKeyIcon, activateKeyIconBackground, activateKeyLoading, activateKeyPrimaryBtn,
          activateKeyPrimaryButtonLoading, activateKeyScreenMsg01, activateKeyScreenMsg02,
          activateKeyScreenMsg03, activateKeyScreenTitle, activateKeySecondaryBtn,
          activateKeyTertiaryBtn, fragmentActivateKeyRootView, parentView);
    }
    // id holds the ID of the first view not found, turned into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
