package app.transport;

/**
 * A connected vehicle's resource transport, as the command re-sync channel takes it.
 */
public interface Transport extends transport.Transport {
}
