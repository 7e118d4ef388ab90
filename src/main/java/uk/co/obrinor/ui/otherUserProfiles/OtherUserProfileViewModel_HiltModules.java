/*
 * Holds two nested holders for OtherUserProfileViewModel, neither of which can be instantiated
 * because their constructors are private.
 */
package uk.co.obrinor.ui.otherUserProfiles;

import androidx.lifecycle.ViewModel;

public final class OtherUserProfileViewModel_HiltModules {
  private OtherUserProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OtherUserProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The string key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel";
    }
  }
}
