package keys;

import com.solraria.kaas.core.VirtualKeyPrivate;

/**
 * The keys whose ECU messages the vehicle already holds.
 */
public interface KeyStore {

    boolean isKnown(VirtualKeyPrivate virtualKey);

    void markKnown(VirtualKeyPrivate virtualKey);
}
