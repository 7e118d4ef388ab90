/*
 * Answers which countries, and which documents for a given country, the scan config supports, each
 * as an RxJava Single. Every call wraps the same loader in a new fetcher and returns that
 * fetcher's result.
 */
package com.renbelia.mobile.documentscanconfig

import android.content.Context
import com.renbelia.mobile.documentscanconfig.json.ConfigJsonParser
import com.renbelia.mobile.documentscanconfig.json.CountriesJsonParser
import com.renbelia.mobile.documentscanconfig.json.DocumentsJsonParser
import io.reactivex.rxjava3.core.Single
class DocumentScanConfigOptionsProvider(context: Context) {
    /**
     * Built once per provider with three new JSON parsers, and shared by both queries.
     */
    private val optionsLoader =
        DocumentConfigLoader(context, DocumentsJsonParser(), CountriesJsonParser(), ConfigJsonParser())

    fun getSupportedCountries(): Single<List<CountryCode>> {
        return SupportedCountriesFetcher(optionsLoader)
            .fetch()
    }

    fun getSupportedDocuments(country: CountryCode): Single<List<String>> {
        return SupportedDocumentsFetcher(optionsLoader)
            .fetch(country)
    }
}
