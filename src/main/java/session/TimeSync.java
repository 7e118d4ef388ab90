package session;

import keys.KeyStore;

/**
 * The known-key store under the name ConnectVehicleAction gives it.
 */
public interface TimeSync extends KeyStore {
}
