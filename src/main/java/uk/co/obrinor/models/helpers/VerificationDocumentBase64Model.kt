/*
 * Carries one identity document image as a string with a type label, which a companion helper
 * derives from the document type.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType

data class VerificationDocumentBase64Model(
    @SerializedName("image")
    var identityDocument: String,
    @SerializedName("type")
    var type: String
) {
    companion object {
        /**
         * The when has no else branch, so a new IdentityDocumentType constant fails to compile
         * here until it is mapped.
         */
        fun getImageTypeString(identityDocumentType: IdentityDocumentType): String {
            return when (identityDocumentType) {
                IdentityDocumentType.LICENCE_SELFIE -> "licence-selfie"
                IdentityDocumentType.LICENCE_FRONT -> "licence-front"
                IdentityDocumentType.LICENCE_BACK -> "licence-back"
                // PASSPORT_PHOTO maps to uppercase PASSPORT, unlike the lowercase hyphenated
                // labels.
                IdentityDocumentType.PASSPORT_PHOTO -> "PASSPORT"
                IdentityDocumentType.SELFIE -> "selfie"
            }
        }
    }
}
