/*
 * Wraps the inflated access-instructions layout, a ConstraintLayout holding four text views, so
 * callers reach each view through a typed final field instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id and builds the instance through the
 * private constructor. An instance therefore exists only when all four views were found, and a
 * layout lacking any of them fails in bind with an exception naming the missing id.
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

public final class FragmentAccessInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessInstructionsMessage;

  @NonNull
  public final TextView accessInstructionsParkingMessage;

  @NonNull
  public final TextView accessInstructionsParkingTitle;

  @NonNull
  public final TextView accessInstructionsTitle;

  private FragmentAccessInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessInstructionsMessage,
      @NonNull TextView accessInstructionsParkingMessage,
      @NonNull TextView accessInstructionsParkingTitle, @NonNull TextView accessInstructionsTitle) {
    this.rootView = rootView;
    this.accessInstructionsMessage = accessInstructionsMessage;
    this.accessInstructionsParkingMessage = accessInstructionsParkingMessage;
    this.accessInstructionsParkingTitle = accessInstructionsParkingTitle;
    this.accessInstructionsTitle = accessInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_access_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that was not found. Lookups run in this order, so if both the
    // message and the title are absent, the message id is the one reported.
    missingId: {
      id = R.id.access_instructions_message;
      TextView accessInstructionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (accessInstructionsMessage == null) {
        break missingId;
      }

      id = R.id.access_instructions_parking_message;
      TextView accessInstructionsParkingMessage = ViewBindings.findChildViewById(rootView, id);
      if (accessInstructionsParkingMessage == null) {
        break missingId;
      }

      id = R.id.access_instructions_parking_title;
      TextView accessInstructionsParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessInstructionsParkingTitle == null) {
        break missingId;
      }

      id = R.id.access_instructions_title;
      TextView accessInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessInstructionsTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAccessInstructionsBinding((ConstraintLayout) rootView,
          accessInstructionsMessage, accessInstructionsParkingMessage, accessInstructionsParkingTitle,
          accessInstructionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
