package session;

/**
 * Whether the SDK session is open, as the vehicle operations ask it (app.config.Settings answers).
 */
public interface SessionState {

    enum Status {
        SESSION_OPEN
    }

    enum State {
        SESSION_OPEN
    }

    boolean hasState(Status status);

    boolean isInState(State state);
}
