package protocol;

import dagger.internal.Factory;

import session.SessionModule;

/**
 * Provides the payload size of one GATT write on the session's connection (SPROT chunk size).
 */
public final class ApiGenerateDto implements Factory<Integer> {

    private final SessionModule module;

    private ApiGenerateDto(SessionModule module) {
        this.module = module;
    }

    public static ApiGenerateDto create(SessionModule module) {
        return new ApiGenerateDto(module);
    }

    @Override
    public Integer get() {
        return module.payloadSize();
    }
}
