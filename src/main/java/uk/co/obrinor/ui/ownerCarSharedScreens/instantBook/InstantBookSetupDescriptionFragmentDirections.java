/*
 * Supplies the single navigation action out of the instant book description screen, which leads to
 * the requirements screen. No arguments travel with it, so an ActionOnlyNavDirections that wraps
 * just the action id is enough.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.instantBook;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class InstantBookSetupDescriptionFragmentDirections {
  private InstantBookSetupDescriptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationInstantBookDescriptionToInstantBookSetupRequirementsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_instant_book_description_to_instant_book_setup_requirements_fragment);
  }
}
