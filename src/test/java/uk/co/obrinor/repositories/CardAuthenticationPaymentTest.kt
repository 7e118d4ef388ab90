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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.ApiBasicService
import uk.co.obrinor.stubs.StandIns

/**
 * J11 (and J6's fee): a payment with a card whose issuer authenticates each payment waits for 3-D
 * Secure; the Stripe SDK's result after the authentication screen settles it: the owner gets the
 * booking request, the verification fee is paid.
 */
@RunWith(RobolectricTestRunner::class)
class CardAuthenticationPaymentTest {

    private lateinit var api: API
    private lateinit var driver: StoredLocalValuesImpl
    private val stripe = Stripe(RuntimeEnvironment.getApplication(), "pk_test_local")

    @Before
    fun setUp() {
        val all = StandIns.startAll(0, 0, 0, 0)
        StripeStandIn.apiBaseUrl = all.backend.baseUrl() + "stripe/"
        api = ApiBasicService.build(all.backend.baseUrl()).create(API::class.java)
        driver = signIn("dana.driver@example.com", "DrivePass1!")
    }

    @After
    fun tearDown() = StandIns.stopAll()

    private fun signIn(email: String, password: String): StoredLocalValuesImpl {
        val token = AuthRepositoryImpl(api).getHiyaAccessToken(email, password).subscribeOn(Schedulers.io()).blockingGet()!!
        return StoredLocalValuesImpl(RuntimeEnvironment.getApplication().getSharedPreferences(email, Context.MODE_PRIVATE)).apply {
            tokenType = token.tokenType
            accessToken = token.accessToken
        }
    }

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

    /** A booking request paid with Stripe's always-authenticate test card. */
    private fun requestWithAuthenticatingCard(): HiyaBookingModel {
        val card: Token = await { stripe.createCardToken(CardParams("4000002760003184", 12, 2034, "123"), callback = it) }
        val day = LocalDate.now().plusDays(4)
        return HiyaBookingsRepositoryImpl(api, driver).createBookingRequest(CreateBookingRequestModel(201L, 101L,
            LocalDateTime.of(day, LocalTime.of(10, 0)).toString(), LocalDateTime.of(day, LocalTime.of(16, 0)).toString(),
            card.id, "Dana Driver", messageForOwner = "Hello")).subscribeOn(Schedulers.io()).blockingGet()
    }

    private fun paymentResult(data: Intent?): StripeIntent.Status? =
        await<PaymentIntentResult> { stripe.onPaymentResult(StripeStandIn.PAYMENT_REQUEST_CODE, data, it) }.intent.status

    private fun ownerSees(ref: String?): Boolean =
        HiyaBookingsRepositoryImpl(api, signIn("olly.owner@example.com", "OwnPass1!"))
            .getListOfBookings(UserTypeEnum.OWNER, BookingListState.UPCOMING).subscribeOn(Schedulers.io()).blockingGet()
            .any { it.ref == ref }

    @Test
    fun anAuthenticatedPaymentSendsTheRequestToTheOwner() {
        val booking = requestWithAuthenticatingCard()
        assertEquals(true, booking.paymentInfo?.pendingAuth)
        assertEquals(BookingState.PENDING.code, booking.state)
        assertFalse(ownerSees(booking.ref))

        val approved = Intent().putExtra("client_secret", booking.paymentInfo?.intentSecret).putExtra("authenticated", true)
        assertEquals(StripeIntent.Status.Succeeded, paymentResult(approved))

        // What StripeActivity's CheckoutPaymentViewModel polls for: the booking out of its pending state.
        val paid = HiyaBookingsRepositoryImpl(api, driver).getHiyaBookingDetails(booking.ref!!).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(BookingState.AWAITING_OWNER_RESPONSE.code, paid.state)
        assertEquals(false, paid.paymentInfo?.pendingAuth)
        assertTrue(ownerSees(booking.ref))
    }

    @Test
    fun aClosedAuthenticationScreenLeavesTheCardRefused() {
        val booking = requestWithAuthenticatingCard()
        StripeStandIn.lastClientSecret = booking.paymentInfo?.intentSecret

        assertEquals(StripeIntent.Status.RequiresPaymentMethod, paymentResult(null))
        assertFalse(ownerSees(booking.ref))
    }

    @Test
    fun theVerificationFeeOnACardThatAuthenticatesIsPaidOnceConfirmed() {
        val member = signIn("nina.new@example.com", "NewPass1!")
        val card: Token = await { stripe.createCardToken(CardParams("4000002760003184", 12, 2034, "123"), callback = it) }
        val users = ObrinorUserRepositoryImpl(api, member)
        users.updateUserCardDetails(card.id, "Nina New").subscribeOn(Schedulers.io()).blockingGet()

        val fee = ObrinorVerificationFeeRepositoryImpl(api, member).createVerificationRequest().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(true, fee.pendingAuth)
        assertEquals(Verification.VerificationFeeStatus.DUE, users.getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet().verification?.feeStatus)

        val approved = Intent().putExtra("client_secret", fee.intentSecret).putExtra("authenticated", true)
        assertEquals(StripeIntent.Status.Succeeded, paymentResult(approved))
        assertEquals(Verification.VerificationFeeStatus.PAID, users.getHiyaUserDetails().subscribeOn(Schedulers.io()).blockingGet().verification?.feeStatus)
    }
}
