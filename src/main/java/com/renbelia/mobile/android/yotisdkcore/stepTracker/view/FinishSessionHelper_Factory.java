/*
 * Supplies FinishSessionHelper by combining a FinishSessionUseCase and an
 * ISessionStatusRepository, each taken from its own provider when get() runs. create() wraps the
 * two providers, and newInstance calls the constructor directly, so each get() yields a new
 * helper.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view;

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.FinishSessionUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FinishSessionHelper_Factory
        implements Factory<FinishSessionHelper> {

    private final Provider<FinishSessionUseCase> useCaseProvider;
    private final Provider<ISessionStatusRepository> repositoryProvider;

    public FinishSessionHelper_Factory(
            Provider<FinishSessionUseCase> useCaseProvider,
            Provider<ISessionStatusRepository> repositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FinishSessionHelper get() {
        // The use case is resolved before the repository; if resolving it throws, the repository
        // provider is never called.
        return newInstance(useCaseProvider.get(), repositoryProvider.get());
    }

    public static FinishSessionHelper_Factory create(
            Provider<FinishSessionUseCase> useCaseProvider,
            Provider<ISessionStatusRepository> repositoryProvider) {
        return new FinishSessionHelper_Factory(useCaseProvider, repositoryProvider);
    }

    /**
     * Builds the helper directly when both dependencies are already at hand.
     */
    public static FinishSessionHelper newInstance(FinishSessionUseCase useCase,
                                                  ISessionStatusRepository repository) {
        return new FinishSessionHelper(useCase, repository);
    }
}
