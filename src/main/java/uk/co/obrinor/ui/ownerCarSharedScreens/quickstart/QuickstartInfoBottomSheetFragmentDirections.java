/*
 * Exposes the quickstart navigation actions that can be used from the quickstart info bottom
 * sheet. Each of the four methods takes no arguments and forwards straight to
 * NavOwnerQuickstartDirections. It returns whatever directions that shared class builds, so this
 * sheet behaves like the other quickstart screens for these actions.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerQuickstartDirections;

public class QuickstartInfoBottomSheetFragmentDirections {
  private QuickstartInfoBottomSheetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseQuickstartRequested() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartRequested();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartInstallation() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartInstallation();
  }

  @NonNull
  public static NavDirections goToQsRequestedPopup() {
    return NavOwnerQuickstartDirections.goToQsRequestedPopup();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartInfo() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartInfo();
  }
}
