/*
 * Binds the fragment_extension_confirmation layout to typed view references. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind looks up each
 * required descendant by id and passes them all to the private constructor, which stores them in
 * final fields. Because bind is the only way to create an instance, every binding holds a
 * NestedScrollView root and eleven non-null children. A child that cannot be found stops
 * construction with a NullPointerException that names its resource id.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExtensionConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier draws nothing; it positions itself from the views it references, and other views can
   * be constrained to it.
   */
  @NonNull
  public final Barrier extensionConfirmationButtonBarrier;

  @NonNull
  public final MaterialCheckBox extensionConfirmationCheckbox;

  @NonNull
  public final ProgressBar extensionConfirmationLoading;

  @NonNull
  public final MaterialButton extensionConfirmationPrimaryButton;

  /**
   * A Group draws nothing either: changing its visibility changes the visibility of each view it
   * references, so the result views can be shown or hidden together.
   */
  @NonNull
  public final Group extensionConfirmationResultGroup;

  @NonNull
  public final ImageView extensionConfirmationResultIcon;

  @NonNull
  public final TextView extensionConfirmationResultMessage;

  @NonNull
  public final TextView extensionConfirmationResultTitle;

  /**
   * A separate Group for the pre-auth views, so that set can be shown or hidden independently of
   * the result group.
   */
  @NonNull
  public final Group preAuthGroup;

  @NonNull
  public final TextView preauthMessage;

  @NonNull
  public final TextView preauthTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentExtensionConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier extensionConfirmationButtonBarrier,
      @NonNull MaterialCheckBox extensionConfirmationCheckbox,
      @NonNull ProgressBar extensionConfirmationLoading,
      @NonNull MaterialButton extensionConfirmationPrimaryButton,
      @NonNull Group extensionConfirmationResultGroup,
      @NonNull ImageView extensionConfirmationResultIcon,
      @NonNull TextView extensionConfirmationResultMessage,
      @NonNull TextView extensionConfirmationResultTitle, @NonNull Group preAuthGroup,
      @NonNull TextView preauthMessage, @NonNull TextView preauthTitle) {
    this.rootView = rootView;
    this.extensionConfirmationButtonBarrier = extensionConfirmationButtonBarrier;
    this.extensionConfirmationCheckbox = extensionConfirmationCheckbox;
    this.extensionConfirmationLoading = extensionConfirmationLoading;
    this.extensionConfirmationPrimaryButton = extensionConfirmationPrimaryButton;
    this.extensionConfirmationResultGroup = extensionConfirmationResultGroup;
    this.extensionConfirmationResultIcon = extensionConfirmationResultIcon;
    this.extensionConfirmationResultMessage = extensionConfirmationResultMessage;
    this.extensionConfirmationResultTitle = extensionConfirmationResultTitle;
    this.preAuthGroup = preAuthGroup;
    this.preauthMessage = preauthMessage;
    this.preauthTitle = preauthTitle;
  }

  /**
   * Returns the same view that was passed to bind, cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params from and the
   * root stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentExtensionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build layout params for it. Attaching is done
   * separately because inflating with attach set would return the parent rather than the layout's
   * root, and bind needs the root.
   */
  @NonNull
  public static FragmentExtensionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extension_confirmation, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionConfirmationBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. The binding is built only if all eleven lookups succeed.
    missingId: {
      id = R.id.extensionConfirmationButtonBarrier;
      // findChildViewById returns null when no view under the root has the id. A view with this id
      // but an incompatible class fails with ClassCastException at the assignment.
      Barrier extensionConfirmationButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationButtonBarrier == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both the checkbox and
      // preauthTitle are absent, id is left at R.id.extension_confirmation_checkbox, and only that
      // name reaches the exception.
      id = R.id.extension_confirmation_checkbox;
      MaterialCheckBox extensionConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_loading;
      ProgressBar extensionConfirmationLoading = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationLoading == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_primaryButton;
      MaterialButton extensionConfirmationPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationPrimaryButton == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_result_group;
      Group extensionConfirmationResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationResultGroup == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_result_icon;
      ImageView extensionConfirmationResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationResultIcon == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_result_message;
      TextView extensionConfirmationResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationResultMessage == null) {
        break missingId;
      }

      id = R.id.extension_confirmation_result_title;
      TextView extensionConfirmationResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (extensionConfirmationResultTitle == null) {
        break missingId;
      }

      id = R.id.preAuthGroup;
      Group preAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (preAuthGroup == null) {
        break missingId;
      }

      id = R.id.preauthMessage;
      TextView preauthMessage = ViewBindings.findChildViewById(rootView, id);
      if (preauthMessage == null) {
        break missingId;
      }

      id = R.id.preauthTitle;
      TextView preauthTitle = ViewBindings.findChildViewById(rootView, id);
      if (preauthTitle == null) {
        break missingId;
      }

      // The root's type is first checked at this cast: a root that is not a NestedScrollView
      // throws ClassCastException even when every child was found.
      return new FragmentExtensionConfirmationBinding((NestedScrollView) rootView,
          extensionConfirmationButtonBarrier, extensionConfirmationCheckbox,
          extensionConfirmationLoading, extensionConfirmationPrimaryButton,
          extensionConfirmationResultGroup, extensionConfirmationResultIcon,
          extensionConfirmationResultMessage, extensionConfirmationResultTitle, preAuthGroup,
          preauthMessage, preauthTitle);
    }
    // Full resource name of the failed lookup, e.g. "uk.co.obrinor:id/preauthTitle" when the last
    // check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
