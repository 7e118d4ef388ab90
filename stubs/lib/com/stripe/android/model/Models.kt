// Stand-in for the Stripe Android SDK: the card, address, token and payment intent models the app
// uses, with the members it calls.
package com.stripe.android.model

data class Address(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val postalCode: String? = null,
    val state: String? = null
)

data class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
    val name: String? = null,
    val address: Address? = null
)

/** A card token: its id and the card's last four digits. */
data class Token(val id: String, val last4: String? = null)

class ConfirmPaymentIntentParams private constructor(val clientSecret: String) {
    companion object {
        @JvmStatic
        fun create(clientSecret: String): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(clientSecret)
    }
}

interface StripeIntent {
    val clientSecret: String?
    val status: Status?

    enum class Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture
    }
}

data class PaymentIntent(
    override val clientSecret: String?,
    override val status: StripeIntent.Status?
) : StripeIntent
