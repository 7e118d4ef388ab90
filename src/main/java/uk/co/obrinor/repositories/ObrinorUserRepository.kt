package uk.co.obrinor.repositories

import io.reactivex.Single as AsyncResult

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

    fun getHiyaUserDetails(): AsyncResult<HiyaUserModel>

    fun resetPasswordRequest(
        email: String
    ): AsyncResult<String>

    /**
     * middleName has a default but email does not. Callers that skip middleName must therefore
     * pass email as a named argument.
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
    ): AsyncResult<HiyaUserModel>

    fun updateUserProfileImage(
        profileImageBase64: String
    ): AsyncResult<HiyaUserModel>

    fun updateLicenceDetails(
        licenceNumber: String,
        issueDate: String,
        expiryDate: String
    ): AsyncResult<HiyaUserModel>

    fun updateLicenceIssuingLocation(
        licenceIssueCountry: String
    ): AsyncResult<HiyaUserModel>

    fun submitDvlaCheckCode(
        dvlaCheckCode: String
    ): AsyncResult<HiyaUserModel>

    fun getLicenceCountries(): AsyncResult<List<CountryCodeInfo>>

    fun getHiyaUserReviews(userId: Long): AsyncResult<List<HiyaUserReviewModel>>

    /**
     * Takes no arguments and emits a Boolean instead of the updated user.
     */
    fun updateUserConsentForDriverCheck(): AsyncResult<Boolean>

    fun updatePrimaryAddress(
        hiyaLocationModel: HiyaLocationModel
    ): AsyncResult<HiyaUserModel>

    fun updateSecondaryAddress(
        hiyaLocationModel: HiyaLocationModel
    ): AsyncResult<HiyaUserModel>

    /**
     * userEmail is nullable, so a lookup may be made without an email.
     */
    fun checkForAnotherUser(
        userEmail: String?
    ): AsyncResult<HiyaOtherUserModel>

    fun updateBankDetails(
        bankAccountDetailsModel: BankAccountDetailsModel
    ): AsyncResult<HiyaUserModel>

    fun updateDriverSearchIntent(
        driverSearchIntent: DriverSearchIntent
    ): AsyncResult<ObrinorApiActionResponse>

    fun addIdentityDocument(
        documentNumber: String,
        type: IdentityDocumentType
    ): AsyncResult<VerificationDocuments>

    fun updateMarketingConsent(consent: Boolean): AsyncResult<ObrinorApiActionResponse>

    fun updateUserCardDetails(
        number: String?,
        expires: String?,
    ): AsyncResult<HiyaUserModel>

    /**
     * The first two answers are nullable but have no default. Callers must pass them explicitly,
     * even when passing null.
     */
    fun updateEuQuestions(
        hasAccessToVehicleAbroad : Boolean?,
        hasConvictions: Boolean?,
        numberOfVehiclesAvailableForHire : Int? = null
    ): AsyncResult<HiyaUserModel>

    /**
     * This overload takes the occupation as an Int id. The overload below takes an Occupation
     * value.
     */
    fun updateOccupation(occupation: Int): AsyncResult<HiyaUserModel>

    fun updateOccupation(occupation: Occupation): AsyncResult<HiyaUserModel>

    fun resendEmailVerification(): AsyncResult<ObrinorApiActionResponse>

    fun getOtherHiyaUserDetails(userId: Long): AsyncResult<HiyaOtherUserModel>
}
