package uk.co.obrinor.models.helpers

/**
 * [QuickstartAction]
 * actions available for a Quickstart device: connect, unlock and lock
 */
enum class QuickstartAction {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal-based comparisons.
     */
    CONNECT,
    UNLOCK,
    LOCK
}
