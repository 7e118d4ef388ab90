/*
 * Gets a session token in two steps: execute runs closeSessionOperation first and, once that
 * succeeds, asks getSessionTokenTask for a token using the debug flag passed as the parameter.
 */
package com.solraria.kaas.library.command;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import executor.Context;
import executor.Scheduler;

public class CreateSessionRequestTokenAction
    extends BaseOperation {

    private final CloseSessionOperation closeSessionOperation;
    private final GetSessionTokenTask getSessionTokenTask;

    public CreateSessionRequestTokenAction(final Context context, final Scheduler scheduler,
            final CloseSessionOperation closeSessionOperation, final GetSessionTokenTask getSessionTokenTask) {
        super(context, scheduler);
        this.closeSessionOperation = closeSessionOperation;
        this.getSessionTokenTask = getSessionTokenTask;
    }

    private SingleSource requestToken(final Boolean isDebug, final Boolean isNewSession) {
        return getSessionTokenTask.getSessionToken(isDebug);
    }

    @Override
    protected final String operationName() {
        return "CreateSessionRequestToken";
    }

    @Override
    protected final Single execute(final Object params) {
        // A null parameter passes the cast as a null flag, while any other non-Boolean value
        // throws ClassCastException before either step runs.
        final Boolean isDebug = (Boolean) params;
        // The token request is built from the result of closeSessionOperation.execute(null), so that
        // call always comes first.
        return closeSessionOperation.execute(null)
            .flatMap(isNewSession -> requestToken(isDebug, isNewSession));
    }
}
