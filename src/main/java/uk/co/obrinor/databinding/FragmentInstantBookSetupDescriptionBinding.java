/*
 * Builds a typed holder for the views of the fragment_instant_book_setup_description layout: an
 * image, a message TextView and a ScrollView under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by ID and only then calls
 * the private constructor, so a returned object always has every field set. A missing child stops
 * bind with a NullPointerException that names the missing ID.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInstantBookSetupDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView instantBookSetupDescriptionImg;

  @NonNull
  public final TextView instantBookSetupDescriptionMessage;

  @NonNull
  public final ScrollView instantBookSetupDescriptionScrollview;

  private FragmentInstantBookSetupDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView instantBookSetupDescriptionImg,
      @NonNull TextView instantBookSetupDescriptionMessage,
      @NonNull ScrollView instantBookSetupDescriptionScrollview) {
    this.rootView = rootView;
    this.instantBookSetupDescriptionImg = instantBookSetupDescriptionImg;
    this.instantBookSetupDescriptionMessage = instantBookSetupDescriptionMessage;
    this.instantBookSetupDescriptionScrollview = instantBookSetupDescriptionScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantBookSetupDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantBookSetupDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left false here and done by hand below. With attachToParent true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_instant_book_setup_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantBookSetupDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.instantBookSetupDescriptionImg;
      // Assigning the result to ImageView casts it, so a view with this ID but another type throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView instantBookSetupDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupDescriptionImg == null) {
        break missingId;
      }

      id = R.id.instantBookSetupDescriptionMessage;
      TextView instantBookSetupDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.instantBookSetupDescriptionScrollview;
      ScrollView instantBookSetupDescriptionScrollview = ViewBindings.findChildViewById(rootView, id);
      if (instantBookSetupDescriptionScrollview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; that same object is what
      // getRoot returns.
      return new FragmentInstantBookSetupDescriptionBinding((ConstraintLayout) rootView,
          instantBookSetupDescriptionImg, instantBookSetupDescriptionMessage,
          instantBookSetupDescriptionScrollview);
    }
    // id still holds the last ID tried, so if the message and the scroll view are both absent,
    // only the message ID is reported, as a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
