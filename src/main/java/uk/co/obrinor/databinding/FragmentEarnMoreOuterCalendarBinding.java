/*
 * Gives typed access to the four child views of the fragment_earn_more_outer_calendar layout,
 * whose root is a ConstraintLayout. inflate creates the layout and forwards the root to bind. bind
 * finds each child by id, stops at the first absent one, and otherwise builds an immutable holder
 * of the views.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentEarnMoreOuterCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton earnMoreOuterCalendarBackButton;

  /**
   * This is not the binding's root: it is found as a child of rootView. As a FragmentContainerView
   * it is a container into which fragments can be placed.
   */
  @NonNull
  public final FragmentContainerView earnMoreOuterCalendarRootView;

  @NonNull
  public final TextView earnMoreOuterCalendarTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View earnMoreOuterCalendarTitleEndSpacer;

  private FragmentEarnMoreOuterCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton earnMoreOuterCalendarBackButton,
      @NonNull FragmentContainerView earnMoreOuterCalendarRootView,
      @NonNull TextView earnMoreOuterCalendarTitle,
      @NonNull View earnMoreOuterCalendarTitleEndSpacer) {
    this.rootView = rootView;
    this.earnMoreOuterCalendarBackButton = earnMoreOuterCalendarBackButton;
    this.earnMoreOuterCalendarRootView = earnMoreOuterCalendarRootView;
    this.earnMoreOuterCalendarTitle = earnMoreOuterCalendarTitle;
    this.earnMoreOuterCalendarTitleEndSpacer = earnMoreOuterCalendarTitleEndSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnMoreOuterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnMoreOuterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView then attaches it only when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_earn_more_outer_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnMoreOuterCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.earn_more_outer_calendar_back_button;
      ImageButton earnMoreOuterCalendarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreOuterCalendarBackButton == null) {
        break missingId;
      }

      id = R.id.earn_more_outer_calendar_root_view;
      // The match must be a FragmentContainerView, or the generic lookup throws ClassCastException
      // at this assignment instead of reaching the missing-id message.
      FragmentContainerView earnMoreOuterCalendarRootView = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreOuterCalendarRootView == null) {
        break missingId;
      }

      id = R.id.earn_more_outer_calendar_title;
      TextView earnMoreOuterCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreOuterCalendarTitle == null) {
        break missingId;
      }

      id = R.id.earn_more_outer_calendar_title_end_spacer;
      View earnMoreOuterCalendarTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreOuterCalendarTitleEndSpacer == null) {
        break missingId;
      }

      return new FragmentEarnMoreOuterCalendarBinding((ConstraintLayout) rootView,
          earnMoreOuterCalendarBackButton, earnMoreOuterCalendarRootView, earnMoreOuterCalendarTitle,
          earnMoreOuterCalendarTitleEndSpacer);
    }
    // If the spacer is the only absent view, three lookups pass and id holds
    // earn_more_outer_calendar_title_end_spacer when the block is left. The exception therefore
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
