/*
 * Contract for checking, asynchronously, whether an email address is available.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.helpers.EmailAvailability

interface EmailRepository {

    fun checkEmailAvailability(email: String): Single<EmailAvailability>
}
