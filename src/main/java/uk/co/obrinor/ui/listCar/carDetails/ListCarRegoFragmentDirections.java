/*
 * Builds navigation actions for the Rego screen: the shared close action, three argument-free
 * forward routes, and a not-eligible route that carries a title and a subtitle. The nested action
 * class keeps both strings in a map and rejects null both on construction and in its setters. It
 * copies the strings into a fresh Bundle whenever navigation asks for arguments. Equality and
 * hashing cover both strings plus the fixed action id, so two actions with the same texts compare
 * equal.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

/**
 * Rego screen actions. Only the not-eligible route carries arguments, so it has its own type
 * instead of ActionOnlyNavDirections.
 */
public class ListCarRegoFragmentDirections {
  private ListCarRegoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static ActionListCarRegoFragmentToListCarNotEligibleFragment actionListCarRegoFragmentToListCarNotEligibleFragment(
      @NonNull String title, @NonNull String subtitle) {
    return new ActionListCarRegoFragmentToListCarNotEligibleFragment(title, subtitle);
  }

  @NonNull
  public static NavDirections actionListCarRegoFragmentToListCarEligibleFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarRegoFragment_to_listCarEligibleFragment);
  }

  @NonNull
  public static NavDirections actionListCarRegoFragmentToVehicleAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarRegoFragment_to_vehicleAddressFragment);
  }

  @NonNull
  public static NavDirections actionListCarRegoFragmentToOwnersHomeAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarRegoFragment_to_ownersHomeAddressFragment);
  }

  public static class ActionListCarRegoFragmentToListCarNotEligibleFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Only the keys "title" and "subtitle" are ever put, and
     * always with String values, which is what the unchecked casts in the getters depend on.
     */
    private final HashMap arguments = new HashMap();

    private ActionListCarRegoFragmentToListCarNotEligibleFragment(@NonNull String title,
        @NonNull String subtitle) {
      // The checks run one at a time, so a null subtitle is found only after title is stored. The
      // exception still keeps the partly filled object from being returned.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subtitle", subtitle);
    }

    /**
     * Setters change this instance and return it for chaining. Because equals and hashCode read
     * the map, changing a value alters the hash of an action already stored in a hash-based
     * collection.
     */
    @NonNull
    public ActionListCarRegoFragmentToListCarNotEligibleFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionListCarRegoFragmentToListCarNotEligibleFragment setSubtitle(@NonNull String subtitle) {
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The id is fixed, so instances differ only in their two texts.
      return R.id.action_listCarRegoFragment_to_listCarNotEligibleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    /**
     * Two actions are equal when they have the same class, equal titles, equal subtitles and the
     * same action id. The containsKey comparisons always match because both keys are always
     * present.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListCarRegoFragmentToListCarNotEligibleFragment that = (ActionListCarRegoFragmentToListCarNotEligibleFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
        return false;
      }
      if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the same fields that equals compares, starting from 1 with multiplier 31: result =
      // 31*(31*(31 + titleHash) + subtitleHash) + actionId, so equal actions hash alike.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces ActionListCarRegoFragmentToListCarNotEligibleFragment(actionId=<id>){title=...,
      // subtitle=...}, with the id printed as a raw integer rather than a resource name.
      return "ActionListCarRegoFragmentToListCarNotEligibleFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + "}";
    }
  }
}
