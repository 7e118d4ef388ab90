/*
 * Binds the button, text input and message view of the fragment_add_voucher layout to final
 * fields; inflate inflates the layout and calls bind, which looks up the three views by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import uk.co.obrinor.R;

public final class FragmentAddVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addVoucherButton;

  /**
   * Typed as TextInputEditText, so a plain EditText under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText addVoucherInput;

  @NonNull
  public final TextView addVoucherMessage;

  private FragmentAddVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addVoucherButton, @NonNull TextInputEditText addVoucherInput,
      @NonNull TextView addVoucherMessage) {
    this.rootView = rootView;
    this.addVoucherButton = addVoucherButton;
    this.addVoucherInput = addVoucherInput;
    this.addVoucherMessage = addVoucherMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than parent; the manual
    // attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVoucherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if both addVoucherInput and addVoucherMessage
    // are absent, only addVoucherInput is named.
    missingId: {
      id = R.id.addVoucherButton;
      MaterialButton addVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherButton == null) {
        break missingId;
      }

      id = R.id.addVoucherInput;
      TextInputEditText addVoucherInput = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherInput == null) {
        break missingId;
      }

      id = R.id.addVoucherMessage;
      TextView addVoucherMessage = ViewBindings.findChildViewById(rootView, id);
      if (addVoucherMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentAddVoucherBinding((ConstraintLayout) rootView, addVoucherButton,
          addVoucherInput, addVoucherMessage);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
