/*
 * Binds the ten child views of the fragment_list_car_photos layout to final fields: four
 * AddRemovePhotoBox views, a LinearLayout, four TextViews and a plain View. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind can also be called
 * on a tree that was inflated elsewhere. bind checks every ID in field order and either returns a
 * binding whose fields are all non-null or throws an exception that names the first missing ID.
 * The binding stores nothing beyond the root and these references.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.AddRemovePhotoBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four photo box fields keep the suffixes of their IDs as they stand,
   * list_car_images_photo_0 followed by _01, _02 and _03, so the first has one digit and the rest
   * have two.
   */
  @NonNull
  public final AddRemovePhotoBox listCarImagesPhoto0;

  @NonNull
  public final AddRemovePhotoBox listCarImagesPhoto01;

  @NonNull
  public final AddRemovePhotoBox listCarImagesPhoto02;

  @NonNull
  public final AddRemovePhotoBox listCarImagesPhoto03;

  @NonNull
  public final LinearLayout listCarImagesPhotoboxContainer;

  @NonNull
  public final TextView listCarPhotosMessage01;

  @NonNull
  public final TextView listCarPhotosMessage02;

  @NonNull
  public final TextView listCarPhotosPrimaryTitle;

  @NonNull
  public final TextView listCarPhotosScreenTitle;

  @NonNull
  public final View listCarPhotosTopSpacer;

  /**
   * Reached only from bind, whose argument order must match this parameter list one for one,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentListCarPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddRemovePhotoBox listCarImagesPhoto0,
      @NonNull AddRemovePhotoBox listCarImagesPhoto01,
      @NonNull AddRemovePhotoBox listCarImagesPhoto02,
      @NonNull AddRemovePhotoBox listCarImagesPhoto03,
      @NonNull LinearLayout listCarImagesPhotoboxContainer,
      @NonNull TextView listCarPhotosMessage01, @NonNull TextView listCarPhotosMessage02,
      @NonNull TextView listCarPhotosPrimaryTitle, @NonNull TextView listCarPhotosScreenTitle,
      @NonNull View listCarPhotosTopSpacer) {
    this.rootView = rootView;
    this.listCarImagesPhoto0 = listCarImagesPhoto0;
    this.listCarImagesPhoto01 = listCarImagesPhoto01;
    this.listCarImagesPhoto02 = listCarImagesPhoto02;
    this.listCarImagesPhoto03 = listCarImagesPhoto03;
    this.listCarImagesPhotoboxContainer = listCarImagesPhotoboxContainer;
    this.listCarPhotosMessage01 = listCarPhotosMessage01;
    this.listCarPhotosMessage02 = listCarPhotosMessage02;
    this.listCarPhotosPrimaryTitle = listCarPhotosPrimaryTitle;
    this.listCarPhotosScreenTitle = listCarPhotosScreenTitle;
    this.listCarPhotosTopSpacer = listCarPhotosTopSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout rather than as the View declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentListCarPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent without adding the root to it. Attaching is then decided only by the flag
    // below, so the root is either left detached or added exactly once.
    View root = inflater.inflate(R.layout.fragment_list_car_photos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup below must succeed. The first null result from ViewBindings.findChildViewById jumps past the return with
    // id still set to that view, and later IDs are never checked.
    missingId: {
      id = R.id.list_car_images_photo_0;
      // A view with this ID but of another type fails this cast with ClassCastException, so the
      // missing-view message is not produced for it.
      AddRemovePhotoBox listCarImagesPhoto0 = (AddRemovePhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (listCarImagesPhoto0 == null) {
        break missingId;
      }

      id = R.id.list_car_images_photo_01;
      AddRemovePhotoBox listCarImagesPhoto01 = (AddRemovePhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (listCarImagesPhoto01 == null) {
        break missingId;
      }

      id = R.id.list_car_images_photo_02;
      AddRemovePhotoBox listCarImagesPhoto02 = (AddRemovePhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (listCarImagesPhoto02 == null) {
        break missingId;
      }

      id = R.id.list_car_images_photo_03;
      AddRemovePhotoBox listCarImagesPhoto03 = (AddRemovePhotoBox) ViewBindings.findChildViewById(rootView, id);
      if (listCarImagesPhoto03 == null) {
        break missingId;
      }

      id = R.id.list_car_images_photobox_container;
      LinearLayout listCarImagesPhotoboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listCarImagesPhotoboxContainer == null) {
        break missingId;
      }

      id = R.id.list_car_photos_message_0_1;
      TextView listCarPhotosMessage01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPhotosMessage01 == null) {
        break missingId;
      }

      id = R.id.list_car_photos_message_0_2;
      TextView listCarPhotosMessage02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPhotosMessage02 == null) {
        break missingId;
      }

      id = R.id.list_car_photos_primary_title;
      TextView listCarPhotosPrimaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPhotosPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.list_car_photos_screen_title;
      TextView listCarPhotosScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarPhotosScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_photos_top_spacer;
      // No cast is needed: the spacer field is typed as View, so a view of any class with this ID
      // is accepted.
      View listCarPhotosTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (listCarPhotosTopSpacer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout, even when
      // all ten child lookups succeeded.
      return new FragmentListCarPhotosBinding((ConstraintLayout) rootView, listCarImagesPhoto0,
          listCarImagesPhoto01, listCarImagesPhoto02, listCarImagesPhoto03,
          listCarImagesPhotoboxContainer, listCarPhotosMessage01, listCarPhotosMessage02,
          listCarPhotosPrimaryTitle, listCarPhotosScreenTitle, listCarPhotosTopSpacer);
    }
    // getResourceName gives the package:type/entry form, for example
    // uk.co.obrinor:id/list_car_photos_top_spacer when only the spacer is absent. It throws
    // Resources.NotFoundException instead if the ID is not known to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
