/*
 * Declares the operations on the signed-in user's account, profile, licence and identity data,
 * plus lookups of other users by id. Every member except updateAccessToken hands back an RxJava
 * Single, which emits one value or an error. Update members differ in what they emit. Some emit a
 * User and others a HiyaUserModel, so a caller must handle the model its chosen member returns.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.User
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.DocumentDataModel
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.UserReviewModel
import uk.co.obrinor.models.requestModels.UpdateUserAccountDetailsRequestModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel

interface UserRepository {
    /**
     * The current user is available in two separate shapes, User here and HiyaUserModel below, and
     * neither call takes an id.
     */
    fun getUserDetails(): Single<User>
    fun getHiyaUserDetails(): Single<HiyaUserModel>
    /**
     * Unlike the two calls above, this one needs a userId and emits a separate model meant for a
     * user other than the caller.
     */
    fun getOtherHiyaUserDetails(userId: Long): Single<HiyaOtherUserModel>
    /**
     * Reviews arrive as a mutable ArrayList, while the vehicle list below arrives as a read-only
     * List.
     */
    fun getUserReviews(userId: Long): Single<ArrayList<UserReviewModel>>
    fun getUsersVehicleList(userId: Long): Single<List<HiyaVehicleModel>>
    /**
     * Keyed by email rather than by id, and it emits a plain String instead of a response model.
     */
    fun resetPasswordRequest(email: String): Single<String>
    fun resendEmailVerification(): Single<GeneralResponseModel>
    /**
     * Account and bank updates emit a User, while occupation, DVLA, licence, image and phone
     * updates emit a HiyaUserModel.
     */
    fun updateUserAccount(request: UpdateUserAccountDetailsRequestModel): Single<User>
    fun updateBankDetails(bankAccountDetails: BankAccountDetailsModel): Single<User>
    fun updateOccupation(occupation: Occupation): Single<HiyaUserModel>
    /**
     * This is the only member that returns nothing; the access token and its type are passed
     * together.
     */
    fun updateAccessToken(accessToken: String, tokenType: String)
    fun updateUserCardDetails(cardToken: String, cardholderName: String): Single<User>
    fun updateDVLACheckCode(checkCode: String): Single<HiyaUserModel>
    /**
     * Every parameter defaults to null, so a caller can name only the licence fields it has, for
     * example just firstname and lastname.
     */
    fun updateLicenceInfo(
        licenceType: DriverLicenceType? = null,
        firstname: String? = null,
        lastname: String? = null,
        address1: String? = null,
        address: HiyaLocationModel? = null,
        city: String? = null,
        postcode: String? = null,
        country: String? = null,
        occupation: Occupation? = null
    ): Single<HiyaUserModel>
    /**
     * monthsInUk is always required; hasPhotocard and isEuResident may be null.
     */
    fun updateDetailsForEuLicenceHolder(
        monthsInUk: Int,
        hasPhotocard: Boolean?,
        isEuResident: Boolean?
    ): Single<HiyaUserModel>
    /**
     * Documents are passed as Strings, and the result is a DocumentDataModel rather than either
     * user model.
     */
    fun addIdentityDocuments(identityDocuments: ArrayList<String>): Single<DocumentDataModel>
    fun updateUserProfileImage(profileImage: String): Single<HiyaUserModel>
    fun updatePhoneNumber(phoneNumber: String): Single<HiyaUserModel>
}
