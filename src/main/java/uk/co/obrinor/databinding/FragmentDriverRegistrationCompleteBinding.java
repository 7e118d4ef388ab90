/*
 * Wraps the driver-registration-complete layout and exposes its ConstraintLayout root, a message,
 * a title and a tick image as final typed fields. Both inflate overloads end in bind, so every way
 * of obtaining an instance runs the same checks. bind resolves the three children by ID in order
 * and stops at the first absent one. A binding is only ever built with all three references
 * non-null.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentDriverRegistrationCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverRegistrationCompleteMessage;

  @NonNull
  public final TextView driverRegistrationCompleteScreenTitle;

  @NonNull
  public final ImageView driverRegistrationCompleteTick;

  private FragmentDriverRegistrationCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverRegistrationCompleteMessage,
      @NonNull TextView driverRegistrationCompleteScreenTitle,
      @NonNull ImageView driverRegistrationCompleteTick) {
    this.rootView = rootView;
    this.driverRegistrationCompleteMessage = driverRegistrationCompleteMessage;
    this.driverRegistrationCompleteScreenTitle = driverRegistrationCompleteScreenTitle;
    this.driverRegistrationCompleteTick = driverRegistrationCompleteTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverRegistrationCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverRegistrationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false while still passing the parent lets the root pick up the
    // parent's layout params. The addView call then attaches it only when asked. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_driver_registration_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverRegistrationCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw. The id variable then still
    // holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.driver_registration_complete_message;
      TextView driverRegistrationCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationCompleteMessage == null) {
        break missingId;
      }

      id = R.id.driver_registration_complete_screen_title;
      TextView driverRegistrationCompleteScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationCompleteScreenTitle == null) {
        break missingId;
      }

      id = R.id.driver_registration_complete_tick;
      ImageView driverRegistrationCompleteTick = ViewBindings.findChildViewById(rootView, id);
      if (driverRegistrationCompleteTick == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A layout whose top-level view is not a
      // ConstraintLayout therefore fails here with a ClassCastException, even when all three
      // children were found.
      return new FragmentDriverRegistrationCompleteBinding((ConstraintLayout) rootView,
          driverRegistrationCompleteMessage, driverRegistrationCompleteScreenTitle,
          driverRegistrationCompleteTick);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. A missing tick image
    // is then reported as ...:id/driver_registration_complete_tick rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
