/*
 * Wraps an inflated bookings-list layout so its tab strip, view pager, spacer and title can be
 * reached as typed fields instead of repeated id lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind, and both paths
 * end in bind. bind resolves every required child and builds the holder. Once built, the object
 * only keeps references to those views, so it stays meaningful for as long as that view tree is in
 * use.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDriverBookingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout driverBookingsListOuterTabs;

  @NonNull
  public final ViewPager driverBookingsListOuterViewpager;

  @NonNull
  public final View driverBookingsListTabsSpacer;

  @NonNull
  public final TextView driverBookingsListTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments are positional, so their order must match the field list.
   */
  private FragmentDriverBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout driverBookingsListOuterTabs,
      @NonNull ViewPager driverBookingsListOuterViewpager, @NonNull View driverBookingsListTabsSpacer,
      @NonNull TextView driverBookingsListTitle) {
    this.rootView = rootView;
    this.driverBookingsListOuterTabs = driverBookingsListOuterTabs;
    this.driverBookingsListOuterViewpager = driverBookingsListOuterViewpager;
    this.driverBookingsListTabsSpacer = driverBookingsListTabsSpacer;
    this.driverBookingsListTitle = driverBookingsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without layout parameters from any
    // container, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies the root's layout
    // parameters; attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_driver_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBookingsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup either assigns a found child or leaves the block early; the block ends in a
    // return, so reaching the throw below always means a lookup failed.
    missingId: {
      id = R.id.driver_bookings_list_outer_tabs;
      TabLayout driverBookingsListOuterTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (driverBookingsListOuterTabs == null) {
        break missingId;
      }

      id = R.id.driver_bookings_list_outer_viewpager;
      ViewPager driverBookingsListOuterViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (driverBookingsListOuterViewpager == null) {
        break missingId;
      }

      id = R.id.driver_bookings_list_tabs_spacer;
      View driverBookingsListTabsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (driverBookingsListTabsSpacer == null) {
        break missingId;
      }

      id = R.id.driver_bookings_list_title;
      TextView driverBookingsListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverBookingsListTitle == null) {
        break missingId;
      }

      return new FragmentDriverBookingsListBinding((ConstraintLayout) rootView,
          driverBookingsListOuterTabs, driverBookingsListOuterViewpager,
          driverBookingsListTabsSpacer, driverBookingsListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
