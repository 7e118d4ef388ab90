/*
 * Static factories for the navigation actions out of the live-verification-at-pickup screen. Most
 * of them forward to NavVehicleHandoverDirections for actions shared across the handover graph.
 * Two build ActionOnlyNavDirections from local R.id actions. The failed-verification action is a
 * nested NavDirections: it keeps a required failure reason in a map and writes it into a Bundle
 * only when navigation asks for its arguments.
 */
package uk.co.obrinor.ui.vehicleHandover;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason;

public class LiveVerificationAtPickupFragmentDirections {
  /**
   * Private constructor, because the class holds only static factory methods.
   */
  private LiveVerificationAtPickupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionActivateKeyScreen() {
    // Shared actions forward to NavVehicleHandoverDirections unchanged, so their destination and
    // arguments are defined there, not here.
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition(
  ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey(
  ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior(
  ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior(
  ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone() {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo(
  ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo();
  }

  @NonNull
  public static NavDirections actionGotoKeylessLocationRequiredFragment() {
    return NavVehicleHandoverDirections.actionGotoKeylessLocationRequiredFragment();
  }

  @NonNull
  public static NavDirections actionLiveVerificationAtPickupFragmentToConditionChecksFragment() {
    // Local actions take their ids from R and carry no arguments; ActionOnlyNavDirections returns
    // an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_liveVerificationAtPickupFragment_to_conditionChecksFragment);
  }

  @NonNull
  public static NavDirections actionLiveVerificationAtPickupFragmentToVehicleHandoverExteriorPhotosFragment(
  ) {
    return new ActionOnlyNavDirections(R.id.action_liveVerificationAtPickupFragment_to_vehicleHandoverExteriorPhotosFragment);
  }

  @NonNull
  public static ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment actionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment(
      @NonNull LiveVerificationFailureReason failureReason) {
    // The null check on failureReason runs in the constructor, so a null here throws
    // IllegalArgumentException before any navigation starts.
    return new ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment(failureReason);
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  public static class ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. getArguments, getFailureReason, equals and hashCode all read
     * the "failureReason" entry from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment(
        @NonNull LiveVerificationFailureReason failureReason) {
      // @NonNull is only an annotation, so the null rule is enforced at runtime here.
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureReason", failureReason);
    }

    @NonNull
    public ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment setFailureReason(
        @NonNull LiveVerificationFailureReason failureReason) {
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value stored by the constructor and returns this, so setter calls can be
      // chained before the action is handed to navigation.
      this.arguments.put("failureReason", failureReason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so this branch is always taken for instances built
      // here; an absent key would give an empty Bundle.
      if (arguments.containsKey("failureReason")) {
        LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
        // The branch depends on the declared type, not the value. If LiveVerificationFailureReason
        // implements Parcelable, the value is written with putParcelable, and a null value also
        // takes this path because casting null succeeds. An enum that is not Parcelable fails both
        // tests here and falls through to the Serializable branch, since every Java enum is
        // Serializable.
        if (Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) || failureReason == null) {
          __result.putParcelable("failureReason", (Parcelable) Parcelable.class.cast(failureReason));
        } else if (Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
          __result.putSerializable("failureReason", (Serializable) Serializable.class.cast(failureReason));
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, and only when
          // navigation asks for arguments, not at construction.
          throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_liveVerificationAtPickupFragment_to_vehicleHandoverVerificationFailedFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LiveVerificationFailureReason getFailureReason() {
      // Returns the stored value as it is; the constructor and the setter both reject null.
      return (LiveVerificationFailureReason) arguments.get("failureReason");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment that = (ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment) object;
      // Presence of the key is compared first, so an object that has the entry and one that lacks
      // it never compare equal.
      if (arguments.containsKey("failureReason") != that.arguments.containsKey("failureReason")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, a single null does not, and otherwise the
      // reason's own equals decides.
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
      int result = 1;
      // The hash uses the same fields as equals. With reason hash h and action id a: result = 31*1
      // + h = 31 + h, then 31*(31 + h) + a = 961 + 31h + a; int overflow simply wraps.
      result = 31 * result + (getFailureReason() != null ? getFailureReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "failureReason=" + getFailureReason()
          + "}";
    }
  }
}
