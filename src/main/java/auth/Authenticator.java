package auth;

import app.ble.ConnectionState;

import io.reactivex.Single;

import steps.SessionStep;

/**
 * What a connection runs once the link is up and closes when the link goes: the session step.
 */
public interface Authenticator {

    Single<SessionStep.Outcome> execute(ConnectionState connection);

    void close();
}
