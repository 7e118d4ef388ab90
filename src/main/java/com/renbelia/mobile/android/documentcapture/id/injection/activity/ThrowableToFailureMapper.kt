/*
 * Turns any Throwable into a YdsFailure for the ID document flow. Two document feature errors,
 * not-owned and country-not-listed, get ID-specific failure types and keep their own retry flag
 * and cause. Every other throwable goes to the injected general mapper.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.activity

import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCountryNotListedFailureType
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentNotOwnedFailureType
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureErrorToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure

class ThrowableToFailureMapper @javax.inject.Inject constructor(
        private val documentFeatureErrorToFailureMapper: DocumentFeatureErrorToFailureMapper
) : Mapper<Throwable, YdsFailure> {

    /**
     * Only these two exact error subtypes are handled here. Anything else falls through to the
     * delegate, including other DocumentFeatureError cases. A new ID-specific mapping needs its
     * own branch above else.
     */
    override fun map(from: Throwable): YdsFailure =
            when (from) {
                is DocumentFeatureError.DocumentNotOwnedError ->
                    YdsFailure(IdDocumentNotOwnedFailureType.DEFAULT, from.isRetryAllowed, from)
                is DocumentFeatureError.DocumentCountryNotListedError ->
                    YdsFailure(IdDocumentCountryNotListedFailureType.DEFAULT, from.isRetryAllowed, from)
                else -> documentFeatureErrorToFailureMapper.map(from)
            }
}
