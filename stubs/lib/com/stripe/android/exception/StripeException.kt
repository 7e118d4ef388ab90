// Stand-in for the Stripe Android SDK: its errors. A card refused by the checks is a CardException.
package com.stripe.android.exception

class StripeError(val message: String?)

abstract class StripeException(val stripeError: StripeError?, message: String?) : Exception(message)

class CardException(message: String) : StripeException(StripeError(message), message)
