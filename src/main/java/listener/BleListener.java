package listener;

/**
 * Told of a vehicle connection's progress; ConnectVehicleAction holds none.
 */
public interface BleListener {
}
