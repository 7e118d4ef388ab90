/*
 * Holds typed references to a RelativeLayout root and seven more views: the root again under a
 * second field, plus two buttons, an ImageView, two TextViews and a ScrollView found beneath it.
 * inflate produces the root from the layout and passes it to bind. bind resolves the six child ids
 * in order and either builds the binding or throws, naming the first missing one.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one view passed in.
   */
  @NonNull
  public final RelativeLayout fragmentLocationRequiredRootView;

  @NonNull
  public final AppCompatButton locationRequiredHelpBtn;

  @NonNull
  public final ImageView locationRequiredIcon;

  @NonNull
  public final MaterialButton locationRequiredOkBtn;

  @NonNull
  public final TextView locationRequiredScreenMsg01;

  @NonNull
  public final TextView locationRequiredScreenTitle;

  /**
   * Found by lookup beneath the root, like the other children, and typed as ScrollView by a cast
   * in bind.
   */
  @NonNull
  public final ScrollView parentView;

  private FragmentLocationRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLocationRequiredRootView,
      @NonNull AppCompatButton locationRequiredHelpBtn, @NonNull ImageView locationRequiredIcon,
      @NonNull MaterialButton locationRequiredOkBtn,
      @NonNull TextView locationRequiredScreenMsg01,
      @NonNull TextView locationRequiredScreenTitle, @NonNull ScrollView parentView) {
    this.rootView = rootView;
    this.fragmentLocationRequiredRootView = fragmentLocationRequiredRootView;
    this.locationRequiredHelpBtn = locationRequiredHelpBtn;
    this.locationRequiredIcon = locationRequiredIcon;
    this.locationRequiredOkBtn = locationRequiredOkBtn;
    this.locationRequiredScreenMsg01 = locationRequiredScreenMsg01;
    this.locationRequiredScreenTitle = locationRequiredScreenTitle;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; parent, when given, only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_location_required, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches only the views beneath rootView, so the root is taken by cast
      // instead. A root that is not a RelativeLayout throws ClassCastException here, before any id
      // is assigned.
      RelativeLayout fragmentLocationRequiredRootView = (RelativeLayout) rootView;

      // From here on, id is set before every lookup, so each break reports the id that failed.
      id = R.id.locationRequiredHelpBtn;
      AppCompatButton locationRequiredHelpBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredHelpBtn == null) {
        break missingId;
      }

      id = R.id.locationRequiredIcon;
      ImageView locationRequiredIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredIcon == null) {
        break missingId;
      }

      id = R.id.locationRequiredOkBtn;
      MaterialButton locationRequiredOkBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredOkBtn == null) {
        break missingId;
      }

      id = R.id.locationRequiredScreenMsg01;
      TextView locationRequiredScreenMsg01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredScreenMsg01 == null) {
        break missingId;
      }

      id = R.id.locationRequiredScreenTitle;
      TextView locationRequiredScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationRequiredScreenTitle == null) {
        break missingId;
      }

      id = R.id.parentView;
      // A view with this id that is not a ScrollView makes the cast throw ClassCastException
      // instead of the named exception.
      ScrollView parentView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // rootView is cast to the same class a second time; this cannot fail, because the cast at
      // the start of the block already succeeded.
      return new FragmentLocationRequiredBinding((RelativeLayout) rootView,
          fragmentLocationRequiredRootView, locationRequiredHelpBtn, locationRequiredIcon,
          locationRequiredOkBtn, locationRequiredScreenMsg01, locationRequiredScreenTitle,
          parentView);
    }
    // Turns the failed numeric id into its resource name, so a missing OK button, for example, is
    // reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
