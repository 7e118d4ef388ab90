/*
 * Gives typed access to the two cards and six text views of the fragment_user_type_choice layout.
 * inflate builds the hierarchy and passes its root to bind, and bind can also be called on a view
 * the caller inflated. bind finds each child by id in a fixed order and constructs the binding
 * only when all eight are present. Otherwise it throws a NullPointerException naming the first id
 * that is absent in that order.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserTypeChoiceBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind's cast requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView userTypeChoiceDriverCard;

  @NonNull
  public final TextView userTypeChoiceDriverCardMessage;

  @NonNull
  public final TextView userTypeChoiceDriverCardTitle;

  @NonNull
  public final TextView userTypeChoiceMessage;

  @NonNull
  public final CardView userTypeChoiceOwnerCard;

  @NonNull
  public final TextView userTypeChoiceOwnerCardMessage;

  @NonNull
  public final TextView userTypeChoiceOwnerCardTitle;

  @NonNull
  public final TextView userTypeChoiceScreenTitle;

  /**
   * The constructor is reachable only through bind, so every field is known to be non-null.
   */
  private FragmentUserTypeChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView userTypeChoiceDriverCard,
      @NonNull TextView userTypeChoiceDriverCardMessage,
      @NonNull TextView userTypeChoiceDriverCardTitle, @NonNull TextView userTypeChoiceMessage,
      @NonNull CardView userTypeChoiceOwnerCard,
      @NonNull TextView userTypeChoiceOwnerCardMessage,
      @NonNull TextView userTypeChoiceOwnerCardTitle,
      @NonNull TextView userTypeChoiceScreenTitle) {
    this.rootView = rootView;
    this.userTypeChoiceDriverCard = userTypeChoiceDriverCard;
    this.userTypeChoiceDriverCardMessage = userTypeChoiceDriverCardMessage;
    this.userTypeChoiceDriverCardTitle = userTypeChoiceDriverCardTitle;
    this.userTypeChoiceMessage = userTypeChoiceMessage;
    this.userTypeChoiceOwnerCard = userTypeChoiceOwnerCard;
    this.userTypeChoiceOwnerCardMessage = userTypeChoiceOwnerCardMessage;
    this.userTypeChoiceOwnerCardTitle = userTypeChoiceOwnerCardTitle;
    this.userTypeChoiceScreenTitle = userTypeChoiceScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is neither attached nor given parent-based layout params.
   */
  @NonNull
  public static FragmentUserTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentUserTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned View is the layout root itself.
    // LayoutInflater would return the parent if attach were true here, and bind expects the root.
    View root = inflater.inflate(R.layout.fragment_user_type_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTypeChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, leaving id at the failing lookup. For example,
    // with user_type_choice_owner_card_title missing, the first six lookups succeed and the error
    // names package:id/user_type_choice_owner_card_title.
    missingId: {
      id = R.id.user_type_choice_driver_card;
      // The declared types are enforced by the cast on assignment, so a view with the right id but
      // the wrong class throws ClassCastException rather than the missing-view error.
      CardView userTypeChoiceDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceDriverCard == null) {
        break missingId;
      }

      id = R.id.user_type_choice_driver_card_message;
      TextView userTypeChoiceDriverCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceDriverCardMessage == null) {
        break missingId;
      }

      id = R.id.user_type_choice_driver_card_title;
      TextView userTypeChoiceDriverCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceDriverCardTitle == null) {
        break missingId;
      }

      id = R.id.user_type_choice_message;
      TextView userTypeChoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceMessage == null) {
        break missingId;
      }

      id = R.id.user_type_choice_owner_card;
      CardView userTypeChoiceOwnerCard = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceOwnerCard == null) {
        break missingId;
      }

      id = R.id.user_type_choice_owner_card_message;
      TextView userTypeChoiceOwnerCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceOwnerCardMessage == null) {
        break missingId;
      }

      id = R.id.user_type_choice_owner_card_title;
      TextView userTypeChoiceOwnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceOwnerCardTitle == null) {
        break missingId;
      }

      id = R.id.user_type_choice_screen_title;
      TextView userTypeChoiceScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTypeChoiceScreenTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups have succeeded. The root cast happens here,
      // after the children are found.
      return new FragmentUserTypeChoiceBinding((ConstraintLayout) rootView,
          userTypeChoiceDriverCard, userTypeChoiceDriverCardMessage, userTypeChoiceDriverCardTitle,
          userTypeChoiceMessage, userTypeChoiceOwnerCard, userTypeChoiceOwnerCardMessage,
          userTypeChoiceOwnerCardTitle, userTypeChoiceScreenTitle);
    }
    // id holds the id of the lookup that failed, and getResourceName converts it to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
