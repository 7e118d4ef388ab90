/*
 * Gives typed access to the message and title text views of the instant-book listing layout.
 * inflate creates the view tree and hands its root to bind. bind finds both children, checks them
 * and wraps them with the root in a new object whose fields cannot be reassigned. A root built
 * elsewhere can go to bind directly.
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

public final class FragmentListCarInstantBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCarInstantBookMessage;

  @NonNull
  public final TextView listCarInstantBookScreenTitle;

  private FragmentListCarInstantBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCarInstantBookMessage,
      @NonNull TextView listCarInstantBookScreenTitle) {
    this.rootView = rootView;
    this.listCarInstantBookMessage = listCarInstantBookMessage;
    this.listCarInstantBookScreenTitle = listCarInstantBookScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCarInstantBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a fresh view tree, so two calls yield two independent bindings with
   * distinct views.
   */
  @NonNull
  public static FragmentListCarInstantBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_car_instant_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCarInstantBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The message is checked before the title, so a layout lacking both reports the message ID.
      id = R.id.list_car_instant_book_message;
      TextView listCarInstantBookMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarInstantBookMessage == null) {
        break missingId;
      }

      id = R.id.list_car_instant_book_screen_title;
      TextView listCarInstantBookScreenTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listCarInstantBookScreenTitle == null) {
        break missingId;
      }

      return new FragmentListCarInstantBookBinding((ConstraintLayout) rootView,
          listCarInstantBookMessage, listCarInstantBookScreenTitle);
    }
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
