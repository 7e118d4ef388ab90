package addresses;

import app.ble.ConnectionState;

import io.reactivex.Single;

import steps.SessionStep;

/**
 * No session step: the connection counts as connected as soon as the link is up.
 */
public class DefaultAddress implements Address {

    @Override
    public Single<SessionStep.Outcome> execute(ConnectionState connection) {
        return Single.just(SessionStep.Outcome.SUCCESSFUL);
    }

    @Override
    public void close() {
    }
}
