/*
 * Builds JWT-shaped tokens whose exp claim lies a chosen number of days from now, then checks
 * isAccessTokenActive with one token above the threshold and one below it. Robolectric's runner
 * provides a working android.util.Base64 on the JVM.
 */
package uk.co.obrinor.utilities

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stored login is reused only while its token has more than ten days left. */
@RunWith(RobolectricTestRunner::class)
class AccessTokenUtilTest {

    private fun tokenExpiringInDays(days: Long): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // exp is in Unix seconds, so 20 days adds 20 × 86,400 = 1,728,000 to the current time.
        val exp = System.currentTimeMillis() / 1000 + days * 24 * 3600
        return part("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + part("{\"sub\":\"7\",\"exp\":$exp}") + ".c2ln"
    }

    @Test
    fun aTokenIsActiveOnlyWithMoreThanTenDaysLeft() {
        assertTrue(isAccessTokenActive(tokenExpiringInDays(20)))
        assertFalse(isAccessTokenActive(tokenExpiringInDays(5)))
    }
}
