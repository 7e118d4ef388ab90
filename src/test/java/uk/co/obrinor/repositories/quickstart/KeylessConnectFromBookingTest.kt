package uk.co.obrinor.repositories.quickstart

import android.content.Context
import app.ops.VehicleKeyService
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import uk.co.obrinor.AppController
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.repositories.AuthRepositoryImpl
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl
import uk.co.obrinor.stubs.StandIns

/**
 * J47 from the app's start: AppController initialises the keyless library, and the app's
 * QuickstartKaasActionsImpl (as its Hilt graph builds it) connects for a keyless booking: a session
 * request token from the library, the backend's session response token, then the library's open
 * session, which reads the middleware key file through the code's hidden asset lookup. That lookup
 * stays undecoded here, so the connect ends there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class KeylessConnectFromBookingTest {

    @After
    fun stop() = StandIns.stopAll()

    @Test
    fun aKeylessBookingConnectsUpToTheHiddenKeyFileLookup() {
        StandIns.startAll()
        val app = AppController.getInstance()
        assertFalse("the keyless library starts with the app", app.kaasNotInitialized)
        val token = AuthRepositoryImpl(AppController.getApiService())
            .getHiyaAccessToken("dana.driver@example.com", "DrivePass1!").subscribeOn(Schedulers.io()).blockingGet()!!
        val stored = StoredLocalValuesImpl(app.getSharedPreferences("obrinor_prefs", Context.MODE_PRIVATE))
        stored.tokenType = token.tokenType
        stored.accessToken = token.accessToken
        val start = LocalDateTime.now().plusMinutes(15).withSecond(0).withNano(0)
        val booking = HiyaBookingsRepositoryImpl(AppController.getApiService(), stored)
            .createBookingRequest(CreateBookingRequestModel(204L, 103L, start.toString(), start.plusHours(3).toString()))
            .subscribeOn(Schedulers.io()).blockingGet()

        val actions = fromHiltGraph(app)
        actions.setHiyaBookingRef(booking.ref!!)
        val errors = actions.connectToQuickstart(false).test().awaitDone(30, TimeUnit.SECONDS).errors()

        assertEquals(1, errors.size)
        var root: Throwable = errors[0]
        while (root.cause != null) root = root.cause!!
        assertEquals("Encoded class names are not decoded here", root.message)
        assertFalse(VehicleKeyService.shared.isSessionOpened)
    }

    /** The graph's singleton QuickstartKaasActionsImpl (DataModule's binding for QuickstartKaasActions). */
    private fun fromHiltGraph(app: AppController): QuickstartKaasActions {
        val component = app.generatedComponent()
        val provider = component.javaClass.getDeclaredField("quickstartKaasActionsImplProvider")
        provider.isAccessible = true
        return (provider.get(component) as Provider<*>).get() as QuickstartKaasActions
    }
}
