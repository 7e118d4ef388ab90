/*
 * Carries a thread message and a reduced sender record, both mapped from JSON through Gson
 * annotations. The companion builds that sender record from a HiyaUserModel.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HiyaMessageModel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("thread_id")
    val threadId: Long? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("sender")
    val sender: User? = null,
    @SerializedName("images")
    val images: List<HiyaImagesModel>? = null
) {
    companion object {
        /**
         * Copies id, both names, join date and profile image, so bio in the result stays null.
         */
        fun getMessageSender(user: HiyaUserModel) : User {
            return User(
                id = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                joinDate = user.joinDate,
                profileImage = user.profileImage
            )
        }
    }

    data class User(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("bio")
        val bio: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("join_date")
        val joinDate: Date? = null,
        @SerializedName("profile_image")
        val profileImage: HiyaImagesModel? = null
    ) {
        /**
         * Joins both names with a space when both are non-null, otherwise returns whichever one is
         * non-null, or null if neither is. Blank strings count as present, so "" and "Smith" give
         * " Smith".
         */
        fun getUsersFullName(): String? {
            return when {
                firstName != null && lastName != null -> "$firstName $lastName"
                firstName == null && lastName != null -> lastName
                firstName != null && lastName == null -> firstName
                else -> null
            }
        }
    }
}
