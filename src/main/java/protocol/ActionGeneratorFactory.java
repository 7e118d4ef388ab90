package protocol;

import actions.SessionManager;

import commands.CommandBus;

import session.SessionModule;

/**
 * Provides the RCK gen 2 session's command channel holder.
 */
public final class ActionGeneratorFactory {

    private ActionGeneratorFactory() {
    }

    public static SessionManager provide(SessionModule module, CommandBus commandBus) {
        return new SessionManager(commandBus);
    }
}
