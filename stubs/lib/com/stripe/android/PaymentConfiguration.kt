// Stand-in for the Stripe Android SDK: the app-wide publishable key.
package com.stripe.android

import android.content.Context

/**
 * Keeps the key only in memory and ignores the context, unlike Stripe's SDK, which also saves it
 * on the device for getInstance.
 */
class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
    }
}
