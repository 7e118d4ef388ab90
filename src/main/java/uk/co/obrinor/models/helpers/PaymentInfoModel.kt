/*
 * Turns the raw payment-method strings read by Gson into typed enums and a card icon. Both
 * brandString and sourceString are matched by exact, case-sensitive text, and anything else,
 * including null, gives null. getCardDrawableResId builds on getCardBrand. The cardBrand and
 * paymentSource properties recompute from the strings on every read.
 */
package uk.co.obrinor.models.helpers

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import uk.co.obrinor.R

/**
 * [PaymentInfoModel] model: contains info about payment method
 */
data class PaymentInfoModel(
    @SerializedName("source")
    val sourceString: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("brand")
    val brandString: String? = null,
    @SerializedName("last4")
    val last4: String? = null,
    @SerializedName("expiry_month")
    val expiryMonth: Int? = null,
    @SerializedName("expiry_year")
    val expiryYear: Int? = null
) {
    // The screens read these both through the getters below and as properties.
    val cardBrand: CardBrand? @JvmName("cardBrandProperty") get() = getCardBrand()
    val paymentSource: PaymentSource? @JvmName("paymentSourceProperty") get() = getPaymentSource()

    enum class CardBrand{
        VISA,
        MASTER_CARD,
        AMERICAN_EXPRESS,
        DINERS_CLUB,
        DISCOVER,
        JCB
    }
    enum class PaymentSource {
        CARD,
        INVOICE,
        NO_CHARGE
    }
    fun getCardBrand() : CardBrand? {
        // Matching is case sensitive, so "visa" or "Mastercard" gives null.
        return when(brandString) {
            "Visa" -> CardBrand.VISA
            "MasterCard" -> CardBrand.MASTER_CARD
            "American Express" -> CardBrand.AMERICAN_EXPRESS
            "Diners Club" -> CardBrand.DINERS_CLUB
            "Discover" -> CardBrand.DISCOVER
            "JCB" -> CardBrand.JCB
            else -> null
        }
    }

    /**
     * A null brand falls to else, so a missing or unknown brand shows card_placeholder.
     */
    @DrawableRes
    fun getCardDrawableResId() = when (getCardBrand()) {
        CardBrand.AMERICAN_EXPRESS -> R.drawable.amex
        CardBrand.DINERS_CLUB -> R.drawable.diners
        CardBrand.DISCOVER -> R.drawable.discover
        CardBrand.MASTER_CARD -> R.drawable.mastercard
        CardBrand.VISA -> R.drawable.visa
        CardBrand.JCB -> R.drawable.jcb
        else -> R.drawable.card_placeholder
    }

    fun getPaymentSource() : PaymentSource? {
        // For example "no_charge" or "Card" maps to null.
        return when(sourceString){
            "card" -> PaymentSource.CARD
            "invoice" -> PaymentSource.INVOICE
            "no-charge" -> PaymentSource.NO_CHARGE
            else -> null
        }
    }
}
