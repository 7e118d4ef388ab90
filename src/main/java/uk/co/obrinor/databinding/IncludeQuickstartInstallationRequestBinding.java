/*
 * Wraps the views of the include_quickstart_installation_request layout: a ConstraintLayout root
 * holding three cost TextViews and a MaterialCheckBox. Callers either use one of the inflate
 * overloads, which finish by calling bind, or call bind directly on a root inflated elsewhere.
 * bind resolves every child by id and builds an instance only once all four are found, so a
 * constructed binding never holds a null view. getRoot hands back the root so the caller can place
 * it in a screen or list.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeQuickstartInstallationRequestBinding implements ViewBinding {
  /**
   * The same object passed to bind, held as its layout type and exposed by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quickstartDeInstallCost;

  @NonNull
  public final TextView quickstartInstallationCost;

  @NonNull
  public final TextView quickstartMonthlyCost;

  @NonNull
  public final MaterialCheckBox quickstartSetupCheckbox;

  private IncludeQuickstartInstallationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quickstartDeInstallCost, @NonNull TextView quickstartInstallationCost,
      @NonNull TextView quickstartMonthlyCost, @NonNull MaterialCheckBox quickstartSetupCheckbox) {
    this.rootView = rootView;
    this.quickstartDeInstallCost = quickstartDeInstallCost;
    this.quickstartInstallationCost = quickstartInstallationCost;
    this.quickstartMonthlyCost = quickstartMonthlyCost;
    this.quickstartSetupCheckbox = quickstartSetupCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuickstartInstallationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuickstartInstallationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_quickstart_installation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuickstartInstallationRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup. When a lookup returns null and breaks out of the block, id
      // still names the view that was missing.
      id = R.id.quickstart_deInstall_cost;
      TextView quickstartDeInstallCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartDeInstallCost == null) {
        break missingId;
      }

      id = R.id.quickstart_installation_cost;
      TextView quickstartInstallationCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartInstallationCost == null) {
        break missingId;
      }

      id = R.id.quickstart_monthly_cost;
      TextView quickstartMonthlyCost = ViewBindings.findChildViewById(rootView, id);
      if (quickstartMonthlyCost == null) {
        break missingId;
      }

      id = R.id.quickstart_setup_checkbox;
      MaterialCheckBox quickstartSetupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (quickstartSetupCheckbox == null) {
        break missingId;
      }

      return new IncludeQuickstartInstallationRequestBinding((ConstraintLayout) rootView,
          quickstartDeInstallCost, quickstartInstallationCost, quickstartMonthlyCost,
          quickstartSetupCheckbox);
    }
    // Reached only through a break. For example, if quickstart_monthly_cost is absent, the first
    // two lookups succeed, the third breaks, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
