package uk.co.obrinor.models.helpers

// Sticker type definitions
enum class StickerType {
    /**
     * Renaming a constant changes what valueOf and name match.
     */
    SMALL,
    FULL_BRAND_THIN,
    FULL_BRAND_THICK
}
