package uk.co.obrinor.repositories

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeStandIn
import com.stripe.android.model.CardParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.ApiBasicService
import uk.co.obrinor.stubs.StandIns

/** The driver verification's fee with 3-D Secure: the Stripe SDK's result after the authentication screen settles it. */
@RunWith(RobolectricTestRunner::class)
class CardAuthenticationPaymentTest {

    private lateinit var api: API
    /**
     * The Stripe client is given a test publishable key.
     */
    private val stripe = Stripe(RuntimeEnvironment.getApplication(), "pk_test_local")

    @Before
    fun setUp() {
        val all = StandIns.startAll(0, 0, 0, 0)
        StripeStandIn.apiBaseUrl = all.backend.baseUrl() + "stripe/"
        api = ApiBasicService.build(all.backend.baseUrl()).create(API::class.java)
    }

    @After
    fun tearDown() = StandIns.stopAll()

    /**
     * Stores the member's token type and access token in SharedPreferences named after the email,
     * so each member's values are kept apart.
     */
    private fun signIn(email: String, password: String): StoredLocalValuesImpl {
        val token = AuthRepositoryImpl(api).getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet()!!
        return StoredLocalValuesImpl(RuntimeEnvironment.getApplication().getSharedPreferences(email, Context.MODE_PRIVATE)).apply {
            tokenType = token.tokenType
            accessToken = token.accessToken
        }
    }

    /**
     * The SDK delivers its callbacks on the main looper, so the loop idles it, then sleeps 20 ms
     * between checks. It gives up with "timed out" after 10 seconds. An error reported to the
     * callback is rethrown to the test.
     */
    private fun <T> await(start: (ApiResultCallback<T>) -> Unit): T {
        var result: T? = null
        var error: Exception? = null
        start(object : ApiResultCallback<T> {
            override fun onSuccess(result0: T) { result = result0 }
            override fun onError(e: Exception) { error = e }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && error == null) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        error?.let { throw it }
        return result!!
    }

    private fun paymentResult(data: Intent?): StripeIntent.Status? =
        await<PaymentIntentResult> { stripe.onPaymentResult(StripeStandIn.PAYMENT_REQUEST_CODE, data, it) }.intent.status

    // Rule: the fee on a card whose issuer authenticates stays due until the cardholder confirms (the screens pay it with a card that does not ask).
    @Test
    fun theVerificationFeeOnACardThatAuthenticatesIsPaidOnceConfirmed() {
        val member = signIn("nina.new@example.com", "NewPass1!")
        val card: Token = await { stripe.createCardToken(CardParams("4000002760003184", 12, 2034, "123"), callback = it) }
        val users = ObrinorUserRepositoryImpl(api, member)
        users.updateUserCardDetails(card.id, "Nina New").subscribeOn(Schedulers.io()).blockingGet()

        // The fee is charged to the card just attached, so creating it leaves the payment pending
        // authentication.
        val fee = ObrinorVerificationFeeRepositoryImpl(api, member).createVerificationRequest().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(true, fee.pendingAuth)
        assertEquals(Verification.VerificationFeeStatus.DUE, users.getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet().verification?.feeStatus)

        // client_secret names the fee's PaymentIntent, and authenticated true stands for the
        // cardholder approving; after this result the fee must read PAID.
        val approved = Intent().putExtra("client_secret", fee.intentSecret).putExtra("authenticated", true)
        assertEquals(StripeIntent.Status.Succeeded, paymentResult(approved))
        assertEquals(Verification.VerificationFeeStatus.PAID, users.getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet().verification?.feeStatus)
    }
}
