// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): card tokens and 3-D Secure
// payment confirmation, which need Stripe's servers. A card is checked here the way the SDK
// checks it before sending (number by the Luhn rule, expiry not past, CVC length) and a good one
// gets a token made on the device. confirmPayment starts the confirmation "screen" with
// startActivityForResult (nothing answers it here) and onPaymentResult reports the outcome set in
// StripeStandIn, which stays unpaid (RequiresPaymentMethod) unless a test sets it.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.exception.CardException
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token
import java.util.Calendar
import java.util.UUID

class Stripe(context: Context, val publishableKey: String) {

    private val applicationContext: Context = context.applicationContext

    init {
        require(publishableKey.startsWith("pk_")) {
            "Invalid Publishable Key: You must use a valid Stripe API publishable key."
        }
    }

    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        val error = StripeStandIn.cardError(cardParams)
        val main = Handler(Looper.getMainLooper())
        if (error != null) {
            main.post { callback.onError(CardException(error)) }
        } else {
            val token = Token("tok_" + UUID.randomUUID().toString().replace("-", "").take(24), cardParams.number.takeLast(4))
            main.post { callback.onSuccess(token) }
        }
    }

    fun confirmPayment(activity: Activity, confirmPaymentIntentParams: ConfirmPaymentIntentParams, stripeAccountId: String? = null) {
        StripeStandIn.lastClientSecret = confirmPaymentIntentParams.clientSecret
        activity.startActivityForResult(
            Intent(StripeStandIn.ACTION_CONFIRM_PAYMENT).putExtra("client_secret", confirmPaymentIntentParams.clientSecret),
            StripeStandIn.PAYMENT_REQUEST_CODE
        )
    }

    /** True when the result was this SDK's; the callback then gets the payment's outcome. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != StripeStandIn.PAYMENT_REQUEST_CODE) return false
        val secret = data?.getStringExtra("client_secret") ?: StripeStandIn.lastClientSecret
        callback.onSuccess(PaymentIntentResult(PaymentIntent(secret, StripeStandIn.paymentOutcome)))
        return true
    }
}

/** What the stand-in SDK answers, and the rules it checks cards by. */
object StripeStandIn {
    const val PAYMENT_REQUEST_CODE = 50000
    const val ACTION_CONFIRM_PAYMENT = "com.stripe.android.CONFIRM_PAYMENT"

    /** The status a confirmation ends in. */
    @JvmStatic
    var paymentOutcome: StripeIntent.Status = StripeIntent.Status.RequiresPaymentMethod

    @JvmStatic
    var lastClientSecret: String? = null

    fun cardError(card: CardParams): String? {
        val digits = card.number.filter { it.isDigit() }
        if (digits.length !in 12..19 || !luhn(digits)) return "Your card number is incorrect."
        val now = Calendar.getInstance()
        val year = if (card.expYear < 100) 2000 + card.expYear else card.expYear
        if (card.expMonth !in 1..12) return "Your card's expiration month is invalid."
        if (year < now.get(Calendar.YEAR) ||
            (year == now.get(Calendar.YEAR) && card.expMonth < now.get(Calendar.MONTH) + 1)
        ) return "Your card has expired."
        val cvc = card.cvc
        if (cvc != null && (cvc.length !in 3..4 || !cvc.all { it.isDigit() })) return "Your card's security code is invalid."
        return null
    }

    private fun luhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}
