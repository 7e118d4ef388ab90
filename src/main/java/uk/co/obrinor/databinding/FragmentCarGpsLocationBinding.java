/*
 * Binds the car GPS location layout to typed view references. inflate loads it detached,
 * optionally adds it to the parent, and calls bind, which resolves four views by ID in order and
 * hands them with the ConstraintLayout root to the private constructor. bind either returns a
 * binding with all four views set or throws for the first ID it cannot resolve.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCarGpsLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton carGpsLocationCloseButton;

  @NonNull
  public final ShapeableImageView carGpsLocationMap;

  @NonNull
  public final ProgressBar carGpsLocationSaveButtonLoading;

  @NonNull
  public final TextView carGpsLocationTitle;

  /**
   * Private, so instances are created only by bind after all four lookups succeed.
   */
  private FragmentCarGpsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton carGpsLocationCloseButton,
      @NonNull ShapeableImageView carGpsLocationMap,
      @NonNull ProgressBar carGpsLocationSaveButtonLoading,
      @NonNull TextView carGpsLocationTitle) {
    this.rootView = rootView;
    this.carGpsLocationCloseButton = carGpsLocationCloseButton;
    this.carGpsLocationMap = carGpsLocationMap;
    this.carGpsLocationSaveButtonLoading = carGpsLocationSaveButtonLoading;
    this.carGpsLocationTitle = carGpsLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarGpsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarGpsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(uk.co.obrinor.R.layout.fragment_car_gps_location, parent, false);
    // A true flag with a null parent cannot work here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarGpsLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.car_gps_location_close_button;
      MaterialButton carGpsLocationCloseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (carGpsLocationCloseButton == null) {
        break missingId;
      }

      id = R.id.car_gps_location_map;
      // The map view must be a ShapeableImageView or a subclass; a plain ImageView under this ID
      // would throw ClassCastException rather than the missing-view error.
      ShapeableImageView carGpsLocationMap = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (carGpsLocationMap == null) {
        break missingId;
      }

      id = R.id.car_gps_location_save_button_loading;
      // The progress bar is looked up after the map, so if both were absent the message would name
      // car_gps_location_map.
      ProgressBar carGpsLocationSaveButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (carGpsLocationSaveButtonLoading == null) {
        break missingId;
      }

      id = R.id.car_gps_location_title;
      TextView carGpsLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carGpsLocationTitle == null) {
        break missingId;
      }

      // The root cast means bind only accepts a ConstraintLayout root; argument order matches the
      // constructor's parameters.
      return new FragmentCarGpsLocationBinding((ConstraintLayout) rootView,
          carGpsLocationCloseButton, carGpsLocationMap, carGpsLocationSaveButtonLoading,
          carGpsLocationTitle);
    }
    // id still holds the ID that failed, so the message names it, e.g.
    // uk.co.obrinor:id/car_gps_location_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
