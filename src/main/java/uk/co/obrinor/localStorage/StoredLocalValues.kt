/*
 * Contract for small user and session values kept outside Room: id, flags, email, token parts,
 * postcode and business hours in minutes. It also covers clearing them on logout and saving them
 * from a user model.
 */
package uk.co.obrinor.localStorage

import uk.co.obrinor.models.helpers.HiyaUserModel

interface StoredLocalValues {

    var userId: Long
    var isUserInRegoFlow: Boolean
    var isUserOwner: Boolean
    var userEmail: String?

    val obrinorApiToken: String?
    var tokenType: String?
    var accessToken: String?

    var usersPostcode: String?
    var businessHoursStartTimeInMinutes: Int?
    var businessHoursEndTimeInMinutes: Int?

    fun clearStoredLocalValuesOnLogout()

    fun saveUserLocalValues(user: HiyaUserModel)

}
