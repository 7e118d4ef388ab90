package uk.co.obrinor.repositories

import io.reactivex.Single as A_2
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

/**
 * updateLicenceInfo and updateDetailsForEuLicenceHolder reply with HiyaUserModel, while
 * updateUserAccount, updateBankDetails and updateUserCardDetails reply with User, so callers hold
 * whichever model their call returns.
 */
interface UserRepository {
    fun getUserDetails(): A_2<User>
    fun getHiyaUserDetails(): A_2<HiyaUserModel>
    fun getOtherHiyaUserDetails(userId: Long): A_2<HiyaOtherUserModel>
    fun getUserReviews(userId: Long): A_2<ArrayList<UserReviewModel>>
    fun getUsersVehicleList(userId: Long): A_2<List<HiyaVehicleModel>>
    fun resetPasswordRequest(email: String): A_2<String>
    fun resendEmailVerification(): A_2<GeneralResponseModel>
    fun updateUserAccount(request: UpdateUserAccountDetailsRequestModel): A_2<User>
    fun updateBankDetails(bankAccountDetails: BankAccountDetailsModel): A_2<User>
    fun updateOccupation(occupation: Occupation): A_2<HiyaUserModel>
    /**
     * This is the only member that returns nothing; the access and refresh tokens are passed
     * together.
     */
    fun updateAccessToken(accessToken: String, newRefreshToken: String)
    fun updateUserCardDetails(cardToken: String, paymentProcessor: String): A_2<User>
    fun updateDVLACheckCode(checkCode: String): A_2<HiyaUserModel>
    /**
     * Every parameter defaults to null, so a caller can name only the licence fields it has, for
     * example just licenceNumber and checkCode.
     */
    fun updateLicenceInfo(
        licenceType: DriverLicenceType? = null,
        licenceNumber: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        dateOfBirth: HiyaLocationModel? = null,
        checkCode: String? = null,
        acquisitionDate: String? = null,
        expirationDate: String? = null,
        occupation: Occupation? = null
    ): A_2<HiyaUserModel>
    /**
     * licenceNationality is always required; hasPhotocard and isEuResident may be null.
     */
    fun updateDetailsForEuLicenceHolder(
        licenceNationality: Int,
        hasPhotocard: Boolean?,
        isEuResident: Boolean?
    ): A_2<HiyaUserModel>
    fun addIdentityDocuments(filePaths: ArrayList<String>): A_2<DocumentDataModel>
    fun updateUserProfileImage(imageType: String): A_2<HiyaUserModel>
    fun updatePhoneNumber(phoneNumber: String): A_2<HiyaUserModel>
}
