package connection;

import ecu.TimeSyncService;

/**
 * The session-time service under the name ConnectVehicleAction gives it.
 */
public interface BleScanner extends TimeSyncService {
}
