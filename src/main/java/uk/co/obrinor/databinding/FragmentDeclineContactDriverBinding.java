/*
 * Holds typed references to the six named views of the decline-contact-driver layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind. bind looks the views up by id below
 * the root and throws, naming the first absent id, unless every one is found.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.obrinor.R;

public final class FragmentDeclineContactDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView declineContactDriverCharacterCount;

  @NonNull
  public final TextInputEditText declineContactDriverTextInput;

  /**
   * The TextInputLayout and its edit text are found by separate ids; bind does not check that one
   * wraps the other.
   */
  @NonNull
  public final TextInputLayout declineContactDriverTil;

  @NonNull
  public final MaterialButton sendMessage;

  @NonNull
  public final TextView sendMessageToDriverHeader;

  @NonNull
  public final TextView sendMessageToDriverSubHeader;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it found
   * non-null.
   */
  private FragmentDeclineContactDriverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView declineContactDriverCharacterCount,
      @NonNull TextInputEditText declineContactDriverTextInput,
      @NonNull TextInputLayout declineContactDriverTil, @NonNull MaterialButton sendMessage,
      @NonNull TextView sendMessageToDriverHeader,
      @NonNull TextView sendMessageToDriverSubHeader) {
    this.rootView = rootView;
    this.declineContactDriverCharacterCount = declineContactDriverCharacterCount;
    this.declineContactDriverTextInput = declineContactDriverTextInput;
    this.declineContactDriverTil = declineContactDriverTil;
    this.sendMessage = sendMessage;
    this.sendMessageToDriverHeader = sendMessageToDriverHeader;
    this.sendMessageToDriverSubHeader = sendMessageToDriverSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclineContactDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclineContactDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. attachToParent true needs a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_decline_contact_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclineContactDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Success returns from inside the block; reaching the code after it means a lookup broke out
    // with id still set to the id it tried.
    missingId: {
      // The first three ids are camelCase and the rest snake_case, so ids cannot be derived from
      // field names alone.
      id = R.id.declineContactDriverCharacterCount;
      TextView declineContactDriverCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (declineContactDriverCharacterCount == null) {
        break missingId;
      }

      id = R.id.declineContactDriverTextInput;
      TextInputEditText declineContactDriverTextInput = ViewBindings.findChildViewById(rootView, id);
      if (declineContactDriverTextInput == null) {
        break missingId;
      }

      id = R.id.declineContactDriverTil;
      TextInputLayout declineContactDriverTil = ViewBindings.findChildViewById(rootView, id);
      if (declineContactDriverTil == null) {
        break missingId;
      }

      id = R.id.send_message;
      MaterialButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_message_to_driver_header;
      TextView sendMessageToDriverHeader = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageToDriverHeader == null) {
        break missingId;
      }

      id = R.id.send_message_to_driver_sub_header;
      TextView sendMessageToDriverSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageToDriverSubHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type fails with
      // ClassCastException, not the missing-view message.
      return new FragmentDeclineContactDriverBinding((LinearLayout) rootView,
          declineContactDriverCharacterCount, declineContactDriverTextInput,
          declineContactDriverTil, sendMessage, sendMessageToDriverHeader,
          sendMessageToDriverSubHeader);
    }
    // For example, if send_message is absent after the first three lookups succeed, id holds
    // R.id.send_message and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
