package connection;

import ecu.EcuMessageService;

/**
 * The ECU message sender under the name ConnectVehicleAction gives it.
 */
public interface BleConnector extends EcuMessageService {
}
