/*
 * Binds the two text views of the drivers listing layout to typed fields so callers avoid repeated
 * ID lookups. Both inflate overloads end in bind, and a root inflated elsewhere can be passed to
 * bind directly. bind resolves every child once, and the resulting object only hands back those
 * references.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarDriversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarDriversMessage;

  @NonNull
  public final TextView listCarDriversScreenTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed in
   * here.
   */
  private FragmentListCarDriversBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarDriversMessage, @NonNull TextView listCarDriversScreenTitle) {
    this.rootView = rootView;
    this.listCarDriversMessage = listCarDriversMessage;
    this.listCarDriversScreenTitle = listCarDriversScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, and the parent only supplies layout parameters; attaching is
   * done by hand below. parent must be non-null whenever attachToParent is true, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentListCarDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarDriversBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_car_drivers_message;
      TextView listCarDriversMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarDriversMessage == null) {
        break missingId;
      }

      id = R.id.list_car_drivers_screen_title;
      TextView listCarDriversScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarDriversScreenTitle == null) {
        break missingId;
      }

      return new FragmentListCarDriversBinding((ConstraintLayout) rootView, listCarDriversMessage,
          listCarDriversScreenTitle);
    }
    // Reached only through a break, so id still holds the ID that failed. If the message view is
    // found but the title is not, the exception names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
