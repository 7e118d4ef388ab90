package com.solraria.kaas.library.command;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import executor.Context;
import executor.Scheduler;

/**
 * Requests a session token, using the debug flag given as params.
 */
public class CreateSessionRequestTokenAction
    extends BaseOperation {

    private final CloseSessionOperation tokenRepository;
    private final GetSessionTokenTask sessionApi;

    public CreateSessionRequestTokenAction(final Context context, final Scheduler scheduler,
            final CloseSessionOperation tokenRepository, final GetSessionTokenTask sessionApi) {
        super(context, scheduler);
        this.tokenRepository = tokenRepository;
        this.sessionApi = sessionApi;
    }

    private SingleSource requestToken(final Boolean isDebug, final Boolean isNewSession) {
        return sessionApi.getSessionToken(isDebug);
    }

    @Override
    protected final String operationName() {
        return "CreateSessionRequestToken";
    }

    @Override
    protected final Single execute(final Object params) {
        // params must be a Boolean, or this cast throws ClassCastException. A null params passes a
        // null isDebug on to getSessionToken.
        final Boolean isDebug = (Boolean) params;
        // The token request is built from the result of tokenRepository.execute(null), so that
        // call always comes first.
        return tokenRepository.execute(null)
            .flatMap(isNewSession -> requestToken(isDebug, isNewSession));
    }
}
