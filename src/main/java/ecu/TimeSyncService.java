package ecu;

import com.solraria.kaas.core.VirtualKeyPrivate;

import link.Transport;

/**
 * Serves the vehicle's requests during a session (started when the session starts, stopped when
 * it closes).
 */
public interface TimeSyncService {

    void start(Transport transport, VirtualKeyPrivate virtualKey);

    void stop();
}
