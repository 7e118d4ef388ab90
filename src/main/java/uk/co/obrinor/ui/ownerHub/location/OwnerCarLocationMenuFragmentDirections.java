/*
 * Supplies the NavDirections objects used to navigate from a location-menu fragment. Most
 * factories forward to NavOwnerCarListingDirections, so these actions are shared with that graph.
 * Two factories return argument-free ActionOnlyNavDirections with fixed ids. One returns the
 * nested ActionNavigationLocationMenuToGpsLocationPopup, which keeps latitude and longitude in a
 * map and copies them into a Bundle only when getArguments is called.
 */
package uk.co.obrinor.ui.ownerHub.location;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerCarLocationMenuFragmentDirections {
  /**
   * The constructor is private and empty, so the class is only a holder of static factories and
   * cannot be instantiated from outside.
   */
  private OwnerCarLocationMenuFragmentDirections() {
  }

  /**
   * Each close action returns whatever NavOwnerCarListingDirections builds under the same name, so
   * changing it there changes it for this screen as well.
   */
  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  /**
   * The returned action carries only its fixed id and an empty argument Bundle; the id is resolved
   * against the navigation graph when it is navigated.
   */
  @NonNull
  public static NavDirections actionNavigationLocationMenuToChooseCarLocation() {
    return new ActionOnlyNavDirections(2131362188);
  }

  @NonNull
  public static NavDirections actionNavigationLocationMenuToCurrentAddressForCar() {
    return new ActionOnlyNavDirections(2131362189);
  }

  /**
   * Unlike the argument-free actions, the GPS popup needs both coordinates, so callers pass them
   * up front; the setters can replace them later.
   */
  @NonNull
  public static ActionNavigationLocationMenuToGpsLocationPopup actionNavigationLocationMenuToGpsLocationPopup(
      float gpsLatitude, float gpsLongitude) {
    return new ActionNavigationLocationMenuToGpsLocationPopup(gpsLatitude, gpsLongitude);
  }

  /**
   * The three ints pass through unchanged as the title, message and button-text values of the
   * shared success popup.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int title, int message, int buttonText) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(title, message, buttonText);
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Delegates to the listing graph's error popup factory; message is declared non-null and is not
   * checked here.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(message);
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String message) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(message);
  }

  /**
   * Carries gpsLatitude and gpsLongitude for the popup action. The values are held as boxed Floats
   * in a raw HashMap and become a Bundle only when getArguments is called.
   */
  public static class ActionNavigationLocationMenuToGpsLocationPopup implements NavDirections {
    /**
     * Raw map from argument name to boxed Float; the constructor inserts both keys, so every
     * lookup below finds an entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationLocationMenuToGpsLocationPopup(float gpsLatitude,
                                                           float gpsLongitude) {
      // Storing both keys here is what lets the getters unbox without a null check.
      this.arguments.put("gpsLatitude", gpsLatitude);
      this.arguments.put("gpsLongitude", gpsLongitude);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationLocationMenuToGpsLocationPopup setGpsLatitude(float gpsLatitude) {
      // Overwrites the stored value and returns this same instance, so calls chain, for example
      // setGpsLatitude(51.5f).setGpsLongitude(-0.1f).
      this.arguments.put("gpsLatitude", gpsLatitude);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationLocationMenuToGpsLocationPopup setGpsLongitude(float gpsLongitude) {
      this.arguments.put("gpsLongitude", gpsLongitude);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so values changed through the setters after
      // construction appear in later calls.
      Bundle __result = new Bundle();
      // The map keys double as the Bundle keys, so renaming one here changes the argument name the
      // receiving destination reads.
      if (arguments.containsKey("gpsLatitude")) {
        float gpsLatitude = (float) arguments.get("gpsLatitude");
        __result.putFloat("gpsLatitude", gpsLatitude);
      }
      if (arguments.containsKey("gpsLongitude")) {
        float gpsLongitude = (float) arguments.get("gpsLongitude");
        __result.putFloat("gpsLongitude", gpsLongitude);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id that identifies this action in the navigation graph; equals, hashCode and
      // toString all include it.
      return 2131362190;
    }

    @SuppressWarnings("unchecked")
    public float getGpsLatitude() {
      // The cast unboxes the stored Float and depends on the key being present, which the
      // constructor ensures.
      return (float) arguments.get("gpsLatitude");
    }

    @SuppressWarnings("unchecked")
    public float getGpsLongitude() {
      return (float) arguments.get("gpsLongitude");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationLocationMenuToGpsLocationPopup that = (ActionNavigationLocationMenuToGpsLocationPopup) object;
      // Presence is checked before value. Float.compare treats NaN as equal to NaN and 0.0f as
      // different from -0.0f, unlike ==.
      if (arguments.containsKey("gpsLatitude") != that.arguments.containsKey("gpsLatitude")) {
        return false;
      }
      if (Float.compare(that.getGpsLatitude(), getGpsLatitude()) != 0) {
        return false;
      }
      if (arguments.containsKey("gpsLongitude") != that.arguments.containsKey("gpsLongitude")) {
        return false;
      }
      if (Float.compare(that.getGpsLongitude(), getGpsLongitude()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // floatToIntBits matches the equality used by Float.compare, which keeps hashCode consistent
      // with equals. With both coordinates 0f the result is 1*31*31*31 = 29791 plus the action id.
      result = 31 * result + Float.floatToIntBits(getGpsLatitude());
      result = 31 * result + Float.floatToIntBits(getGpsLongitude());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text for logging and debugging: the action id followed by both coordinates.
      return "ActionNavigationLocationMenuToGpsLocationPopup(actionId=" + getActionId() + "){"
          + "gpsLatitude=" + getGpsLatitude()
          + ", gpsLongitude=" + getGpsLongitude()
          + "}";
    }
  }
}
