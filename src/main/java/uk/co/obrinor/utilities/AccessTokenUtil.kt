/*
 * Reports whether a JWT access token expires more than ten days after the current device time.
 */
package uk.co.obrinor.utilities

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import java.util.Date

// 10 days, in milliseconds
private const val MAX_OLD_ACCESS_TOKEN_TIME: Long = 1000L * 60L * 60L * 24L * 10L

@Throws(DecodeException::class, NullPointerException::class)
fun isAccessTokenActive(userAccessToken: String): Boolean {
  // An undecodable token throws DecodeException, and a token without an expiry claim throws
  // through the non-null assertion.
  val expiryDate = JWT(userAccessToken).expiresAt!!.time
  // check is active greater than 10 days.
  return expiryDate - Date().time > MAX_OLD_ACCESS_TOKEN_TIME
}
