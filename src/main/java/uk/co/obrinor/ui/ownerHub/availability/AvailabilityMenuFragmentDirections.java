/*
 * Builds argument-free NavDirections for the two actions leading from the availability menu to its
 * calendar and settings.
 */
package uk.co.obrinor.ui.ownerHub.availability;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class AvailabilityMenuFragmentDirections {
  /**
   * Private, since only the static factories are used.
   */
  private AvailabilityMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationMenuToCalendar() {
    // Wraps the action ID alone, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_navigation_menu_to_calendar);
  }

  @NonNull
  public static NavDirections actionNavigationMenuToSettings() {
    return new ActionOnlyNavDirections(R.id.action_navigation_menu_to_settings);
  }
}
