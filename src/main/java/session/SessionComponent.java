package session;

import actions.ActionExecutor;

import sprot.SprotProtocol;

/**
 * The objects of one vehicle session, built per connection (DaggerBleComponent): the ACCM box's
 * session (scanner) or the RCK gen 2 box's (connector).
 */
public interface SessionComponent {

    SprotProtocol scanner();

    ActionExecutor connector();

    interface Builder {

        Builder module(SessionModule module);

        SessionComponent build();
    }
}
