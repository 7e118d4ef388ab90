/*
 * Creates a new ChatActivityViewModel on every get() from six providers, one of them for a
 * SavedStateHandle, passing their values in constructor order to newInstance. The providers are
 * kept as fields and read only when get() runs, so every view model receives dependencies resolved
 * at that moment. create() wraps the constructor, and newInstance lets callers that already hold
 * the six dependencies build the view model without providers.
 */
package uk.co.obrinor.ui.messaging;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.repositories.AppLogging;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.MessageRepository;
import uk.co.obrinor.repositories.TimeRepository;

public final class ChatActivityViewModel_Factory implements Factory<ChatActivityViewModel> {
  /**
   * Read at each get() like the others, so the handle passed in is whatever the provider returns
   * at that moment rather than one captured at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  private final Provider<ObrinorUserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AppLogging> appLoggingProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public ChatActivityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppLogging> appLoggingProvider, Provider<TimeRepository> timeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.appLoggingProvider = appLoggingProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public ChatActivityViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in this order, and a
    // provider that throws stops the later ones from being read.
    return newInstance(savedStateHandleProvider.get(), storedLocalValuesProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get(), appLoggingProvider.get(), timeRepositoryProvider.get());
  }

  public static ChatActivityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider,
      Provider<ObrinorUserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppLogging> appLoggingProvider, Provider<TimeRepository> timeRepositoryProvider) {
    return new ChatActivityViewModel_Factory(savedStateHandleProvider, storedLocalValuesProvider, userRepositoryProvider, messageRepositoryProvider, appLoggingProvider, timeRepositoryProvider);
  }

  public static ChatActivityViewModel newInstance(SavedStateHandle savedStateHandle,
      StoredLocalValues storedLocalValues, ObrinorUserRepository userRepository,
      MessageRepository messageRepository, AppLogging appLogging, TimeRepository timeRepository) {
    // Always a new instance; nothing is cached between calls.
    return new ChatActivityViewModel(savedStateHandle, storedLocalValues, userRepository, messageRepository, appLogging, timeRepository);
  }
}
