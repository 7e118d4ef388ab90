/*
 * Holds nullable details of the other chat participant and builds a display name from whichever
 * name parts are present.
 */
package uk.co.obrinor.ui.messaging

data class OtherUserInChat(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val userProfilePicUrl: String? = null,
    val isOwner: Boolean? = null,
) {
    /**
     * Both parts are joined with one space, a single part is returned alone, and the result is
     * null when both are missing.
     */
    fun getUsersFullName(): String? {
        if (firstName != null && lastName != null) {
            return "$firstName $lastName"
        }

        if (firstName == null && lastName != null) {
            return "$lastName"
        }

        if (firstName != null && lastName == null) {
            return "$firstName"
        }

        return null
    }
}
