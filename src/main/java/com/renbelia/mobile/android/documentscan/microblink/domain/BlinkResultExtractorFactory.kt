/*
 * Picks the extractor that matches a recogniser result class. The date helpers and type mappers
 * are built once per factory and shared by every extractor, while each getExtractor call builds a
 * fresh extractor through a provider lambda. Lookup is by exact KClass, so an unlisted class,
 * including a subclass of a listed one, yields null.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdCombinedRecognizer
import com.microblink.entities.recognizers.blinkid.idbarcode.IdBarcodeRecognizer
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer
import com.microblink.entities.recognizers.blinkid.usdl.UsdlCombinedRecognizer
import com.renbelia.mobile.android.documentscan.core.utils.DateChecker
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.generic.BlinkIdCombinedRecognizerResultExtractor
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.idbarcode.IdBarcodeRecognizerResultExtractor
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mapper.BlinkMrtdTypeToRecognizedCoreDocumentTypeMapper
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mapper.BlinkTypeToRecognizedDocumentTypeMapper
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mrtd.MrtdRecognitionResultExtractor
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mrtd.PassportRecognitionResultExtractor
import com.renbelia.mobile.android.documentscan.microblink.domain.extractors.usdl.UsDlRecognitionResultExtractor
import com.renbelia.mobile.android.documentscan.microblink.util.BlinkIdDateUtils
import kotlin.reflect.KClass

class BlinkResultExtractorFactory {

    /**
     * A single DateChecker feeds the BlinkIdDateUtils instance that all five extractors receive.
     */
    private val dateChecker = DateChecker()
    private val blinkIdDateUtils = BlinkIdDateUtils(dateChecker)

    private val blinkTypeMapper = BlinkTypeToRecognizedDocumentTypeMapper()
    /**
     * Shared by both the MRTD and the passport extractors.
     */
    private val mrtdTypeMapper = BlinkMrtdTypeToRecognizedCoreDocumentTypeMapper()

    /**
     * Values are lambdas rather than instances, so each lookup constructs a new extractor instead
     * of reusing one.
     */
    private val extractorProviders = mapOf<KClass<out Recognizer.Result>, () -> BaseResultExtractor<*>>(
        MrtdRecognizer.Result::class to { MrtdRecognitionResultExtractor(blinkIdDateUtils, mrtdTypeMapper) },
        UsdlCombinedRecognizer.Result::class to { UsDlRecognitionResultExtractor(blinkIdDateUtils) },
        BlinkIdCombinedRecognizer.Result::class to { BlinkIdCombinedRecognizerResultExtractor(blinkIdDateUtils, blinkTypeMapper) },
        IdBarcodeRecognizer.Result::class to { IdBarcodeRecognizerResultExtractor(blinkIdDateUtils) },
        PassportRecognizer.Result::class to { PassportRecognitionResultExtractor(blinkIdDateUtils, mrtdTypeMapper) }
    )

    fun getExtractor(clazz: KClass<out Recognizer.Result>): BaseResultExtractor<Recognizer.Result>? {
        // Because of type erasure the cast cannot be checked at run time, so as? only passes on
        // the null of an unknown key; a result of the wrong class fails later, when the extractor
        // is called.
        @Suppress("UNCHECKED_CAST")
        return extractorProviders[clazz]?.invoke() as? BaseResultExtractor<Recognizer.Result>
    }

}
