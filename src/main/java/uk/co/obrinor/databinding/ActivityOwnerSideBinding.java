/*
 * Binds the activity_owner_side layout to its bottom navigation, loading bar, save button and
 * toolbar. It also exposes the root ConstraintLayout a second time as ownerSideContainer. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children by ID in a
 * fixed order, takes the container straight from the root, and throws a NullPointerException
 * naming the first ID it cannot find.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOwnerSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView ownerSideBottomNav;

  /**
   * The same object as rootView, so this field and getRoot() are interchangeable, and a change
   * made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout ownerSideContainer;

  @NonNull
  public final HiyaLoadingBar ownerSideLoading;

  @NonNull
  public final Button ownerSideSaveButton;

  @NonNull
  public final Toolbar ownerSideToolbar;

  private ActivityOwnerSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView ownerSideBottomNav,
      @NonNull ConstraintLayout ownerSideContainer, @NonNull HiyaLoadingBar ownerSideLoading,
      @NonNull Button ownerSideSaveButton, @NonNull Toolbar ownerSideToolbar) {
    this.rootView = rootView;
    this.ownerSideBottomNav = ownerSideBottomNav;
    this.ownerSideContainer = ownerSideContainer;
    this.ownerSideLoading = ownerSideLoading;
    this.ownerSideSaveButton = ownerSideSaveButton;
    this.ownerSideToolbar = ownerSideToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_owner_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerSideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The order decides which ID is reported. For example, if both ownerSideBottomNav and
    // ownerSideToolbar are absent, the message names ownerSideBottomNav.
    missingId: {
      id = R.id.ownerSideBottomNav;
      BottomNavigationView ownerSideBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (ownerSideBottomNav == null) {
        break missingId;
      }

      // The container is the root layout itself.
      ConstraintLayout ownerSideContainer = (ConstraintLayout) rootView;

      // No lookup is made for the container, so that step can never cause the break. The cast
      // above it runs after the bottom navigation is found, so a root of another type fails there
      // with ClassCastException before this lookup.
      id = R.id.ownerSideLoading;
      HiyaLoadingBar ownerSideLoading = ViewBindings.findChildViewById(rootView, id);
      if (ownerSideLoading == null) {
        break missingId;
      }

      id = R.id.ownerSideSaveButton;
      Button ownerSideSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerSideSaveButton == null) {
        break missingId;
      }

      id = R.id.ownerSideToolbar;
      Toolbar ownerSideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ownerSideToolbar == null) {
        break missingId;
      }

      // The same rootView is passed twice, as the root and as ownerSideContainer. This is reached
      // only after all four lookups succeed.
      return new ActivityOwnerSideBinding((ConstraintLayout) rootView, ownerSideBottomNav,
          ownerSideContainer, ownerSideLoading, ownerSideSaveButton, ownerSideToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
