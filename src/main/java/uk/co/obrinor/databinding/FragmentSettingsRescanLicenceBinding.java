/*
 * Binds the three child views of the fragment_settings_rescan_licence layout, a message, a scan
 * button and a screen title, to typed final fields under a ConstraintLayout root. Inflate
 * overloads create the layout and pass its root to bind. bind finds each view by ID and throws,
 * naming the first absent ID, unless all three are present.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsRescanLicenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsRescanLicenceMessage;

  @NonNull
  public final MaterialButton settingsRescanLicenceScanButton;

  @NonNull
  public final TextView settingsRescanLicenceScreenTitle;

  private FragmentSettingsRescanLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsRescanLicenceMessage,
      @NonNull MaterialButton settingsRescanLicenceScanButton,
      @NonNull TextView settingsRescanLicenceScreenTitle) {
    this.rootView = rootView;
    this.settingsRescanLicenceMessage = settingsRescanLicenceMessage;
    this.settingsRescanLicenceScanButton = settingsRescanLicenceScanButton;
    this.settingsRescanLicenceScreenTitle = settingsRescanLicenceScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsRescanLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment; the caller must add the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsRescanLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root that bind expects, even when a
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.fragment_settings_rescan_licence, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsRescanLicenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in alphabetical ID order: message, scan_button, then screen_title.
      id = R.id.settings_rescan_licence_message;
      TextView settingsRescanLicenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsRescanLicenceMessage == null) {
        break missingId;
      }

      id = R.id.settings_rescan_licence_scan_button;
      MaterialButton settingsRescanLicenceScanButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsRescanLicenceScanButton == null) {
        break missingId;
      }

      id = R.id.settings_rescan_licence_screen_title;
      TextView settingsRescanLicenceScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRescanLicenceScreenTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The two TextView
      // arguments must stay in this order to match their fields.
      return new FragmentSettingsRescanLicenceBinding((ConstraintLayout) rootView,
          settingsRescanLicenceMessage, settingsRescanLicenceScanButton,
          settingsRescanLicenceScreenTitle);
    }
    // Example: with the message found but the scan button absent, id holds
    // R.id.settings_rescan_licence_scan_button, and the exception text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
