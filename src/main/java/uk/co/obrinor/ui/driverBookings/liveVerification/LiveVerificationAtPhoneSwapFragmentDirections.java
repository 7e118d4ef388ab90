/*
 * Builds navigation directions for leaving the phone swap live verification screen. One action
 * carries a LiveVerificationFailureReason to the phone swap failed screen. The reason is stored in
 * a map keyed by argument name and written to a Bundle as Parcelable or Serializable, depending on
 * which one its type implements. Every other action delegates to
 * NavDriverBookingNestedGraphDirections, which decides their ids and arguments.
 * LiveVerificationPhoneSwapFailedFragmentArgs reads the same "failureReason" key back, so both
 * sides depend on that name.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason;

/**
 * Static methods only; the private constructor prevents instances.
 */
public class LiveVerificationAtPhoneSwapFragmentDirections {
  private LiveVerificationAtPhoneSwapFragmentDirections() {
  }

  /**
   * A null reason makes the private constructor throw IllegalArgumentException. The returned
   * object can still be changed through setFailureReason before it is used.
   */
  @NonNull
  public static ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment actionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment(
      @NonNull LiveVerificationFailureReason failureReason) {
    return new ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment(failureReason);
  }

  /**
   * The three verification actions here and the shared actions below all return what
   * NavDriverBookingNestedGraphDirections builds under the same name.
   */
  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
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
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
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
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  /**
   * The declared return type comes from NavDriverSideDirections while the call goes to
   * NavDriverBookingNestedGraphDirections, so the nested graph object hands back that same popup
   * type.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(@NonNull
      String titleText, @NonNull String messageText) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(titleText, messageText);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String titleText, @NonNull String messageText) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(titleText, messageText);
  }

  /**
   * Directions object for the failed-screen action, carrying only failureReason.
   */
  public static class ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts "failureReason", and the setter
     * only replaces it with another non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Returns a new Bundle on each call; it is left empty only if the key were absent, which
      // cannot happen for instances built here.
      Bundle __result = new Bundle();
      if (arguments.containsKey("failureReason")) {
        LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
        // The branch is chosen by the reason's class, not its value: Parcelable is tried first,
        // then Serializable, and any other type throws UnsupportedOperationException. Java enums
        // implement Serializable, so an enum reason that is not Parcelable goes through
        // putSerializable. The null arm of this test never fires here, because the reason is never
        // null.
        if (Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) || failureReason == null) {
          __result.putParcelable("failureReason", Parcelable.class.cast(failureReason));
        } else if (Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
          __result.putSerializable("failureReason", Serializable.class.cast(failureReason));
        } else {
          throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation graph resource id for this action; it is also part of equals and hashCode.
      return R.id.action_liveVerificationAtPhoneSwapFragment_to_liveVerificationPhoneSwapFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LiveVerificationFailureReason getFailureReason() {
      return (LiveVerificationFailureReason) arguments.get("failureReason");
    }

    /**
     * Equal when the reason is present on both sides or on neither, the reasons match by equals,
     * and the action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment that = (ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment) object;
      if (arguments.containsKey("failureReason") != that.arguments.containsKey("failureReason")) {
        return false;
      }
      if (getFailureReason() != null ? !getFailureReason().equals(that.getFailureReason()) : that.getFailureReason() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds with 31: a reason hash r and action id a give 31*(31+r)+a, with int
      // overflow wrapping.
      int result = 1;
      result = 31 * result + (getFailureReason() != null ? getFailureReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment(actionId=" + getActionId() + "){"
          + "failureReason=" + getFailureReason()
          + "}";
    }

    /**
     * Replaces the reason and returns this for chaining; null is rejected at runtime despite the
     * annotation.
     */
    @NonNull
    public ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment setFailureReason(
        @NonNull LiveVerificationFailureReason failureReason) {
        if (failureReason == null) {
          throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("failureReason", failureReason);
      return this;
    }

    /**
     * Private, so instances only come from the static factory, which guarantees the key is set to
     * a non-null reason.
     */
    private ActionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment(
        @NonNull LiveVerificationFailureReason failureReason) {
        if (failureReason == null) {
          throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("failureReason", failureReason);
    }

  }
}
