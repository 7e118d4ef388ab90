/*
 * Wraps the account, profile, document, review and vehicle calls of the app's API service as
 * RxJava Singles, each sending the auth header string held in token. Most methods build an
 * UpdateUserAccountDetailsRequestModel with one field set, pass it with token to the service, and
 * map the response. A response whose isSuccessful is not true becomes an ObrinorApiException;
 * otherwise its result is cast to the declared type. getUserDetails checks isSuccess and throws
 * ActionUnsuccessfulException instead, while resetPasswordRequest and resendEmailVerification
 * return the service's Single unchecked. token is set once at construction, and updateAccessToken
 * must run before any call that needs new credentials.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.AppController
import uk.co.obrinor.models.User
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.DocumentDataModel
import uk.co.obrinor.models.helpers.DocumentModelBase64
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.UserReviewModel
import uk.co.obrinor.models.requestModels.AddDocumentsRequestModel
import uk.co.obrinor.models.requestModels.EmailRequestModel
import uk.co.obrinor.models.requestModels.UpdateUserAccountDetailsRequestModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel

class UserRepositoryImpl : UserRepository {
    /**
     * Built once, when the repository is created, from the token type and access token held by
     * AppController, joined by one space: type "T" and token "X" give "T X". Later changes in
     * AppController do not reach it; only updateAccessToken replaces it.
     */
    var token: String = AppController.getInstance().tokenType + " " + AppController.getInstance().accessToken

    /**
     * Get user details
     * Requires auth
     */
    override fun getUserDetails(): Single<User> {
        // This endpoint reports failure through isSuccess and throws ActionUnsuccessfulException,
        // not ObrinorApiException like the other methods.
        return AppController.getApiService().getUserDetailsSingle(token).map { model ->
            if (!model.isSuccess) {
                throw ActionUnsuccessfulException()
            }

            // A successful response with a null result fails the same way as an unsuccessful one,
            // so subscribers never receive a null User.
            model.result ?: throw ActionUnsuccessfulException()
        }
    }

    /**
     * Update DVLA check code
     * Requires auth
     */
    override fun updateDVLACheckCode(dvlaCheckCode: String): Single<HiyaUserModel> {
        val model = UpdateUserAccountDetailsRequestModel(dvlaCheckCode = dvlaCheckCode)

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                // Comparing with true treats a null isSuccessful as failure too. The exception
                // thrown inside map reaches subscribers as the Single's error.
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            // A null result fails this cast to a non-null type and also ends the Single in error.
            response.result as HiyaUserModel
        }
    }

    /**
     * Get Hiya user reviews
     * Requires auth
     */
    override fun getUserReviews(userId: Long): Single<ArrayList<UserReviewModel>> {
        return AppController.getApiService().getUserRatingsSingle(token, userId).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            // The element type is not checked at runtime, so a mistyped list only fails later when
            // elements are read.
            response.result as ArrayList<UserReviewModel>
        }
    }

    /**
     * Update user account
     * Requires auth
     */
    override fun updateUserCardDetails(cardToken: String, cardholderName: String): Single<User> {
        // The account takes the card as the payment provider's token and the cardholder's name.
        val model = UpdateUserAccountDetailsRequestModel(stripeToken = cardToken, cardholderName = cardholderName)

        // The same account endpoint serves card, bank and whole-model updates; each request sets
        // only its own fields.
        return AppController.getApiService().updateAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as User
        }
    }

    /**
     * Update user account
     * Requires auth
     */
    override fun updateBankDetails(bankDetails: BankAccountDetailsModel): Single<User> {
        val model = UpdateUserAccountDetailsRequestModel(bankDetails = bankDetails)

        return AppController.getApiService().updateAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as User
        }
    }

    /**
     * Update Hiya user details
     * Requires auth
     */
    override fun updatePhoneNumber(phoneNumber: String): Single<HiyaUserModel> {
        val model = UpdateUserAccountDetailsRequestModel(phoneNumber = phoneNumber)

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * Update Hiya user occupation
     * Requires auth
     */
    override fun updateOccupation(occupation: Occupation): Single<HiyaUserModel> {
        // Only the occupation's id is sent, not the object.
        val model = UpdateUserAccountDetailsRequestModel(occupation = occupation.id)

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * Update Hiya user EU Licence details
     * Requires auth
     */
    override fun updateDetailsForEuLicenceHolder(monthsInUk: Int, embassy: Boolean?, photocard: Boolean?): Single<HiyaUserModel> {
        // The account has a field for the months only; the embassy letter and photocard answers
        // have none in its request.
        val model = UpdateUserAccountDetailsRequestModel(monthsInUk = monthsInUk)

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * Add user identity documents [front, back]
     * Requires auth
     */
    override fun addIdentityDocuments(identityDocuments: ArrayList<String>): Single<DocumentDataModel> {
        // Turns the image strings into typed document entries, keeping list position as the side
        // of the licence.
        val modelList = ArrayList<DocumentModelBase64>()

        for (i in 0 until identityDocuments.size) {
            // Empty strings are skipped, so a missing side sends nothing for that slot; an empty
            // or all-empty list still sends a request with no documents.
            if (identityDocuments[i] == "")
                continue

            val docModel = DocumentModelBase64()
            // Index 1 is tagged as the back and every other index as the front. For ["A", "B"]
            // this sends A as front and B as back; for ["", "B"] only B is sent, as back.
            docModel.type = if (i != 0 && i == 1) "licence-back" else "licence-front"
            docModel.image = identityDocuments[i]
            modelList.add(docModel)
        }

        val model = AddDocumentsRequestModel()
        // The request carries the filtered list, not the input list.
        model.setDocuments(modelList)

        return AppController.getApiService().addIdentityDocumentsSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as DocumentDataModel
        }
    }

    /**
     * Update Hiya user licence info
     * Requires auth
     */
    override fun updateLicenceInfo(
        licenceType: DriverLicenceType?,
        firstname: String?,
        lastname: String?,
        address1: String?,
        address: HiyaLocationModel?,
        city: String?,
        postcode: String?,
        country: String?,
        occupation: Occupation?
    ): Single<HiyaUserModel> {
        // A null licence type becomes null here and is sent as null.
        val type = convert(licenceType)

        // The address goes as the primary address; the loose address lines have no field of their
        // own in the account's request. With no occupation, occupation is sent as null.
        val model = UpdateUserAccountDetailsRequestModel(
            primaryAddress = address,
            firstName = firstname,
            lastName = lastname,
            licenceType = type,
            occupation = if (occupation != null) occupation.id else null
        )

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * Update Hiya user model
     * Requires auth
     */
    override fun updateUserProfileImage(profileImage: String) : Single<HiyaUserModel> {
        val model = UpdateUserAccountDetailsRequestModel(profileImage = profileImage)

        return AppController.getApiService().updateHiyaUserAccountSingle(token, model).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * Reset password
     */
    override fun resetPasswordRequest(email: String): Single<String> {
        // Sent without token, so this call does not depend on the user being signed in.
        val model = EmailRequestModel(email)

        // Errors and the returned string pass through unchanged; no isSuccessful check applies
        // here.
        return AppController.getApiService().resetPasswordSingle(model)
    }

    override fun getHiyaUserDetails(): Single<HiyaUserModel> {
        // Same check-and-cast pattern as the update methods, but fetching the profile rather than
        // changing it.
        return AppController.getApiService().getHiyaUserDetailsSingle(token).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaUserModel
        }
    }

    /**
     * The caller's model is sent as given, so every field it sets is updated at once.
     */
    override fun updateUserAccount(requestModel: UpdateUserAccountDetailsRequestModel): Single<User> {
        return AppController.getApiService().updateAccountSingle(token, requestModel).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as User
        }
    }

    /**
     * userId picks whose public details are fetched; the request is still authenticated with the
     * current user's token.
     */
    override fun getOtherHiyaUserDetails(userId: Long): Single<HiyaOtherUserModel> {
        return AppController.getApiService().getOtherHiyaUserDetailsSingle(token, userId).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            response.result as HiyaOtherUserModel
        }
    }

    override fun resendEmailVerification() : Single<GeneralResponseModel> {
        // Returns the raw response model; callers must inspect it themselves for failure.
        return AppController.getApiService().resendEmailVerificationSingle(token)
    }

    /**
     * The header is formed as type, space, token, the same layout as at construction.
     */
    override fun updateAccessToken(accessToken: String, tokenType: String) {
        // Each method reads token when it is called, so Singles created before this call keep the
        // old header even if subscribed to later.
        this.token = "$tokenType $accessToken"
    }

    override fun getUsersVehicleList(userId: Long): Single<List<HiyaVehicleModel>> {
        return AppController.getApiService().getOwnersVehicles(token, userId).map { response ->
            if (response.isSuccessful != true) {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }

            // The result is cast to the list type without checking its elements, as in
            // getUserReviews.
            response.result as List<HiyaVehicleModel>
        }
    }

    /**
     * Maps the licence type to the lowercase code the account request expects: UK gives "uk", NI
     * "ni", EU "eu".
     */
    private fun convert(type: DriverLicenceType?) : String?
    {
        // Null and any type without its own branch fall to else and give null.
        return when (type) {
            DriverLicenceType.UK -> "uk"
            DriverLicenceType.NI -> "ni"
            DriverLicenceType.EU -> "eu"
            else -> null
        }
    }
}
