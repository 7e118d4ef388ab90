/*
 * Each account operation is exposed as an RxJava Single whose reply is unwrapped in a map step, so
 * a subscriber gets either the payload or an error. The profile, image, licence, address, bank,
 * card, EU-answer and occupation edits all go through updateAccount: each fills only the request
 * fields it changes and answers with the user as the server returns it. Action calls check their
 * reply with orThrow, data calls with resultOrThrow, and resetPasswordRequest passes its reply on
 * unchecked. Nothing is cached or retried, and each subscription makes one request.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import uk.co.obrinor.AppController
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.localStorage.StoredLocalValuesImpl
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.VerificationDocumentBase64Model
import uk.co.obrinor.models.helpers.VerificationDocuments
import uk.co.obrinor.models.requestModels.EmailRequestModel
import uk.co.obrinor.models.requestModels.MarketingOptinRequestModel
import uk.co.obrinor.models.requestModels.UpdateUserAccountDetailsRequestModel
import uk.co.obrinor.models.requestModels.UserConsentRequestModel
import uk.co.obrinor.models.requestModels.UserIntentRequestModel
import uk.co.obrinor.models.requestModels.UserLookupRequestModel
import uk.co.obrinor.models.requestModels.VerificationDocumentRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.models.responseModels.ObrinorApiBaseResponse
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType
import uk.co.obrinor.ui.registerUser.DriverSearchIntent

/**
 * The signed-in user's account on the backend (api/v1/user and its sub-resources). Every call
 * sends the stored API token, read when the call is made. A reply whose success flag is not true
 * fails the Single with ObrinorApiException carrying the flag and the server's error.
 */
@Singleton
class ObrinorUserRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : ObrinorUserRepository {

    /** The older screens build it from the API alone; the stored values are the app's preferences. */
    constructor(obrinorApiService: API) : this(
        obrinorApiService,
        StoredLocalValuesImpl(AppController.getInstance().getSharedPreferences("obrinor_prefs", 0))
    )

    /**
     * Only a flag of exactly true passes, so a null flag fails too. A successful reply with a null
     * result also fails, so callers never receive a null T. Thrown inside map, the exception
     * reaches the subscriber through onError.
     */
    private fun <T> ObrinorApiBaseResponse<T>.resultOrThrow(): T {
        if (isSuccessful != true) throw ObrinorApiException(isSuccessful, error)
        return result ?: throw ObrinorApiException(isSuccessful, error)
    }

    /**
     * Makes the same flag check as resultOrThrow but keeps the whole reply, for calls whose reply
     * has no result to unwrap.
     */
    private fun ObrinorApiActionResponse.orThrow(): ObrinorApiActionResponse {
        if (isSuccessful != true) throw ObrinorApiException(isSuccessful, error)
        return this
    }

    /**
     * Shared by every account-field edit: one request to the account update endpoint, answered by
     * the updated user or failed through resultOrThrow.
     */
    private fun updateAccount(request: UpdateUserAccountDetailsRequestModel): Single<HiyaUserModel> =
        obrinorApiService.updateHiyaUserAccountSingle(storedLocalValues.obrinorApiToken, request)
            .map { it.resultOrThrow() }

    /**
     * A null user in a successful reply still fails, through resultOrThrow.
     */
    override fun getHiyaUserDetails(): Single<HiyaUserModel> =
        obrinorApiService.getHiyaUserDetailsSingle(storedLocalValues.obrinorApiToken)
            .map { it.resultOrThrow() }

    // Needs no token: the user is logged out. The reply is the server's plain text.
    override fun resetPasswordRequest(email: String): Single<String> =
        obrinorApiService.resetPasswordSingle(EmailRequestModel(email))

    // The API has no middle name or gender field, so those two are not sent.
    override fun updateUserProfile(
        firstName: String,
        lastName: String,
        middleName: String?,
        email: String,
        phoneNumber: String?,
        genderId: Int?,
        occupationId: Int?,
        dateOfBirth: String?,
        primaryAddress: HiyaLocationModel?
    ): Single<HiyaUserModel> = updateAccount(
        UpdateUserAccountDetailsRequestModel(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber,
            dateOfBirth = dateOfBirth,
            occupation = occupationId,
            primaryAddress = primaryAddress
        )
    )

    /**
     * Sends the string exactly as given; no encoding or size check happens here.
     */
    override fun updateUserProfileImage(profileImageBase64: String): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(profileImage = profileImageBase64))

    /**
     * The three licence fields go in one request. The dates pass through as strings, with no
     * parsing or ordering check.
     */
    override fun updateLicenceDetails(
        licenceNumber: String,
        issueDate: String,
        expiryDate: String
    ): Single<HiyaUserModel> = updateAccount(
        UpdateUserAccountDetailsRequestModel(
            licenceNumber = licenceNumber,
            licenceIssueDate = issueDate,
            licenceExpiryDate = expiryDate
        )
    )

    override fun updateLicenceIssuingLocation(licenceIssueCountry: String): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(licenceIssueCountry = licenceIssueCountry))

    /**
     * Only the check code is set on this request.
     */
    override fun submitDvlaCheckCode(dvlaCheckCode: String): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(dvlaCheckCode = dvlaCheckCode))

    // The server lists the countries as ISO code -> name.
    override fun getLicenceCountries(): Single<List<CountryCodeInfo>> =
        obrinorApiService.getLicenceCountries(storedLocalValues.obrinorApiToken)
            .map { response ->
                response.resultOrThrow().map { (isoCode, name) ->
                    CountryCodeInfo(countryName = name, countryCode = isoCode)
                }
            }

    /**
     * userId selects whose reviews to list, so the list is not limited to the signed-in user's
     * own.
     */
    override fun getHiyaUserReviews(userId: Long): Single<List<HiyaUserReviewModel>> =
        obrinorApiService.getHiyaUserRatingsSingle(storedLocalValues.obrinorApiToken, userId)
            .map { it.resultOrThrow() }

    /**
     * orThrow already rejects any flag other than true, so the mapped Boolean can only ever be
     * true. A refusal arrives as onError, never as false.
     */
    override fun updateUserConsentForDriverCheck(): Single<Boolean> =
        obrinorApiService.provideUserConsent(
            storedLocalValues.obrinorApiToken,
            UserConsentRequestModel(CONSENT_DRIVER_CHECK)
        ).map { it.orThrow().isSuccessful == true }

    /**
     * The primary and secondary addresses are separate request fields, so this call and
     * updateSecondaryAddress each set one address and leave the other out.
     */
    override fun updatePrimaryAddress(hiyaLocationModel: HiyaLocationModel): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(primaryAddress = hiyaLocationModel))

    override fun updateSecondaryAddress(hiyaLocationModel: HiyaLocationModel): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(secondaryAddress = hiyaLocationModel))

    /**
     * A null email is sent as an empty string, so the lookup body always has a value.
     */
    override fun checkForAnotherUser(userEmail: String?): Single<HiyaOtherUserModel> =
        obrinorApiService.checkForAnotherUser(
            storedLocalValues.obrinorApiToken,
            UserLookupRequestModel(userEmail ?: "")
        ).map { it.resultOrThrow() }

    /**
     * Only the bank details are set, and the reply is the updated user.
     */
    override fun updateBankDetails(bankAccountDetailsModel: BankAccountDetailsModel): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(bankDetails = bankAccountDetailsModel))

    /**
     * The intent is sent as the enum constant's name, lowercased with Kotlin's locale-invariant
     * lowercase(). For example, a constant named ABC_DEF goes as "abc_def".
     */
    override fun updateDriverSearchIntent(driverSearchIntent: DriverSearchIntent): Single<ObrinorApiActionResponse> =
        obrinorApiService.uploadIntent(
            storedLocalValues.obrinorApiToken,
            UserIntentRequestModel(INTENT_SEARCH, driverSearchIntent.name.lowercase())
        ).map { it.orThrow() }

    /**
     * The request takes a list, so the single document is wrapped in a one-item list. The model's
     * own getImageTypeString turns the IdentityDocumentType into the string the API uses.
     */
    override fun addIdentityDocument(
        documentNumber: String,
        type: IdentityDocumentType
    ): Single<VerificationDocuments> =
        obrinorApiService.addIdentityDocuments(
            storedLocalValues.obrinorApiToken,
            VerificationDocumentRequestModel(
                listOf(
                    VerificationDocumentBase64Model(
                        documentNumber,
                        VerificationDocumentBase64Model.getImageTypeString(type)
                    )
                )
            )
        ).map { it.resultOrThrow() }

    // One consent covers every channel.
    override fun updateMarketingConsent(consent: Boolean): Single<ObrinorApiActionResponse> =
        obrinorApiService.updateMarketingConsent(
            storedLocalValues.obrinorApiToken,
            MarketingOptinRequestModel(MarketingOptinRequestModel.MarketingOptinTypes(consent, consent, consent))
        ).map { it.orThrow() }

    // number is the payment provider's card token and expires the cardholder's name, the order
    // in which the card screens hand them on.
    override fun updateUserCardDetails(cardToken: String?, cardholderName: String?): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(stripeToken = cardToken, cardholderName = cardholderName))

    // The account takes these answers in its three EU fields: the count goes as eu_licence_for,
    // and the two answers as the "no convictions" / "no claims" flags, which is what every caller
    // passes (true for the driver's "No": no claims first, no convictions second).
    override fun updateEuQuestions(
        hasAccessToVehicleAbroad: Boolean?,
        hasConvictions: Boolean?,
        numberOfVehiclesAvailableForHire: Int?
    ): Single<HiyaUserModel> = updateAccount(
        UpdateUserAccountDetailsRequestModel(
            monthsInUk = numberOfVehiclesAvailableForHire,
            hasNoEuConvictions = hasConvictions,
            hasNoEuClaims = hasAccessToVehicleAbroad
        )
    )

    /**
     * This overload and the Occupation one send the same field; the other passes only the
     * occupation's id.
     */
    override fun updateOccupation(occupation: Int): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(occupation = occupation))

    override fun updateOccupation(occupation: Occupation): Single<HiyaUserModel> =
        updateAccount(UpdateUserAccountDetailsRequestModel(occupation = occupation.id))

    /**
     * Asks the server to send the verification email again. The reply is returned once its flag is
     * true.
     */
    override fun resendEmailVerification(): Single<ObrinorApiActionResponse> =
        obrinorApiService.resendHiyaEmailVerificationSingle(storedLocalValues.obrinorApiToken)
            .map { it.orThrow() }

    /**
     * Looks up any user by id, and fails if the reply carries no user.
     */
    override fun getOtherHiyaUserDetails(userId: Long): Single<HiyaOtherUserModel> =
        obrinorApiService.getOtherHiyaUserDetailsSingle(storedLocalValues.obrinorApiToken, userId)
            .map { it.resultOrThrow() }

    /**
     * Fixed values the server reads: the consent kind in updateUserConsentForDriverCheck and the
     * intent kind in updateDriverSearchIntent.
     */
    companion object {
        const val CONSENT_DRIVER_CHECK = "driver_check"
        const val INTENT_SEARCH = "search"
    }
}
