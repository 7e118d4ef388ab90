/*
 * Wraps the views of the fragment_list_car_parking layout in one object whose fields are set once,
 * at construction. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or pass an existing root view straight to bind. bind looks up four child views by ID,
 * casts each one to its declared type and throws if any is absent, so a returned binding holds
 * only non-null views. The root must be a ConstraintLayout and is handed back by getRoot.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListCarParkingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarParkingCharacterCount;

  @NonNull
  public final TextView listCarParkingMessage;

  @NonNull
  public final TextView listCarParkingScreenTitle;

  @NonNull
  public final TextInputEditText listCarParkingTextInput;

  /**
   * Private so that bind is the only way to build an instance, which means every field comes from
   * a lookup that succeeded.
   */
  private FragmentListCarParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarParkingCharacterCount, @NonNull TextView listCarParkingMessage,
      @NonNull TextView listCarParkingScreenTitle,
      @NonNull TextInputEditText listCarParkingTextInput) {
    this.rootView = rootView;
    this.listCarParkingCharacterCount = listCarParkingCharacterCount;
    this.listCarParkingMessage = listCarParkingMessage;
    this.listCarParkingScreenTitle = listCarParkingScreenTitle;
    this.listCarParkingTextInput = listCarParkingTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCarParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent to give the root matching
    // layout params and does not add it. A null parent leaves the root with no such params.
    // Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.fragment_list_car_parking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null from ViewBindings.findChildViewById breaks out with id still holding the failing lookup. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.list_car_parking_character_count;
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
      // and the null check is never reached.
      TextView listCarParkingCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarParkingCharacterCount == null) {
        break missingId;
      }

      id = R.id.list_car_parking_message;
      TextView listCarParkingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarParkingMessage == null) {
        break missingId;
      }

      id = R.id.list_car_parking_screen_title;
      TextView listCarParkingScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarParkingScreenTitle == null) {
        break missingId;
      }

      id = R.id.list_car_parking_text_input;
      TextInputEditText listCarParkingTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (listCarParkingTextInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentListCarParkingBinding((ConstraintLayout) rootView,
          listCarParkingCharacterCount, listCarParkingMessage, listCarParkingScreenTitle,
          listCarParkingTextInput);
    }
    // getResourceName returns the package:type/entry form, for example
    // uk.co.obrinor:id/list_car_parking_message, and that name becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
