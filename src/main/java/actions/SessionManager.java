package actions;

import commands.CommandBus;

/**
 * Holds the RCK gen 2 session's command channel.
 */
public class SessionManager {

    private final CommandBus commandBus;

    public SessionManager(CommandBus commandBus) {
        this.commandBus = commandBus;
    }

    public CommandBus getCommandBus() {
        return commandBus;
    }
}
