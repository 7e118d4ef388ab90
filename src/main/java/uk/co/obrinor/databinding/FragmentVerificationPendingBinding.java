/*
 * Connects the inflated pending-verification layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up the animation and the help text by id under the root and
 * only then constructs the holder. If either view is missing, bind fails with that id's resource
 * name, so no field is ever left null.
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

import com.airbnb.lottie.LottieAnimationView;

import uk.co.obrinor.R;

/**
 * Holds the views of R.layout.fragment_verification_pending: the waiting animation and the help text.
 */
public final class FragmentVerificationPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView pendingVerificationAnimation;

  @NonNull
  public final TextView pendingVerificationHelp;

  private FragmentVerificationPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView pendingVerificationAnimation,
      @NonNull TextView pendingVerificationHelp) {
    this.rootView = rootView;
    this.pendingVerificationAnimation = pendingVerificationAnimation;
    this.pendingVerificationHelp = pendingVerificationHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and attaching happens afterwards, so both cases share one
    // path. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_verification_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationPendingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.pending_verification_animation;
      LottieAnimationView pendingVerificationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pendingVerificationAnimation == null) {
        break missingId;
      }

      id = R.id.pending_verification_help;
      TextView pendingVerificationHelp = ViewBindings.findChildViewById(rootView, id);
      if (pendingVerificationHelp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentVerificationPendingBinding((ConstraintLayout) rootView, pendingVerificationAnimation, pendingVerificationHelp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
