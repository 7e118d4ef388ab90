/*
 * Declares the account operations for the signed-in user: reading and editing the profile,
 * licence, addresses, payment details, consents, identity documents and occupation. It also covers
 * password reset, email verification, and reading reviews or another user's details. Many update
 * calls emit the refreshed HiyaUserModel. Consent, search intent and email verification calls emit
 * a Boolean or an action response instead.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single

import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.VerificationDocuments
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType
import uk.co.obrinor.ui.registerUser.DriverSearchIntent

interface ObrinorUserRepository {

    fun getHiyaUserDetails(): Single<HiyaUserModel>

    fun resetPasswordRequest(
        email: String
    ): Single<String>

    /**
     * First name, last name and email must be given. The other fields default to null, so callers
     * can name only what they set.
     */
    fun updateUserProfile(
        firstName: String,
        lastName: String,
        middleName: String? = null,
        email: String,
        phoneNumber: String? = null,
        genderId: Int? = null,
        occupationId: Int? = null,
        dateOfBirth: String? = null,
        primaryAddress: HiyaLocationModel? = null
    ): Single<HiyaUserModel>

    fun updateUserProfileImage(
        profileImageBase64: String
    ): Single<HiyaUserModel>

    /**
     * All three licence values are plain strings; this interface fixes no date format.
     */
    fun updateLicenceDetails(
        licenceNumber: String,
        issueDate: String,
        expiryDate: String
    ): Single<HiyaUserModel>

    fun updateLicenceIssuingLocation(
        licenceIssueCountry: String
    ): Single<HiyaUserModel>

    fun submitDvlaCheckCode(
        dvlaCheckCode: String
    ): Single<HiyaUserModel>

    fun getLicenceCountries(): Single<List<CountryCodeInfo>>

    fun getHiyaUserReviews(userId: Long): Single<List<HiyaUserReviewModel>>

    fun updateUserConsentForDriverCheck(): Single<Boolean>

    fun updatePrimaryAddress(
        hiyaLocationModel: HiyaLocationModel
    ): Single<HiyaUserModel>

    fun updateSecondaryAddress(
        hiyaLocationModel: HiyaLocationModel
    ): Single<HiyaUserModel>

    /**
     * The email may be null, and the call emits a HiyaOtherUserModel.
     */
    fun checkForAnotherUser(
        userEmail: String?
    ): Single<HiyaOtherUserModel>

    fun updateBankDetails(
        bankAccountDetailsModel: BankAccountDetailsModel
    ): Single<HiyaUserModel>

    fun updateDriverSearchIntent(
        driverSearchIntent: DriverSearchIntent
    ): Single<ObrinorApiActionResponse>

    fun addIdentityDocument(
        documentNumber: String,
        type: IdentityDocumentType
    ): Single<VerificationDocuments>

    fun updateMarketingConsent(consent: Boolean): Single<ObrinorApiActionResponse>

    /**
     * Both card values are nullable but have no defaults, so each must be passed explicitly.
     */
    fun updateUserCardDetails(
        cardToken: String?,
        cardholderName: String?,
    ): Single<HiyaUserModel>

    /**
     * The two Boolean answers are nullable but must be passed. Only the vehicle count defaults to
     * null.
     */
    fun updateEuQuestions(
        hasAccessToVehicleAbroad : Boolean?,
        hasConvictions: Boolean?,
        numberOfVehiclesAvailableForHire : Int? = null
    ): Single<HiyaUserModel>

    /**
     * Overloaded: occupation can be given by its numeric id or as an Occupation model.
     */
    fun updateOccupation(occupation: Int): Single<HiyaUserModel>

    fun updateOccupation(occupation: Occupation): Single<HiyaUserModel>

    fun resendEmailVerification(): Single<ObrinorApiActionResponse>

    fun getOtherHiyaUserDetails(userId: Long): Single<HiyaOtherUserModel>
}
