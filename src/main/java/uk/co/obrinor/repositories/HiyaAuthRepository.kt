/*
 * Contract for getting a Hiya access token by signing in or by creating an account; both Singles
 * may carry a null token model.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel

interface HiyaAuthRepository {

    fun getHiyaAccessToken(emailAddress: String, password: String): Single<HiyaAccessTokenModel?>

    fun createNewAccount(emailAddress: String, confirmPassword: String, receiveMarketingEmails: Boolean): Single<HiyaAccessTokenModel?>
}
