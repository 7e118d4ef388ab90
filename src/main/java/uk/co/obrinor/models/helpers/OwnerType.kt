package uk.co.obrinor.models.helpers

/**
 * [OwnerType]
 * type of car owner
 */
enum class OwnerType{
    /**
     * Ordinals follow declaration order, so reordering changes ordinal-based comparisons.
     */
    CASUAL,
    EAGER,
    PRO
}
