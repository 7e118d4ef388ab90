package uk.co.obrinor.mappers

import uk.co.obrinor.models.User
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaProfileComplete
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.ProfileComplete
import uk.co.obrinor.models.helpers.UserModel

/**
 * Each of the seven completeness flags is set only when present; a null flag keeps
 * ProfileComplete's own default.
 */
fun HiyaProfileComplete.convertToProfileComplete(): ProfileComplete {
    return ProfileComplete().also {
        this.licenceImages?.let { licenceImages ->
            it.isLicence_images = licenceImages
        }

        this.personalDetails?.let { personalDetails ->
            it.isPersonal_details = personalDetails
        }

        this.dvlaCheckCode?.let { dvlaCheckCode ->
            it.isDvla_check_code = dvlaCheckCode
        }

        this.selfDeclaration?.let { selfDeclaration ->
            it.isSelf_declaration = selfDeclaration
        }

        this.selfie?.let { selfie ->
            it.isSelfie = selfie
        }

        this.mobileNumber?.let { mobileNumber ->
            it.isMobile_number = mobileNumber
        }

        this.emailVerified?.let { emailVerified ->
            it.isEmail_verified = emailVerified
        }
    }
}

/**
 * Only profile completeness and occupation are filled; every other User field stays at its
 * default.
 */
fun HiyaUserModel.convertToUser(): User {
    return User().also {
        this.profileComplete?.let { profileComplete ->
            it.profile_complete = profileComplete.convertToProfileComplete()
        }

        this.occupation?.let { occupation ->
            it.occupation = occupation
        }
    }
}

/**
 * Covers fewer fields than the other-user converter below: id, badges, rating, rating count,
 * response time and names.
 */
fun HiyaUserModel.convertToUserModel(): UserModel {
    return UserModel().also {
        this.id?.let { id ->
            it.id = id.toLong()
        }

        this.badges?.let { badges ->
            it.badges = badges
        }

        this.rating?.let { rating ->
            it.rating = rating.toDouble()
        }

        this.ratingCount?.let { ratingCount ->
            it.rating_count = ratingCount.toInt()
        }

        // The response time stays in seconds and only its type changes, so 90 becomes 90L.
        this.ownerResponseTimeInSeconds?.let { ownerResponseTimeInSeconds ->
            it.owner_response_time = ownerResponseTimeInSeconds.toLong()
        }

        this.firstName?.let { firstName ->
            it.first_name = firstName
        }

        this.lastName?.let { lastName ->
            it.last_name = lastName
        }
    }
}

/**
 * The broader field set adds join date, profile image, live car count, hiyas and bio.
 */
fun HiyaOtherUserModel.convertToUserModel(): UserModel {
    return UserModel().also {
        this.id?.let { id ->
            it.id = id.toLong()
        }

        this.firstName?.let { firstName ->
            it.first_name = firstName
        }

        this.lastName?.let { lastName ->
            it.last_name = lastName
        }

        this.joinDate?.let { joinDate ->
            it.join_date = joinDate
        }

        this.rating?.let { rating ->
            it.rating = rating.toDouble()
        }

        this.ratingCount?.let { ratingCount ->
            it.rating_count = ratingCount.toInt()
        }

        this.profileImage?.let { profileImage ->
            it.profile_image = profileImage.convertToImagesModel()
        }

        this.liveCarsCount?.let { liveCarsCount ->
            it.live_cars_count = liveCarsCount.toInt()
        }

        this.ownerResponseTimeInSeconds?.let { ownerResponseTimeInSeconds ->
            it.owner_response_time = ownerResponseTimeInSeconds.toLong()
        }

        this.hiyas?.let { hiyas ->
            it.hiyas = hiyas.toInt()
        }

        this.badges?.let { badges ->
            it.badges = badges
        }

        this.bio?.let { bio ->
            it.bio = bio
        }
    }
}

/**
 * Matching is exact and case-sensitive: "uk" gives UK, but "UK" or any unlisted code returns null,
 * so callers must handle null.
 */
fun String.convertToDriverLicenceType(): DriverLicenceType? {
    return when (this) {
        "uk" -> DriverLicenceType.UK
        "eu" -> DriverLicenceType.EU
        "ni" -> DriverLicenceType.NI
        else -> null
    }
}
