package session;

/**
 * The SDK session as the session and command operations see it: its open flag, and closing it
 * (app.config.Settings answers).
 */
public interface SdkSession {

    enum State {
        SESSION_OPEN
    }

    boolean hasState(State state);

    void close();
}
