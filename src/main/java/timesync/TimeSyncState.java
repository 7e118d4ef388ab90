package timesync;

/**
 * How a vehicle clock synchronisation ended.
 */
public enum TimeSyncState {
    DONE,
    NOT_NEEDED,
    SKIPPED,
    FAILED
}
