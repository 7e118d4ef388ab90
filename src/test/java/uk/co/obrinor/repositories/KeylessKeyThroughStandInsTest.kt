package uk.co.obrinor.repositories

import android.content.Context
import com.solraria.kaas.core.security.core.SecurityCore
import io.reactivex.schedulers.Schedulers
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.repositories.quickstart.QuickstartRepositoryImpl
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.ApiBasicService
import uk.co.obrinor.stubs.StandIns

/**
 * J47's server side: for a confirmed booking of a keyless car, the app's session request opens a
 * keyless middleware session and the booking's key is a middleware key for the car's box.
 */
@RunWith(RobolectricTestRunner::class)
class KeylessKeyThroughStandInsTest {

    @After
    fun tearDown() = StandIns.stopAll()

    @Test
    fun theBookingsKeyIsTheMiddlewaresKeyForTheCarsBox() {
        val all = StandIns.startAll(0, 0, 0, 0)
        val api = ApiBasicService.build(all.backend.baseUrl()).create(API::class.java)
        val token = AuthRepositoryImpl(api).getHiyaAccessToken("dana.driver@example.com", "DrivePass1!")
            .subscribeOn(Schedulers.io()).blockingGet()!!
        val driver = StoredLocalValuesImpl(RuntimeEnvironment.getApplication().getSharedPreferences("dana", Context.MODE_PRIVATE))
        driver.tokenType = token.tokenType
        driver.accessToken = token.accessToken
        val start = LocalDateTime.now().plusMinutes(15).withSecond(0).withNano(0)
        val bookings = HiyaBookingsRepositoryImpl(api, driver)
        val booking = bookings.createBookingRequest(CreateBookingRequestModel(204L, 103L, start.toString(),
            start.plusHours(3).toString())).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(BookingState.CONFIRMED.code, booking.state)
        val phoneKey = Base64.getEncoder().encodeToString(SecurityCore.generateKeyPair().public.encoded)
        val request = "1$" + Base64.getEncoder().encodeToString("{\"onlinePublicKey\":\"$phoneKey\"}".toByteArray())

        val session = QuickstartRepositoryImpl(api, driver).getKeyCore2SessionResponseToken(request)
            .subscribeOn(Schedulers.io()).blockingGet()
        val key = bookings.getKaasVirtualKeyInfoForBooking(booking.ref!!, session.deviceId)
            .subscribeOn(Schedulers.io()).blockingGet()

        val issued = all.keyless.virtualKey(key.keyId)
        assertEquals("accm-204-0001", issued["shared_device_id"])
        assertEquals(Base64.getEncoder().encodeToString(all.car("accm-204-0001").sharedDevicePublicKey()),
            issued["shared_device_public_key"])
    }
}
