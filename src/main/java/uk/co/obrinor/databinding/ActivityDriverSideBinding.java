/*
 * Binds the activity_driver_side layout, whose root is a ConstraintLayout, to final fields for its
 * bottom navigation, loading bar, save button and toolbar. inflate inflates the layout without
 * attaching it, optionally adds it to parent, and passes the root to bind. bind finds each child
 * by id in order and throws naming the first id it cannot find. driverSideContainer is not looked
 * up, so it and the root field refer to the same view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class ActivityDriverSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView driverSideBottomNav;

  @NonNull
  public final ConstraintLayout driverSideContainer;

  @NonNull
  public final HiyaLoadingBar driverSideLoading;

  @NonNull
  public final Button driverSideSaveButton;

  @NonNull
  public final Toolbar driverSideToolbar;

  private ActivityDriverSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView driverSideBottomNav,
      @NonNull ConstraintLayout driverSideContainer, @NonNull HiyaLoadingBar driverSideLoading,
      @NonNull Button driverSideSaveButton, @NonNull Toolbar driverSideToolbar) {
    this.rootView = rootView;
    this.driverSideBottomNav = driverSideBottomNav;
    this.driverSideContainer = driverSideContainer;
    this.driverSideLoading = driverSideLoading;
    this.driverSideSaveButton = driverSideSaveButton;
    this.driverSideToolbar = driverSideToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_side, parent, false);
    // parent must be non-null here because the inflated view is added to it by hand; inflate
    // always passes false so root stays the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverSideBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw below can name whichever one broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.driverSideBottomNav;
      BottomNavigationView driverSideBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (driverSideBottomNav == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      ConstraintLayout driverSideContainer = (ConstraintLayout) rootView;

      // Lookups resume after the container step; a break here reports driverSideLoading, since id
      // was last set on this line and the container step never touches it.
      id = R.id.driverSideLoading;
      HiyaLoadingBar driverSideLoading = ViewBindings.findChildViewById(rootView, id);
      if (driverSideLoading == null) {
        break missingId;
      }

      id = R.id.driverSideSaveButton;
      Button driverSideSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (driverSideSaveButton == null) {
        break missingId;
      }

      id = R.id.driverSideToolbar;
      Toolbar driverSideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (driverSideToolbar == null) {
        break missingId;
      }

      return new ActivityDriverSideBinding((ConstraintLayout) rootView, driverSideBottomNav,
          driverSideContainer, driverSideLoading, driverSideSaveButton, driverSideToolbar);
    }
    // Converts the failed id into its full resource name, so if only driverSideToolbar is absent
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
