/*
 * Holds the nine required views of the fragment_contact_owner layout under a ConstraintLayout
 * root: a ConstraintLayout Group, three TextViews, a HiyaLoadingBar, a CircleImageView, a
 * MaterialButton, and a text input with its layout. inflate creates the tree and passes it to
 * bind, which looks up the ids in a fixed order and throws on the first one missing. Only then is
 * the private constructor called, so every public field is set once and is non-null.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views in the same
   * ConstraintLayout and applies its visibility and elevation to them.
   */
  @NonNull
  public final Group contactOwnerAboveMessageFieldGroup;

  @NonNull
  public final TextView contactOwnerCharacterCount;

  @NonNull
  public final TextView contactOwnerInstructions;

  @NonNull
  public final HiyaLoadingBar contactOwnerLoading;

  @NonNull
  public final TextView contactOwnerName;

  @NonNull
  public final CircleImageView contactOwnerProfilePicture;

  @NonNull
  public final MaterialButton contactOwnerSendMessageButton;

  @NonNull
  public final TextInputEditText contactOwnerTextInput;

  @NonNull
  public final TextInputLayout contactOwnerTil;

  /**
   * Argument order mirrors bind's lookup order; the three TextView parameters share a type, so
   * mixing them up would compile but wire the wrong views.
   */
  private FragmentContactOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contactOwnerAboveMessageFieldGroup,
      @NonNull TextView contactOwnerCharacterCount,
      @NonNull TextView contactOwnerInstructions, @NonNull HiyaLoadingBar contactOwnerLoading,
      @NonNull TextView contactOwnerName, @NonNull CircleImageView contactOwnerProfilePicture,
      @NonNull MaterialButton contactOwnerSendMessageButton,
      @NonNull TextInputEditText contactOwnerTextInput,
      @NonNull TextInputLayout contactOwnerTil) {
    this.rootView = rootView;
    this.contactOwnerAboveMessageFieldGroup = contactOwnerAboveMessageFieldGroup;
    this.contactOwnerCharacterCount = contactOwnerCharacterCount;
    this.contactOwnerInstructions = contactOwnerInstructions;
    this.contactOwnerLoading = contactOwnerLoading;
    this.contactOwnerName = contactOwnerName;
    this.contactOwnerProfilePicture = contactOwnerProfilePicture;
    this.contactOwnerSendMessageButton = contactOwnerSendMessageButton;
    this.contactOwnerTextInput = contactOwnerTextInput;
    this.contactOwnerTil = contactOwnerTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout-param resolution only; the false flag keeps the inflater from
    // attaching, leaving that to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_contact_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactOwnerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so on any break it names the view that could not
    // be found.
    missingId: {
      id = R.id.contact_owner_above_message_field_group;
      Group contactOwnerAboveMessageFieldGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerAboveMessageFieldGroup == null) {
        break missingId;
      }

      id = R.id.contact_owner_character_count;
      TextView contactOwnerCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerCharacterCount == null) {
        break missingId;
      }

      id = R.id.contact_owner_instructions;
      TextView contactOwnerInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerInstructions == null) {
        break missingId;
      }

      id = R.id.contact_owner_loading;
      // The cast needs the layout to declare HiyaLoadingBar at this id; a different view class
      // throws ClassCastException before the null check runs.
      HiyaLoadingBar contactOwnerLoading = (HiyaLoadingBar) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerLoading == null) {
        break missingId;
      }

      id = R.id.contact_owner_name;
      TextView contactOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerName == null) {
        break missingId;
      }

      id = R.id.contact_owner_profile_picture;
      // CircleImageView comes from the de.hdodenhof circleimageview library, and this cast
      // likewise requires that class or a subclass at this id in the layout.
      CircleImageView contactOwnerProfilePicture = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerProfilePicture == null) {
        break missingId;
      }

      id = R.id.contact_owner_send_message_button;
      MaterialButton contactOwnerSendMessageButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerSendMessageButton == null) {
        break missingId;
      }

      id = R.id.contact_owner_text_input;
      TextInputEditText contactOwnerTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerTextInput == null) {
        break missingId;
      }

      id = R.id.contact_owner_til;
      TextInputLayout contactOwnerTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactOwnerTil == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentContactOwnerBinding((ConstraintLayout) rootView,
          contactOwnerAboveMessageFieldGroup, contactOwnerCharacterCount, contactOwnerInstructions,
          contactOwnerLoading, contactOwnerName, contactOwnerProfilePicture,
          contactOwnerSendMessageButton, contactOwnerTextInput, contactOwnerTil);
    }
    // Example: a layout without contact_owner_til passes the first eight checks and breaks at the
    // ninth with id set to it, so the message ends with package:id/contact_owner_til.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
