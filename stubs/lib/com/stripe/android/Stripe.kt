// Stand-in for the Stripe Android SDK (com.stripe:stripe-android): card tokens and 3-D Secure
// payment confirmation, which need Stripe's servers. A card is checked here the way the SDK
// checks it before sending (number by the Luhn rule, expiry not past, CVC length) and a good one
// gets a token made on the device, which carries the card's brand, last four and expiry for the
// backend stand-in (the provider would keep them behind the token); Stripe's test cards whose
// issuer authenticates every payment give a token that says so (tok_threeDSecure2Required...),
// as Stripe's test tokens do.
// confirmPayment starts the authentication screen (ACTION_CONFIRM_PAYMENT, view/PaymentAuthActivity)
// for a result; onPaymentResult then confirms the payment intent at the provider's API stand-in (setting:
// StripeStandIn.apiBaseUrl, system property obrinor.stripe.api, default the backend stand-in's
// http://localhost:18089/stripe/) with the cardholder's answer from that screen (extra
// "authenticated", none when it was closed) and reports the status the API gives.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.exception.APIException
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
            val kind = if (StripeStandIn.requiresAuthentication(cardParams)) "threeDSecure2Required_" else ""
            val token = Token("tok_" + kind + StripeStandIn.cardInToken(cardParams) + UUID.randomUUID().toString().replace("-", "").take(24), cardParams.number.takeLast(4))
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
        val authenticated = data?.getBooleanExtra("authenticated", false) ?: false
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val status = StripeStandIn.confirm(publishableKey, secret ?: "", authenticated)
                main.post { callback.onSuccess(PaymentIntentResult(PaymentIntent(secret, status))) }
            } catch (e: Exception) {
                main.post { callback.onError(APIException(e.message ?: e.toString())) }
            }
        }.start()
        return true
    }
}

/** What the stand-in SDK answers, and the rules it checks cards by. */
object StripeStandIn {
    const val PAYMENT_REQUEST_CODE = 50000
    const val ACTION_CONFIRM_PAYMENT = "com.stripe.android.CONFIRM_PAYMENT"

    /** Where the provider's API stand-in is reached. */
    @JvmStatic
    var apiBaseUrl: String = System.getProperty("obrinor.stripe.api", "http://localhost:18089/stripe/")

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

    /**
     * What the provider keeps of the card behind its token, for the backend to read: brand (from
     * the number's prefix), last four and expiry, as "<brand>_<last4>_<MMYYYY>_".
     */
    fun cardInToken(card: CardParams): String {
        val digits = card.number.filter { it.isDigit() }
        val year = if (card.expYear < 100) 2000 + card.expYear else card.expYear
        return "%s_%s_%02d%04d_".format(brand(digits), digits.takeLast(4), card.expMonth, year)
    }

    /** The card network by the number's prefix (IIN ranges). */
    fun brand(digits: String): String {
        fun prefix(n: Int) = digits.take(n).toIntOrNull() ?: -1
        return when {
            digits.startsWith("4") -> "visa"
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> "mastercard"
            prefix(2) == 34 || prefix(2) == 37 -> "amex"
            prefix(4) == 6011 || prefix(2) == 65 || prefix(3) in 644..649 -> "discover"
            prefix(2) == 35 -> "jcb"
            prefix(2) == 36 || prefix(2) == 38 || prefix(3) in 300..305 -> "diners"
            else -> "unknown"
        }
    }

    /** Stripe's test cards that need the cardholder's authentication for every payment. */
    fun requiresAuthentication(card: CardParams): Boolean =
        card.number.filter { it.isDigit() } in setOf("4000002760003184", "4000002500003155", "4000000000003220")

    /** Confirms a payment intent by its client secret; the intent's status afterwards. */
    fun confirm(publishableKey: String, clientSecret: String, authenticated: Boolean): StripeIntent.Status {
        val id = clientSecret.substringBefore("_secret_")
        val connection = java.net.URL(apiBaseUrl + "v1/payment_intents/" + id + "/confirm").openConnection() as java.net.HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $publishableKey")
            connection.setRequestProperty("Content-Type", "application/json")
            val body = org.json.JSONObject().put("client_secret", clientSecret).put("authenticated", authenticated)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val ok = connection.responseCode in 200..299
            val reply = (if (ok) connection.inputStream else connection.errorStream).use { String(it.readBytes()) }
            val json = org.json.JSONObject(reply)
            if (!ok) throw IllegalStateException(json.optString("error", "Payment confirmation failed"))
            return when (json.getString("status")) {
                "succeeded" -> StripeIntent.Status.Succeeded
                "processing" -> StripeIntent.Status.Processing
                "requires_capture" -> StripeIntent.Status.RequiresCapture
                "requires_action" -> StripeIntent.Status.RequiresAction
                "requires_confirmation" -> StripeIntent.Status.RequiresConfirmation
                "canceled" -> StripeIntent.Status.Canceled
                else -> StripeIntent.Status.RequiresPaymentMethod
            }
        } finally {
            connection.disconnect()
        }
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
