/*
 * Binds the views of the fragment_quickstart_outer_container layout to typed, final fields, so
 * callers can use them without repeated id lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required child by id and stops at the first one
 * it cannot find, throwing with that id's resource name; otherwise it builds the binding through
 * the private constructor. Callers get the root back from getRoot. Every field is set once during
 * construction, so a returned binding never holds a null view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuickstartOuterContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout after all lookups succeed, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton quickstartContainerPrimaryButton;

  @NonNull
  public final ProgressBar quickstartContainerPrimaryButtonLoading;

  @NonNull
  public final ImageButton quickstartOuterContainerBackButton;

  @NonNull
  public final FragmentContainerView quickstartOuterContainerRootView;

  @NonNull
  public final TextView quickstartOuterContainerTitle;

  @NonNull
  public final View quickstartOuterContainerTitleEndSpacer;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root view rather
   * than a child lookup.
   */
  @NonNull
  public final ConstraintLayout quickstartOuterLayoutContainer;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field be marked NonNull.
   */
  private FragmentQuickstartOuterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton quickstartContainerPrimaryButton,
      @NonNull ProgressBar quickstartContainerPrimaryButtonLoading,
      @NonNull ImageButton quickstartOuterContainerBackButton,
      @NonNull FragmentContainerView quickstartOuterContainerRootView,
      @NonNull TextView quickstartOuterContainerTitle,
      @NonNull View quickstartOuterContainerTitleEndSpacer,
      @NonNull ConstraintLayout quickstartOuterLayoutContainer) {
    this.rootView = rootView;
    this.quickstartContainerPrimaryButton = quickstartContainerPrimaryButton;
    this.quickstartContainerPrimaryButtonLoading = quickstartContainerPrimaryButtonLoading;
    this.quickstartOuterContainerBackButton = quickstartOuterContainerBackButton;
    this.quickstartOuterContainerRootView = quickstartOuterContainerRootView;
    this.quickstartOuterContainerTitle = quickstartOuterContainerTitle;
    this.quickstartOuterContainerTitleEndSpacer = quickstartOuterContainerTitleEndSpacer;
    this.quickstartOuterLayoutContainer = quickstartOuterLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickstartOuterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickstartOuterContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns this layout's root
    // instead of parent while still using parent to build layout params. The attach is then done
    // by hand, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quickstart_outer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickstartOuterContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out with id still holding the
    // id just tried, and a full pass returns from inside and never reaches the throw. Lookups run
    // in a fixed order, so if both the title and the spacer are missing, the message names only
    // the title.
    missingId: {
      id = R.id.quickstart_container_primary_button;
      MaterialButton quickstartContainerPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartContainerPrimaryButton == null) {
        break missingId;
      }

      id = R.id.quickstart_container_primary_button_loading;
      ProgressBar quickstartContainerPrimaryButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (quickstartContainerPrimaryButtonLoading == null) {
        break missingId;
      }

      id = R.id.quickstart_outer_container_back_button;
      ImageButton quickstartOuterContainerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (quickstartOuterContainerBackButton == null) {
        break missingId;
      }

      id = R.id.quickstart_outer_container_root_view;
      FragmentContainerView quickstartOuterContainerRootView = ViewBindings.findChildViewById(rootView, id);
      if (quickstartOuterContainerRootView == null) {
        break missingId;
      }

      id = R.id.quickstart_outer_container_title;
      TextView quickstartOuterContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickstartOuterContainerTitle == null) {
        break missingId;
      }

      id = R.id.quickstart_outer_container_title_end_spacer;
      View quickstartOuterContainerTitleEndSpacer = ViewBindings.findChildViewById(rootView, id);
      if (quickstartOuterContainerTitleEndSpacer == null) {
        break missingId;
      }

      // The root itself is reused as this field instead of being searched for among its children.
      ConstraintLayout quickstartOuterLayoutContainer = (ConstraintLayout) rootView;

      return new FragmentQuickstartOuterContainerBinding((ConstraintLayout) rootView,
          quickstartContainerPrimaryButton, quickstartContainerPrimaryButtonLoading,
          quickstartOuterContainerBackButton, quickstartOuterContainerRootView,
          quickstartOuterContainerTitle, quickstartOuterContainerTitleEndSpacer,
          quickstartOuterLayoutContainer);
    }
    // Turns the integer id into its full resource name for a readable message. getResourceName
    // throws Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
