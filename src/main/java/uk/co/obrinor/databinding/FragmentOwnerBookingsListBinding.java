/*
 * Holds typed references to the views of the owner bookings list layout: its tab strip, pager,
 * spacer and title. It works the same way as the single-booking binding: inflate inflates without
 * attaching and hands the root to bind, which looks up each id in order, casts it, and throws
 * naming the first missing id.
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

public final class FragmentOwnerBookingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout ownerBookingsListOuterTabs;

  /**
   * This is the androidx ViewPager, not ViewPager2, which is not its subclass; the cast in bind
   * needs this exact class or a subclass in the layout.
   */
  @NonNull
  public final ViewPager ownerBookingsListOuterViewpager;

  @NonNull
  public final View ownerBookingsListTabsSpacer;

  @NonNull
  public final TextView ownerBookingsListTitle;

  private FragmentOwnerBookingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout ownerBookingsListOuterTabs,
      @NonNull ViewPager ownerBookingsListOuterViewpager, @NonNull View ownerBookingsListTabsSpacer,
      @NonNull TextView ownerBookingsListTitle) {
    this.rootView = rootView;
    this.ownerBookingsListOuterTabs = ownerBookingsListOuterTabs;
    this.ownerBookingsListOuterViewpager = ownerBookingsListOuterViewpager;
    this.ownerBookingsListTabsSpacer = ownerBookingsListTabsSpacer;
    this.ownerBookingsListTitle = ownerBookingsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the root is added by hand so that the value passed to bind is the
    // layout root, not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_owner_bookings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerBookingsListBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup, and id then names that view for the error message.
    missingId: {
      id = R.id.owner_bookings_list_outer_tabs;
      TabLayout ownerBookingsListOuterTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (ownerBookingsListOuterTabs == null) {
        break missingId;
      }

      id = R.id.owner_bookings_list_outer_viewpager;
      ViewPager ownerBookingsListOuterViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (ownerBookingsListOuterViewpager == null) {
        break missingId;
      }

      id = R.id.owner_bookings_list_tabs_spacer;
      View ownerBookingsListTabsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ownerBookingsListTabsSpacer == null) {
        break missingId;
      }

      id = R.id.owner_bookings_list_title;
      TextView ownerBookingsListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerBookingsListTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root of another class fails
      // with ClassCastException.
      return new FragmentOwnerBookingsListBinding((ConstraintLayout) rootView,
          ownerBookingsListOuterTabs, ownerBookingsListOuterViewpager, ownerBookingsListTabsSpacer,
          ownerBookingsListTitle);
    }
    // For example, if the tabs are missing, the message ends with
    // :id/owner_bookings_list_outer_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
