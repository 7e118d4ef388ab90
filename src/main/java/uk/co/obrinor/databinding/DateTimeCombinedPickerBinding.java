/*
 * Gives typed access to the date_time_combined_picker layout: a close button, a done button, a
 * TabLayout, a title and a ViewPager under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind looks up the five children in a fixed order and throws naming the
 * first absent one. Otherwise it builds a holder whose fields are final.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateTimeCombinedPickerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The cast in bind requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dateTimeCombinedPickerClose;

  @NonNull
  public final Button dateTimeCombinedPickerDoneButton;

  /**
   * The tab strip and the ViewPager are separate views found by separate ids. This binding keeps
   * both but does not link them.
   */
  @NonNull
  public final TabLayout dateTimeCombinedPickerTabs;

  @NonNull
  public final TextView dateTimeCombinedPickerTitle;

  @NonNull
  public final ViewPager dateTimeCombinedPickerViewpager;

  /**
   * Private. Instances exist only after bind has found all five views.
   */
  private DateTimeCombinedPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dateTimeCombinedPickerClose,
      @NonNull Button dateTimeCombinedPickerDoneButton,
      @NonNull TabLayout dateTimeCombinedPickerTabs,
      @NonNull TextView dateTimeCombinedPickerTitle,
      @NonNull ViewPager dateTimeCombinedPickerViewpager) {
    this.rootView = rootView;
    this.dateTimeCombinedPickerClose = dateTimeCombinedPickerClose;
    this.dateTimeCombinedPickerDoneButton = dateTimeCombinedPickerDoneButton;
    this.dateTimeCombinedPickerTabs = dateTimeCombinedPickerTabs;
    this.dateTimeCombinedPickerTitle = dateTimeCombinedPickerTitle;
    this.dateTimeCombinedPickerViewpager = dateTimeCombinedPickerViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeCombinedPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeCombinedPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind works on it rather than
    // on the parent.
    View root = inflater.inflate(R.layout.date_time_combined_picker, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeCombinedPickerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id follows the current lookup, so the break reports the first missing child. For example, if
    // the tabs and the viewpager are both absent, the close and done buttons are found, the third
    // lookup breaks, and the message names date_time_combined_picker_tabs.
    missingId: {
      id = R.id.date_time_combined_picker_close;
      ImageButton dateTimeCombinedPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCombinedPickerClose == null) {
        break missingId;
      }

      id = R.id.date_time_combined_picker_done_button;
      Button dateTimeCombinedPickerDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCombinedPickerDoneButton == null) {
        break missingId;
      }

      id = R.id.date_time_combined_picker_tabs;
      TabLayout dateTimeCombinedPickerTabs = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCombinedPickerTabs == null) {
        break missingId;
      }

      id = R.id.date_time_combined_picker_title;
      TextView dateTimeCombinedPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCombinedPickerTitle == null) {
        break missingId;
      }

      id = R.id.date_time_combined_picker_viewpager;
      ViewPager dateTimeCombinedPickerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeCombinedPickerViewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DateTimeCombinedPickerBinding((ConstraintLayout) rootView,
          dateTimeCombinedPickerClose, dateTimeCombinedPickerDoneButton, dateTimeCombinedPickerTabs,
          dateTimeCombinedPickerTitle, dateTimeCombinedPickerViewpager);
    }
    // Turns the numeric id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
