/*
 * Declares the Intercom session operations: guest or identified login, logout, push token refresh
 * and profile updates.
 */
package uk.co.obrinor.repositories

import uk.co.obrinor.models.helpers.HiyaUserModel

interface IntercomRepository {

    fun loginGuestUserWithIntercom()

    fun loginUserWithIntercom(user: HiyaUserModel)

    fun logoutUserFromIntercom()

    fun refreshFcmToken(token: String)

    fun updateUserDetails(user: HiyaUserModel)
}
