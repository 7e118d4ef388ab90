package link;

/**
 * A vehicle connection's resource transport, as the session flows take it.
 */
public interface Transport extends app.transport.Transport {
}
