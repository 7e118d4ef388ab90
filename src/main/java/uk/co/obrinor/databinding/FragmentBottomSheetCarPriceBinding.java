/*
 * Binds the car-price bottom-sheet layout, whose only looked-up child is a ListView, to a typed
 * object; inflate loads the layout detached, optionally adds it to the given parent, and delegates
 * to bind.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomSheetCarPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView carPriceSelectorListview;

  private FragmentBottomSheetCarPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView carPriceSelectorListview) {
    this.rootView = rootView;
    this.carPriceSelectorListview = carPriceSelectorListview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what gets bound; a parent, if given, sets the
    // root's layout params type, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(uk.co.obrinor.R.layout.fragment_bottom_sheet_car_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCarPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.car_price_selector_listview;
      ListView carPriceSelectorListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (carPriceSelectorListview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout and the child a ListView, or these casts throw
      // ClassCastException.
      return new FragmentBottomSheetCarPriceBinding((ConstraintLayout) rootView,
          carPriceSelectorListview);
    }
    // With a single lookup, id can only be R.id.car_price_selector_listview here, so the message
    // always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
