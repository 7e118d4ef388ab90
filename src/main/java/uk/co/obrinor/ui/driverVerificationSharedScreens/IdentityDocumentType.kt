/*
 * Names the identity images collected: licence front and back, selfies and passport photo.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens

enum class IdentityDocumentType {
    LICENCE_FRONT,
    LICENCE_BACK,
    LICENCE_SELFIE,
    PASSPORT_PHOTO,
    SELFIE;
}
