/*
 * Works out which items a driver's verify-account menu shows, from a user model. The companion
 * factory asks the user which steps are still needed. It picks at most one selfie item and one
 * licence-upload item, and copies the other needs into item flags. It then groups those flags into
 * an identity section and an account section. Only when both sections are hidden does it choose a
 * message by verified status. The result is an immutable snapshot, so a changed user needs a new
 * call.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import androidx.annotation.StringRes
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserModel

/**
 * A null menu type hides that item. nothingToUpdateMessageResId is non-null only when both section
 * flags are false.
 */
data class VerifyAccountMenuScreenState(
    val selfieVerificationMenuType: SelfieVerificationMenuType?,
    val addLicenceMenuType: AddLicenceMenuType?,
    val showDriverDeclarationMenuItem: Boolean,
    val showPersonalDetailsMenuItem: Boolean,
    val showAddressDetailsMenuItem: Boolean,
    val showLicenceDetailsMenuItem: Boolean,
    val showDriverCheckMenuItem: Boolean,
    val showVerifyIdentitySection: Boolean,
    val showVerifyAccountSection: Boolean,
    @StringRes val nothingToUpdateMessageResId: Int?
) {

    enum class SelfieVerificationMenuType {
        LIVE_SELFIE,
        LICENCE_SELFIE,
        PASSPORT_PHOTO
    }

    enum class AddLicenceMenuType {
        MANUAL_UPLOAD_LICENCE,
        SCAN_LICENCE
    }


    companion object {
        fun getVerifyAccountMenuScreenState(user: HiyaUserModel): VerifyAccountMenuScreenState {
            val licenceDetailsRequired =
                user.profileCompletenessRequirements?.licenceDetailsRequired ?: false

            val haveAddUpdateSelfies = user.doesTheUserNeedToUploadASelfie()
            val selfieVerificationMenuType =
                if (haveAddUpdateSelfies) {
                    val profileComplete = user.profileComplete
                    when {
                        // The checks run in order and the first missing piece wins. For example,
                        // selfie = true and licenceSelfie = null gives LICENCE_SELFIE, because
                        // null != true. If the helper says a selfie is needed but all three are
                        // true, the result is null and the item stays hidden.
                        profileComplete?.selfie != true -> SelfieVerificationMenuType.LIVE_SELFIE
                        profileComplete?.licenceSelfie != true -> SelfieVerificationMenuType.LICENCE_SELFIE
                        profileComplete?.passportImage != true -> SelfieVerificationMenuType.PASSPORT_PHOTO
                        else -> null
                    }
                } else {
                    null
                }

            val addUpdateLicenceImages = user.doesTheUserNeedToUploadALicenceImage()
            val addLicenceMenuType =
                if (addUpdateLicenceImages)
                    // Reached only when a licence image is needed. Scanning is offered when
                    // licence details are also required, otherwise manual upload.
                    if (licenceDetailsRequired) AddLicenceMenuType.SCAN_LICENCE else AddLicenceMenuType.MANUAL_UPLOAD_LICENCE
                else
                    null

            val addDriverDeclaration = user.doesTheUserNeedToMakeADeclaration()
            val verifyPersonalDetails = user.doesTheUserNeedToUpdatePersonalDetailsOnTheApp()
            val checkAddressDetails = user.doesTheUserNeedToCheckTheirAddressDetails()
            val addLicenceDetails = user.doesTheUserNeedToAddLicenceDetails()
            val addDriverCheck = user.doesTheUserNeedToAddDriverCheckConsent()

            // The identity section groups the selfie, licence image, declaration and driver check
            // items. The account section groups personal details, address and licence details.
            val showVerifyIdentitySection =
                selfieVerificationMenuType != null || addLicenceMenuType != null || addDriverDeclaration || addDriverCheck
            val showVerifyAccountSection =
                verifyPersonalDetails || checkAddressDetails || addLicenceDetails
            // The message is shown only when neither section has anything to show. For example,
            // all helpers false with a verified user gives R.string.user_verified.
            val nothingToUpdate = !(showVerifyIdentitySection || showVerifyAccountSection)

            val nothingToUpdateText =
                if (nothingToUpdate) {
                    val verified = user.isUserVerified()
                    val resId = if (verified) R.string.user_verified else R.string.user_hiya_account_verified_to_not_verified
                    resId
                } else {
                    null
                }

            return VerifyAccountMenuScreenState(
                selfieVerificationMenuType = selfieVerificationMenuType,
                addLicenceMenuType = addLicenceMenuType,
                showDriverDeclarationMenuItem = addDriverDeclaration,
                showPersonalDetailsMenuItem = verifyPersonalDetails,
                showAddressDetailsMenuItem = checkAddressDetails,
                showLicenceDetailsMenuItem = addLicenceDetails,
                showDriverCheckMenuItem = addDriverCheck,
                showVerifyIdentitySection = showVerifyIdentitySection,
                showVerifyAccountSection = showVerifyAccountSection,
                nothingToUpdateMessageResId = nothingToUpdateText
            )
        }
    }
}
