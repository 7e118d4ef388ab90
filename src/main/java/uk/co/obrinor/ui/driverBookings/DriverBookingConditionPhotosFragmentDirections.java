/*
 * Lists the navigation actions the condition photos screen can fire. All but one forward to
 * NavDriverBookingNestedGraphDirections. The exception builds a local action that carries a single
 * photo URL. That action keeps its argument in a map and rejects null on entry and on each set. It
 * copies the URL into a fresh Bundle when arguments are requested, and it bases equality and
 * hashing on the URL plus the action id.
 */
package uk.co.obrinor.ui.driverBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds static methods only; the private constructor below prevents instances.
 */
public class DriverBookingConditionPhotosFragmentDirections {
  private DriverBookingConditionPhotosFragmentDirections() {
  }

  /**
   * Unlike the forwarders below, this one builds its action locally because it must carry the
   * photo URL. Passing null throws IllegalArgumentException from the constructor.
   */
  @NonNull
  public static ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2 actionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2(
      @NonNull String paramStringPhotoUrl) {
    return new ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2(paramStringPhotoUrl);
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(paramStringTitle, paramStringMessage);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(paramStringTitle, paramStringMessage);
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  /**
   * A value object for the one local action. The action id is fixed, the photo URL is its only
   * data, and setPhotoUrl returns the same instance so calls can chain.
   */
  public static class ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2 implements NavDirections {
    /**
     * This raw map is keyed by argument name. It always holds "photoUrl" once built, because the
     * constructor stores it and nothing removes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2(
        @NonNull String paramStringPhotoUrl) {
      // The null check runs at run time because @NonNull alone does not stop a Java caller from
      // passing null.
      if (paramStringPhotoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", paramStringPhotoUrl);
    }

    @NonNull
    public ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2 setPhotoUrl(
        @NonNull String paramStringPhotoUrl) {
      // This is the same check as in the constructor, so null can never replace a stored URL.
      if (paramStringPhotoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", paramStringPhotoUrl);
      // Returning this lets a caller change the URL on the object it already holds instead of
      // building a new one.
      return this;
    }

    @Override
    public int getActionId() {
      // The id is fixed for the class, so every instance names the same action whatever URL it
      // carries.
      return R.id.action__driver_booking_condition_photos_fragment_to_condition_photo_fragment2;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to the returned Bundle do
      // not reach the map.
      Bundle _arguments = new Bundle();
      if (this.arguments.containsKey("photoUrl")) {
        // The URL is copied under the same "photoUrl" key the map uses. For example, a URL of
        // "a.jpg" gives a Bundle with the single string entry photoUrl="a.jpg".
        _arguments.putString("photoUrl", (String) this.arguments.get("photoUrl"));
      }
      return _arguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUrl() {
      // The cast from the raw map holds because only Strings are ever stored under this key, by
      // the constructor and by setPhotoUrl.
      return (String) this.arguments.get("photoUrl");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Comparing getClass, rather than using instanceof, means only objects of exactly this class
      // can compare equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2 that = (ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2) object;
      // Key presence is compared first, so an instance without a URL cannot match one that has it.
      if (this.arguments.containsKey("photoUrl") != that.arguments.containsKey("photoUrl")) {
        return false;
      }
      // The comparison is null-aware: two null URLs count as equal, while a null and a non-null do
      // not.
      if (getPhotoUrl() != null ? !getPhotoUrl().equals(that.getPhotoUrl()) : that.getPhotoUrl() != null) {
        return false;
      }
      // The action ids are compared as well, so equality covers the same two fields that hashCode
      // uses.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each field in with 31, to stay consistent with equals. For example,
      // URL "a" (hash 97) gives 31*1+97 = 128, and the result is then 31*128 plus the action id.
      int result = 1;
      result = 31 * result + (getPhotoUrl() != null ? getPhotoUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes both the action id and the URL, so two instances can be told apart when printed.
      return "ActionDriverBookingConditionPhotosFragmentToConditionPhotoFragment2(actionId=" + getActionId() + "){"
          + "photoUrl=" + getPhotoUrl()
          + "}";
    }
  }
}
