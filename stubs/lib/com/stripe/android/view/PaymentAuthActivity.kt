// Stand-in for the Stripe Android SDK: its 3-D Secure authentication screen, which Stripe.confirmPayment
// starts for a result (action com.stripe.android.CONFIRM_PAYMENT). The cardholder approves or
// refuses the payment; the result carries the payment intent's client secret and "authenticated",
// which Stripe.onPaymentResult hands to the provider's API. Closing it (back) refuses.
// Manifest: <activity android:name="com.stripe.android.view.PaymentAuthActivity" android:exported="false">
//   <intent-filter><action android:name="com.stripe.android.CONFIRM_PAYMENT"/>
//   <category android:name="android.intent.category.DEFAULT"/></intent-filter></activity>
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class PaymentAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val secret = intent.getStringExtra("client_secret")
        setResult(RESULT_CANCELED, Intent().putExtra("client_secret", secret).putExtra("authenticated", false))
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = "Your bank asks you to confirm this payment." })
        layout.addView(Button(this).apply {
            text = "Confirm"
            setOnClickListener { answer(secret, true) }
        })
        layout.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { answer(secret, false) }
        })
        setContentView(layout)
    }

    private fun answer(secret: String?, authenticated: Boolean) {
        setResult(if (authenticated) RESULT_OK else RESULT_CANCELED,
            Intent().putExtra("client_secret", secret).putExtra("authenticated", authenticated))
        finish()
    }
}
