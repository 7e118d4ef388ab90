// Stand-in for the Stripe Android SDK: its errors. A card refused by the checks is a CardException,
// a failed call to the provider's API an APIException.
package com.stripe.android.exception

class StripeError(val message: String?)

abstract class StripeException(val stripeError: StripeError?, message: String?) : Exception(message)

class CardException(message: String) : StripeException(StripeError(message), message)

class APIException(message: String) : StripeException(StripeError(message), message)
