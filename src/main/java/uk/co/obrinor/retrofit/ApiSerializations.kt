/*
 * Maps sticker and owner enums to the strings sent to the API; each when expression must cover
 * every constant, so adding a constant fails to compile until it is mapped here.
 */
package uk.co.obrinor.retrofit

import uk.co.obrinor.models.helpers.OwnerType
import uk.co.obrinor.models.helpers.StickerType

fun StickerType.serializeForApiCall(): String {
    return when(this) {
        StickerType.FULL_BRAND_THICK -> "FULL BRAND THICK"
        StickerType.FULL_BRAND_THIN -> "FULL BRAND THIN"
        StickerType.SMALL -> "SMALL"
    }
}

fun OwnerType.serializeForApiCall(): String {
    return when(this) {
        OwnerType.CASUAL -> "CASUAL"
        OwnerType.EAGER -> "EAGER"
        OwnerType.PRO -> "PRO"
    }
}
