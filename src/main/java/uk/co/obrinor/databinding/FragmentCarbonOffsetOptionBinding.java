/*
 * Holds typed references to the three required views of fragment_carbon_offset_option: a
 * MaterialCheckBox, a TextView and a Button. inflate builds the layout and hands the root to bind,
 * which looks up the three ids in order and either returns the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCarbonOffsetOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox carbonOffsetOptionCheckbox;

  @NonNull
  public final TextView carbonOffsetOptionMessage;

  @NonNull
  public final Button carbonOffsetOptionReadMoreButton;

  private FragmentCarbonOffsetOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox carbonOffsetOptionCheckbox,
      @NonNull TextView carbonOffsetOptionMessage,
      @NonNull Button carbonOffsetOptionReadMoreButton) {
    this.rootView = rootView;
    this.carbonOffsetOptionCheckbox = carbonOffsetOptionCheckbox;
    this.carbonOffsetOptionMessage = carbonOffsetOptionMessage;
    this.carbonOffsetOptionReadMoreButton = carbonOffsetOptionReadMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarbonOffsetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarbonOffsetOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used only for layout params, and the view
    // is added below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_carbon_offset_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarbonOffsetOptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_offset_option_checkbox;
      // Here id already names the checkbox, so if it is absent the error reports this id and the
      // later two lookups never run.
      MaterialCheckBox carbonOffsetOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (carbonOffsetOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.carbon_offset_option_message;
      TextView carbonOffsetOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (carbonOffsetOptionMessage == null) {
        break missingId;
      }

      id = R.id.carbon_offset_option_read_more_button;
      Button carbonOffsetOptionReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (carbonOffsetOptionReadMoreButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // views were found.
      return new FragmentCarbonOffsetOptionBinding((ConstraintLayout) rootView,
          carbonOffsetOptionCheckbox, carbonOffsetOptionMessage, carbonOffsetOptionReadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
