/*
 * Dagger factory for the String returned by ChatActivityViewModel_HiltModules.KeyModule.provide().
 * get delegates to the static provide, which calls the module each time and throws through
 * checkNotNullFromProvides if the module hands back null.
 */
package uk.co.obrinor.ui.messaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatActivityViewModel_HiltModules.KeyModule.provide());
  }

  // Kept in a nested class so that the shared instance create returns is built only on first use,
  // under the JVM's class-initialisation lock.
  private static final class InstanceHolder {
    private static final ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
