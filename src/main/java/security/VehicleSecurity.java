package security;

import timesync.SessionSyncService;

/**
 * The RTC sync service under the name ConnectVehicleAction gives it.
 */
public interface VehicleSecurity extends SessionSyncService {
}
