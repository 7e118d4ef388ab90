/*
 * Binds the fragment_face_detection_info layout. inflate builds the tree and forwards its root to
 * bind. bind resolves ten required descendants by id and takes one more reference straight from
 * the root. The resulting binding holds a RelativeLayout root, a ScrollView below it, an animation
 * view, two icons, three text views, two buttons and a HiyaLoadingBar, all non-null. A descendant
 * that cannot be found aborts bind with a NullPointerException carrying its resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentFaceDetectionInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout; it is the same object as
   * fragmentFaceDetectionInfoRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView faceDetectionInfoAnimation;

  @NonNull
  public final ImageView faceDetectionInfoIcon;

  @NonNull
  public final ImageView faceDetectionInfoIconBackground;

  /**
   * The view with this id must be a HiyaLoadingBar or a subclass of it; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HiyaLoadingBar faceDetectionInfoLoading;

  @NonNull
  public final MaterialButton faceDetectionInfoPrimaryBtn;

  @NonNull
  public final TextView faceDetectionInfoScreenMsg01;

  @NonNull
  public final TextView faceDetectionInfoScreenMsg02;

  @NonNull
  public final TextView faceDetectionInfoScreenTitle;

  /**
   * Typed as a plain Button, unlike the primary MaterialButton, so only Button methods are
   * available without a cast.
   */
  @NonNull
  public final Button faceDetectionInfoSecondaryBtn;

  /**
   * bind assigns the root itself here, so this field and getRoot() always return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fragmentFaceDetectionInfoRootView;

  /**
   * A ScrollView found by id among the root's descendants. It sits inside the root and is not the
   * root's parent in the view tree.
   */
  @NonNull
  public final ScrollView parentView;

  /**
   * Private; bind is the only caller and passes only non-null references.
   */
  private FragmentFaceDetectionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView faceDetectionInfoAnimation,
      @NonNull ImageView faceDetectionInfoIcon,
      @NonNull ImageView faceDetectionInfoIconBackground,
      @NonNull HiyaLoadingBar faceDetectionInfoLoading,
      @NonNull MaterialButton faceDetectionInfoPrimaryBtn,
      @NonNull TextView faceDetectionInfoScreenMsg01,
      @NonNull TextView faceDetectionInfoScreenMsg02,
      @NonNull TextView faceDetectionInfoScreenTitle,
      @NonNull Button faceDetectionInfoSecondaryBtn,
      @NonNull RelativeLayout fragmentFaceDetectionInfoRootView, @NonNull ScrollView parentView) {
    this.rootView = rootView;
    this.faceDetectionInfoAnimation = faceDetectionInfoAnimation;
    this.faceDetectionInfoIcon = faceDetectionInfoIcon;
    this.faceDetectionInfoIconBackground = faceDetectionInfoIconBackground;
    this.faceDetectionInfoLoading = faceDetectionInfoLoading;
    this.faceDetectionInfoPrimaryBtn = faceDetectionInfoPrimaryBtn;
    this.faceDetectionInfoScreenMsg01 = faceDetectionInfoScreenMsg01;
    this.faceDetectionInfoScreenMsg02 = faceDetectionInfoScreenMsg02;
    this.faceDetectionInfoScreenTitle = faceDetectionInfoScreenTitle;
    this.faceDetectionInfoSecondaryBtn = faceDetectionInfoSecondaryBtn;
    this.fragmentFaceDetectionInfoRootView = fragmentFaceDetectionInfoRootView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout params;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentFaceDetectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. The root is added afterwards
   * because inflating with attach set would return the parent instead of the layout's root.
   */
  @NonNull
  public static FragmentFaceDetectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_detection_info, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetectionInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw can report it after a break.
    int id;
    // A break anywhere in this block jumps past the return straight to the throw.
    missingId: {
      id = R.id.face_detection_info_animation;
      LottieAnimationView faceDetectionInfoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoAnimation == null) {
        break missingId;
      }

      id = R.id.face_detection_info_icon;
      ImageView faceDetectionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoIcon == null) {
        break missingId;
      }

      id = R.id.face_detection_info_icon_background;
      ImageView faceDetectionInfoIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoIconBackground == null) {
        break missingId;
      }

      id = R.id.face_detection_info_loading;
      // Lookup and type check happen together: a missing view gives null and breaks, while a view
      // of another class throws ClassCastException.
      HiyaLoadingBar faceDetectionInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoLoading == null) {
        break missingId;
      }

      id = R.id.face_detection_info_primaryBtn;
      MaterialButton faceDetectionInfoPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.face_detection_info_screenMsg01;
      TextView faceDetectionInfoScreenMsg01 = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoScreenMsg01 == null) {
        break missingId;
      }

      id = R.id.face_detection_info_screenMsg02;
      TextView faceDetectionInfoScreenMsg02 = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoScreenMsg02 == null) {
        break missingId;
      }

      id = R.id.face_detection_info_screenTitle;
      TextView faceDetectionInfoScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoScreenTitle == null) {
        break missingId;
      }

      id = R.id.face_detection_infoSecondaryBtn;
      Button faceDetectionInfoSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectionInfoSecondaryBtn == null) {
        break missingId;
      }

      // Taken by casting rootView instead of by lookup, so it cannot fail the null check. A root
      // that is not a RelativeLayout throws ClassCastException here, before parentView is ever
      // searched.
      RelativeLayout fragmentFaceDetectionInfoRootView = (RelativeLayout) rootView;

      id = R.id.parentView;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object, which is why the two
      // root references stay equal.
      return new FragmentFaceDetectionInfoBinding((RelativeLayout) rootView,
          faceDetectionInfoAnimation, faceDetectionInfoIcon, faceDetectionInfoIconBackground,
          faceDetectionInfoLoading, faceDetectionInfoPrimaryBtn, faceDetectionInfoScreenMsg01,
          faceDetectionInfoScreenMsg02, faceDetectionInfoScreenTitle, faceDetectionInfoSecondaryBtn,
          fragmentFaceDetectionInfoRootView, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if face_detection_info_icon_background is absent, id still holds that id when the
    // block exits, so the message ends with its resource name, and views later in the order, such
    // as parentView, are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
