/*
 * Builds a new ActionGenerator around the given TransferService; the SessionModule argument is
 * never read.
 */
package protocol;

import actions.ActionGenerator;

import session.SessionModule;

import transfer.TransferService;

/**
 * Provides the session's resource transport.
 */
public final class ActionGeneratorModule {

    private ActionGeneratorModule() {
    }

    public static ActionGenerator provide(SessionModule module, TransferService transferService) {
        return new ActionGenerator(transferService);
    }
}
