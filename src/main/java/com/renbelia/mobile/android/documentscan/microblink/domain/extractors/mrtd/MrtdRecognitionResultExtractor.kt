/*
 * Copies an MRZ result's raw text plus its parsed and verified flags into the core MrzData model.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mrtd

import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MrzData

internal fun MrzResult.getMrzData() =
        MrzData(
                mrzText,
                isMrzParsed,
                isMrzVerified
        )
