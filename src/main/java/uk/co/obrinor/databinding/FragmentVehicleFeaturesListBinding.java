/*
 * Binds the fragment_vehicle_features_list layout, which has a RelativeLayout root holding two
 * text views and a ListView. inflate creates the hierarchy unattached, adds it to the parent only
 * on request, and hands the root to bind. bind looks up the three children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleFeaturesListBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so this layout's top element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vehicleFeaturesListTextView;

  @NonNull
  public final ListView vehicleFeaturesListView;

  @NonNull
  public final TextView vehicleFeaturesTitle;

  private FragmentVehicleFeaturesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vehicleFeaturesListTextView, @NonNull ListView vehicleFeaturesListView,
      @NonNull TextView vehicleFeaturesTitle) {
    this.rootView = rootView;
    this.vehicleFeaturesListTextView = vehicleFeaturesListTextView;
    this.vehicleFeaturesListView = vehicleFeaturesListView;
    this.vehicleFeaturesTitle = vehicleFeaturesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleFeaturesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleFeaturesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the layout root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_vehicle_features_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleFeaturesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id at the view that failed. For example, a
    // missing vehicle_features_list_view leaves id at R.id.vehicle_features_list_view after the
    // text view lookup succeeds.
    missingId: {
      id = R.id.vehicle_features_list_text_view;
      TextView vehicleFeaturesListTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesListTextView == null) {
        break missingId;
      }

      id = R.id.vehicle_features_list_view;
      ListView vehicleFeaturesListView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesListView == null) {
        break missingId;
      }

      id = R.id.vehicle_features_title;
      TextView vehicleFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesTitle == null) {
        break missingId;
      }

      // This is reached only when all three children are found. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentVehicleFeaturesListBinding((RelativeLayout) rootView,
          vehicleFeaturesListTextView, vehicleFeaturesListView, vehicleFeaturesTitle);
    }
    // The failing id's resource name, in package:type/entry form, is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
