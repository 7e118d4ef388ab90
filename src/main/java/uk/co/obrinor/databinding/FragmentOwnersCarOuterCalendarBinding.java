/*
 * Binds the four required views of the fragment_owners_car_outer_calendar layout: a back button, a
 * title, a spacer view and a FragmentContainerView. inflate creates the tree and hands it to bind.
 * bind resolves each id in order and builds the binding, or throws with the name of the first id
 * it could not find.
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

public final class FragmentOwnersCarOuterCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton outerCalendarBackButton;

  /**
   * A FragmentContainerView, so it can host another fragment placed into it by its id; this class
   * only holds the reference and adds no fragment itself.
   */
  @NonNull
  public final FragmentContainerView outerCalendarRootView;

  @NonNull
  public final TextView outerCalendarTitle;

  /**
   * Declared as plain View, so callers get only View methods on it, whatever widget the layout
   * uses for this id.
   */
  @NonNull
  public final View outerCalendarTitleEndSpacer;

  private FragmentOwnersCarOuterCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton outerCalendarBackButton,
      @NonNull FragmentContainerView outerCalendarRootView, @NonNull TextView outerCalendarTitle,
      @NonNull View outerCalendarTitleEndSpacer) {
    this.rootView = rootView;
    this.outerCalendarBackButton = outerCalendarBackButton;
    this.outerCalendarRootView = outerCalendarRootView;
    this.outerCalendarTitle = outerCalendarTitle;
    this.outerCalendarTitleEndSpacer = outerCalendarTitleEndSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnersCarOuterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnersCarOuterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view can be added by addView below; attachToParent true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_owners_car_outer_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is back button, container, title, spacer; only the first missing one is reported.
   */
  @NonNull
  public static FragmentOwnersCarOuterCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.outer_calendar_back_button;
      ImageButton outerCalendarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (outerCalendarBackButton == null) {
        break missingId;
      }

      id = R.id.outer_calendar_root_view;
      FragmentContainerView outerCalendarRootView = ViewBindings.findChildViewById(rootView, id);
      if (outerCalendarRootView == null) {
        break missingId;
      }

      id = R.id.outer_calendar_title;
      TextView outerCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (outerCalendarTitle == null) {
        break missingId;
      }

      id = R.id.outer_calendar_title_end_spacer;
      View outerCalendarTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (outerCalendarTitleEndSpacer == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the root must still be a ConstraintLayout for
      // the cast to pass.
      return new FragmentOwnersCarOuterCalendarBinding((ConstraintLayout) rootView,
          outerCalendarBackButton, outerCalendarRootView, outerCalendarTitle,
          outerCalendarTitleEndSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
