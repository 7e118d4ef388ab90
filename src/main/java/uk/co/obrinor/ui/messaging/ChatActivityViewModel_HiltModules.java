/*
 * Holds two nested modules for ChatActivityViewModel that cannot be instantiated: one binds the
 * view model as a ViewModel, and the other returns its fully qualified class name as a string key.
 */
package uk.co.obrinor.ui.messaging;

import androidx.lifecycle.ViewModel;

public final class ChatActivityViewModel_HiltModules {
  private ChatActivityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatActivityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.messaging.ChatActivityViewModel";
    }
  }
}
