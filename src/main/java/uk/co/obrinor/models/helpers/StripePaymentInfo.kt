/*
 * Carries a Stripe payment intent secret with an optional booking reference.
 */
package uk.co.obrinor.models.helpers

data class StripePaymentInfo(val intentSecret: String, val bookingRef: String? = null)
