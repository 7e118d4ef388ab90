/*
 * Defines how one recogniser result type is turned into the address, document data, holder and
 * alias holder models. Every method takes a nullable result and returns a nullable model, and the
 * document data and holder methods may throw ParseException.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Address
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder
import java.text.ParseException

/**
 * ResultType ties each subclass to one Recognizer.Result subtype; the factory hands extractors out
 * cast to the base Result type, so callers must pass the matching result.
 */
abstract class BaseResultExtractor<ResultType : Recognizer.Result> {
    abstract fun extractAddressInformation(result: ResultType?): Address?
    @Throws(ParseException::class)
    abstract fun extractDocumentData(result: ResultType?): DocumentData?
    @Throws(ParseException::class)
    abstract fun extractHolderInformation(result: ResultType?): Holder?
    abstract fun extractHolderAliasInformation(result: ResultType?): Holder?
}
