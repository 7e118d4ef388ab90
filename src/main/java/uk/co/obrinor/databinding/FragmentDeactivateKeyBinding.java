/*
 * Holds typed references to the views of the deactivate-key layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind looks up seventeen views by id below the root, in a fixed order, and builds the
 * binding only when every one is found. Otherwise it throws, naming the first absent id. The root
 * is stored twice, once privately for getRoot and once as a public field, and the object never
 * changes the views it keeps.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class FragmentDeactivateKeyBinding implements ViewBinding {
  /**
   * The inflated top-level view, private and reachable only through getRoot;
   * fragmentDeactivateKeyRootView refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView deactivateKeyAnimation;

  @NonNull
  public final MaterialCheckBox deactivateKeyDropoffCheckbox01;

  @NonNull
  public final MaterialCheckBox deactivateKeyDropoffCheckbox02;

  @NonNull
  public final ImageView deactivateKeyIcon;

  @NonNull
  public final ImageView deactivateKeyIconBackground;

  /**
   * A view type from the app's own ui.includes package, looked up and cast like the others.
   */
  @NonNull
  public final HiyaLoadingBar deactivateKeyLoading;

  @NonNull
  public final MaterialButton deactivateKeyPrimaryBtn;

  /**
   * The primary and secondary buttons each have a progress bar found by its own id; the binding
   * holds each bar beside its button but sets no visibility on either.
   */
  @NonNull
  public final ProgressBar deactivateKeyPrimaryButtonLoading;

  @NonNull
  public final TextView deactivateKeyScreenMsg01;

  @NonNull
  public final TextView deactivateKeyScreenMsg02;

  @NonNull
  public final TextView deactivateKeyScreenMsg03;

  @NonNull
  public final TextView deactivateKeyScreenParkingInstructions;

  @NonNull
  public final TextView deactivateKeyScreenTitle;

  @NonNull
  public final Button deactivateKeySecondaryBtn;

  @NonNull
  public final ProgressBar deactivateKeySecondaryButtonLoading;

  @NonNull
  public final Button deactivateKeyTertiaryBtn;

  /**
   * Not looked up: bind casts the root straight into this field, making it a public alias of
   * rootView.
   */
  @NonNull
  public final RelativeLayout fragmentDeactivateKeyRootView;

  /**
   * Found by parent_view below the root, so it is a descendant of rootView rather than the view
   * that contains it.
   */
  @NonNull
  public final ScrollView parentView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it found
   * non-null.
   */
  private FragmentDeactivateKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView deactivateKeyAnimation,
      @NonNull MaterialCheckBox deactivateKeyDropoffCheckbox01,
      @NonNull MaterialCheckBox deactivateKeyDropoffCheckbox02,
      @NonNull ImageView deactivateKeyIcon, @NonNull ImageView deactivateKeyIconBackground,
      @NonNull HiyaLoadingBar deactivateKeyLoading,
      @NonNull MaterialButton deactivateKeyPrimaryBtn,
      @NonNull ProgressBar deactivateKeyPrimaryButtonLoading,
      @NonNull TextView deactivateKeyScreenMsg01, @NonNull TextView deactivateKeyScreenMsg02,
      @NonNull TextView deactivateKeyScreenMsg03,
      @NonNull TextView deactivateKeyScreenParkingInstructions,
      @NonNull TextView deactivateKeyScreenTitle, @NonNull Button deactivateKeySecondaryBtn,
      @NonNull ProgressBar deactivateKeySecondaryButtonLoading,
      @NonNull Button deactivateKeyTertiaryBtn,
      @NonNull RelativeLayout fragmentDeactivateKeyRootView, @NonNull ScrollView parentView) {
    this.rootView = rootView;
    this.deactivateKeyAnimation = deactivateKeyAnimation;
    this.deactivateKeyDropoffCheckbox01 = deactivateKeyDropoffCheckbox01;
    this.deactivateKeyDropoffCheckbox02 = deactivateKeyDropoffCheckbox02;
    this.deactivateKeyIcon = deactivateKeyIcon;
    this.deactivateKeyIconBackground = deactivateKeyIconBackground;
    this.deactivateKeyLoading = deactivateKeyLoading;
    this.deactivateKeyPrimaryBtn = deactivateKeyPrimaryBtn;
    this.deactivateKeyPrimaryButtonLoading = deactivateKeyPrimaryButtonLoading;
    this.deactivateKeyScreenMsg01 = deactivateKeyScreenMsg01;
    this.deactivateKeyScreenMsg02 = deactivateKeyScreenMsg02;
    this.deactivateKeyScreenMsg03 = deactivateKeyScreenMsg03;
    this.deactivateKeyScreenParkingInstructions = deactivateKeyScreenParkingInstructions;
    this.deactivateKeyScreenTitle = deactivateKeyScreenTitle;
    this.deactivateKeySecondaryBtn = deactivateKeySecondaryBtn;
    this.deactivateKeySecondaryButtonLoading = deactivateKeySecondaryButtonLoading;
    this.deactivateKeyTertiaryBtn = deactivateKeyTertiaryBtn;
    this.fragmentDeactivateKeyRootView = fragmentDeactivateKeyRootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, which after inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and parent supplies
    // only layout params. attachToParent true needs a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_deactivate_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Success returns from inside the block; reaching the code after it means a lookup broke out
    // with id still set to the id it tried.
    missingId: {
      id = R.id.deactivate_key_animation;
      // findChildViewById searches the root's descendants and skips the root itself. The assigned
      // type drives an unchecked cast, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view message.
      LottieAnimationView deactivateKeyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyAnimation == null) {
        break missingId;
      }

      id = R.id.deactivate_key_dropoff_checkbox_01;
      MaterialCheckBox deactivateKeyDropoffCheckbox01 = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyDropoffCheckbox01 == null) {
        break missingId;
      }

      id = R.id.deactivate_key_dropoff_checkbox_02;
      MaterialCheckBox deactivateKeyDropoffCheckbox02 = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyDropoffCheckbox02 == null) {
        break missingId;
      }

      id = R.id.deactivate_key_icon;
      ImageView deactivateKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyIcon == null) {
        break missingId;
      }

      id = R.id.deactivate_key_icon_background;
      ImageView deactivateKeyIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyIconBackground == null) {
        break missingId;
      }

      id = R.id.deactivate_key_loading;
      HiyaLoadingBar deactivateKeyLoading = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyLoading == null) {
        break missingId;
      }

      id = R.id.deactivate_key_primary_btn;
      MaterialButton deactivateKeyPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.deactivate_key_primary_button_loading;
      ProgressBar deactivateKeyPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.deactivate_key_screen_msg_01;
      TextView deactivateKeyScreenMsg01 = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyScreenMsg01 == null) {
        break missingId;
      }

      id = R.id.deactivate_key_screen_msg_02;
      TextView deactivateKeyScreenMsg02 = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyScreenMsg02 == null) {
        break missingId;
      }

      id = R.id.deactivate_key_screen_msg_03;
      TextView deactivateKeyScreenMsg03 = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyScreenMsg03 == null) {
        break missingId;
      }

      id = R.id.deactivate_key_screen_parking_instructions;
      TextView deactivateKeyScreenParkingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyScreenParkingInstructions == null) {
        break missingId;
      }

      id = R.id.deactivate_key_screen_title;
      TextView deactivateKeyScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyScreenTitle == null) {
        break missingId;
      }

      id = R.id.deactivate_key_secondary_btn;
      Button deactivateKeySecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeySecondaryBtn == null) {
        break missingId;
      }

      id = R.id.deactivate_key_secondary_button_loading;
      ProgressBar deactivateKeySecondaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeySecondaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.deactivate_key_tertiary_btn;
      Button deactivateKeyTertiaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deactivateKeyTertiaryBtn == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById would not match the root's own id. This
      // cast runs before parent_view is checked, so a root of another type throws
      // ClassCastException even when parent_view is also missing.
      RelativeLayout fragmentDeactivateKeyRootView = (RelativeLayout) rootView;

      id = R.id.parent_view;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and fragmentDeactivateKeyRootView hold
      // the same object.
      return new FragmentDeactivateKeyBinding((RelativeLayout) rootView, deactivateKeyAnimation,
          deactivateKeyDropoffCheckbox01, deactivateKeyDropoffCheckbox02, deactivateKeyIcon,
          deactivateKeyIconBackground, deactivateKeyLoading, deactivateKeyPrimaryBtn,
          deactivateKeyPrimaryButtonLoading, deactivateKeyScreenMsg01, deactivateKeyScreenMsg02,
          deactivateKeyScreenMsg03, deactivateKeyScreenParkingInstructions, deactivateKeyScreenTitle,
          deactivateKeySecondaryBtn, deactivateKeySecondaryButtonLoading, deactivateKeyTertiaryBtn,
          fragmentDeactivateKeyRootView, parentView);
    }
    // For example, if the first sixteen lookups succeed but parent_view is absent, id still holds
    // R.id.parent_view and the message ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
