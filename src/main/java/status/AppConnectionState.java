package status;

/**
 * The vehicle connection state the integrator sees (KaasIntf.connectionStateChanged).
 */
public enum AppConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
