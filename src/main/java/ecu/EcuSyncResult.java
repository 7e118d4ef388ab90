package ecu;

/**
 * Whether every ECU message reached the vehicle.
 */
public class EcuSyncResult {

    private final boolean successful;

    public EcuSyncResult(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
