package uk.co.obrinor.repositories

import io.reactivex.Single

import uk.co.obrinor.models.helpers.HiyaVerificationModel

/**
 * Declares one call that creates a verification request and emits its model.
 */
interface ObrinorVerificationFeeRepository {

    fun createVerificationRequest(): Single<HiyaVerificationModel>
}
