package uk.co.obrinor.models.helpers

/**
 * Enum class represents [QuickstartConnectionState]
 * the state of a Quickstart connection
 */
enum class QuickstartConnectionState {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal-based comparisons.
     */
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
