/*
 * Gives typed access to the verify-email layout: a HiyaLoadingBar and two TextViews under a
 * ConstraintLayout root. Either inflate method builds R.layout.fragment_verify_email and passes
 * its root to bind. bind looks up the three IDs in order and builds the binding only when all
 * three are present; otherwise it throws, naming the first missing ID.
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

import uk.co.obrinor.R;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiyaLoadingBar verifyEmailLoading;

  @NonNull
  public final TextView verifyEmailMessage;

  @NonNull
  public final TextView verifyEmailScreenTitle;

  private FragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiyaLoadingBar verifyEmailLoading, @NonNull TextView verifyEmailMessage,
      @NonNull TextView verifyEmailScreenTitle) {
    this.rootView = rootView;
    this.verifyEmailLoading = verifyEmailLoading;
    this.verifyEmailMessage = verifyEmailMessage;
    this.verifyEmailScreenTitle = verifyEmailScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater returns the new root rather than
    // the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID is checked first, so if it and verify_email_message are both missing, the error
      // names verify_email_loading.
      id = R.id.verify_email_loading;
      HiyaLoadingBar verifyEmailLoading = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLoading == null) {
        break missingId;
      }

      id = R.id.verify_email_message;
      TextView verifyEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailMessage == null) {
        break missingId;
      }

      id = R.id.verify_email_screen_title;
      TextView verifyEmailScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailScreenTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentVerifyEmailBinding((ConstraintLayout) rootView, verifyEmailLoading,
          verifyEmailMessage, verifyEmailScreenTitle);
    }
    // The id variable still holds the ID whose lookup failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
