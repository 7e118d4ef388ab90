/*
 * Lists the navigation actions available from the choose-car-location screen. Most methods forward
 * unchanged to the same-named static method of NavOwnerCarListingDirections. One action is defined
 * here instead: it carries an int innerScreen argument and the action id
 * action_navigation_chooseCar_to_outer_save_button. That action's arguments sit in a private map
 * that the factory fills, getArguments copies into a Bundle, and equals and hashCode compare.
 */
package uk.co.obrinor.ui.ownerHub.location;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerCarListingDirections;
import uk.co.obrinor.R;

public class OwnerCarChooseCarLocationFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private OwnerCarChooseCarLocationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(errorMessage);
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int primaryColor,
      int accentColor, int buttonColour) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(primaryColor, accentColor, buttonColour);
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String bottomSheetText) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(bottomSheetText);
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  @NonNull
  public static ActionNavigationChooseCarToOuterSaveButton actionNavigationChooseCarToOuterSaveButton(
      int innerScreen) {
    return new ActionNavigationChooseCarToOuterSaveButton(innerScreen);
  }

  /**
   * NavDirections pairs an action id with an argument Bundle. The map here always holds
   * innerScreen, because the constructor puts it and the setter only replaces it.
   */
  public static class ActionNavigationChooseCarToOuterSaveButton implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationChooseCarToOuterSaveButton(int innerScreen) {
      this.arguments.put("innerScreen", innerScreen);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationChooseCarToOuterSaveButton setInnerScreen(int innerScreen) {
      this.arguments.put("innerScreen", innerScreen);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key string is the name under which the receiving side finds the value in the Bundle.
      // The guard always passes here, since the key is always present.
      if (arguments.containsKey("innerScreen")) {
        int innerScreen = (int) arguments.get("innerScreen");
        __result.putInt("innerScreen", innerScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_chooseCar_to_outer_save_button;
    }

    @SuppressWarnings("unchecked")
    public int getInnerScreen() {
      return (int) arguments.get("innerScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationChooseCarToOuterSaveButton that = (ActionNavigationChooseCarToOuterSaveButton) object;
      if (arguments.containsKey("innerScreen") != that.arguments.containsKey("innerScreen")) {
        return false;
      }
      if (getInnerScreen() != that.getInnerScreen()) {
        return false;
      }
      // Every instance returns the same action id, so in practice equality comes down to
      // innerScreen alone.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: innerScreen 2 gives 31 * (31 * 1 + 2) = 1023, then the action id is added after
      // another multiply by 31.
      result = 31 * result + getInnerScreen();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and innerScreen, for example ...(actionId=<id>){innerScreen=2}.
      return "ActionNavigationChooseCarToOuterSaveButton(actionId=" + getActionId() + "){"
          + "innerScreen=" + getInnerScreen()
          + "}";
    }
  }
}
