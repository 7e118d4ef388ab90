package uk.co.obrinor.repositories

import android.content.Context
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.ApiBasicService
import uk.co.obrinor.stubs.StandIns

/** The identity check's start: the identity session the app gets from its backend is one the identity SDK's server knows. */
@RunWith(RobolectricTestRunner::class)
class IdentitySessionThroughStandInsTest {

    @After
    fun tearDown() = StandIns.stopAll()

    @Test
    fun theBackendsIdentitySessionOpensAtTheIdentityServer() {
        val all = StandIns.startAll(0, 0, 0, 0)
        val api = ApiBasicService.build(all.backend.baseUrl()).create(API::class.java)
        val token = AuthRepositoryImpl(api).getHiyaAccessToken("dana.driver@example.com", "DrivePass1!")
            .subscribeOn(Schedulers.io()).blockingGet()!!
        // The identity repository is given this store, so the log-in's token goes into it before
        // the session call.
        val stored = StoredLocalValuesImpl(RuntimeEnvironment.getApplication().getSharedPreferences("dana", Context.MODE_PRIVATE))
        stored.tokenType = token.tokenType
        stored.accessToken = token.accessToken

        val info = YotiRepositoryImpl(api, stored).getYotiSessionInfo().subscribeOn(Schedulers.io()).blockingGet()

        assertEquals(info.sessionToken, all.identity.session(info.sessionId).token)
    }
}
