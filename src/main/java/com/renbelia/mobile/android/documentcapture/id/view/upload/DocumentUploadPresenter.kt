/*
 * Converts a scanned ID document's view data into the entity its upload sends. Page entities
 * (picture path, hologram frames and the picture's measured width and height) are built on the
 * caller's context. Document-type mapping, field extraction and the merging of all pages' fields
 * then run on the injected computation context. The result carries the resource info, the pages,
 * the chip data and the merged fields.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.documentcapture.domain.model.CaptureMethodTypeEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentPageEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentResourceInfoEntity
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageDimensionsEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageInfoEntity
import com.renbelia.mobile.android.documentcapture.id.adapter.mergeAddress
import com.renbelia.mobile.android.documentcapture.id.adapter.mergeDocumentFields
import com.renbelia.mobile.android.documentcapture.id.adapter.mergeHolder
import com.renbelia.mobile.android.documentcapture.id.domain.IdDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.AddressEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.DocumentFieldsEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.HolderEntity
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Address
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder
import com.renbelia.mobile.android.yotidocs.common.ImageDimensionsReader
import com.renbelia.mobile.android.yotidocs.common.SuspendMapper
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForComputation
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A scanned ID document to what its upload sends: each page's picture (with its size) and hologram
 * frames, the chip's files, and the fields read from the pages merged into one (nationality as a
 * three-letter code, the address's country as a two-letter one).
 */
class DocumentUploadPresenter @Inject constructor(
    private val documentTypeMapper: DocumentTypeViewDataToEntityMapper,
    private val countryCodeHelper: CountryCodeHelper,
    private val imageDimensionsReader: ImageDimensionsReader,
    private val iso2CountryCodeProvider: Iso2CountryCodeProvider,
    @ForComputation private val coroutineContext: CoroutineContext
) : SuspendMapper<IDocumentViewData, IDocumentEntity> {

    /**
     * The cast throws ClassCastException for any IDocumentViewData that is not a
     * DocumentScanResultViewData.
     */
    override suspend fun map(from: IDocumentViewData): IDocumentEntity {
        val scan = from as DocumentScanResultViewData
        // Every page must have metadata and a main image; a single missing one throws
        // IllegalArgumentException and aborts the whole mapping.
        val pages = scan.scanResults.map { page ->
            val metaData = requireNotNull(page.metaData) { "A page left no pictures" }
            val image = requireNotNull(metaData.mainImage) { "A page left no picture" }
            // Reads the picture's dimensions through the injected reader, before the switch to the
            // computation context.
            val size = imageDimensionsReader.read(image)
            // Every page is recorded as a camera capture.
            DocumentPageEntity(image, metaData.holograms, PageInfoEntity(CaptureMethodTypeEntity.CAMERA, dimensions = PageDimensionsEntity(size.width, size.height)))
        }
        return withContext(coroutineContext) {
            val documentType = documentTypeMapper.map(scan.documentType)
            // Each page's fields get the same mapped document type. The fold starts from null, so
            // the first page is passed to mergeDocumentFields with a null receiver. Holder and
            // address are merged on their own, and a page without one keeps the earlier value. No
            // pages at all leave the fields null.
            val fields = scan.scanResults.map { it.toFields(scan.countryIso3Code).copy(documentType = documentType) }
                .fold(null as DocumentFieldsEntity?) { merged, page ->
                    merged.mergeDocumentFields(page).copy(
                        holder = page.holder?.let { merged?.holder.mergeHolder(it) } ?: merged?.holder,
                        address = page.address?.let { merged?.address.mergeAddress(it) } ?: merged?.address
                    )
                }
            // Fields are sent when OCR was required, and otherwise only if a document number was
            // read; for example, ocrRequired false with no number drops every field.
            IdDocumentEntity(
                DocumentResourceInfoEntity(scan.resourceId, documentType, scan.countryIso3Code),
                pages,
                scan.chipData,
                fields?.takeIf { scan.ocrRequired || it.documentNumber != null }
            )
        }
    }

    /**
     * The issuing country falls back to the document's own code when it cannot be converted to
     * ISO3. The holder's expiry comes from the document data, not from the holder.
     */
    private fun DocumentCaptureResult.toFields(countryIso3Code: String): DocumentFieldsEntity = DocumentFieldsEntity(
        holder = holder?.toEntity(documentData?.expiryDate),
        address = address?.toEntity(countryIso3Code),
        issueDate = documentData?.issueDate?.toIsoDate(),
        expiryDate = documentData?.expiryDate?.toIsoDate(),
        documentNumber = documentData?.documentNumber,
        issuingCountry = countryCodeHelper.getIso3CountryCode(documentData?.issuingCountry) ?: countryIso3Code,
        issuingAuthority = documentData?.issuingAuthority
    )

    /**
     * Without a full name, the first, middle and last names joined by spaces take its place. If
     * all three are null the joined text is empty and becomes null.
     */
    private fun Holder.toEntity(expiry: DateResult?) = HolderEntity(
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        fullName = fullName ?: listOfNotNull(firstName, middleName, lastName).joinToString(" ").takeIf { it.isNotEmpty() },
        nationality = countryCodeHelper.getIso3CountryCode(nationality),
        gender = gender?.name,
        maidenName = maidenName,
        dateOfBirth = dateOfBirth?.toIsoDate(),
        placeOfBirth = placeOfBirth,
        expiryDate = expiry?.toIsoDate()
    )

    private fun Address.toEntity(countryIso3Code: String) = AddressEntity(
        addressLines = addressLines.takeIf { it.isNotEmpty() },
        line1 = line1 ?: addressLines.getOrNull(0),
        line2 = line2 ?: addressLines.getOrNull(1),
        city = city,
        county = county,
        country = iso2CountryCodeProvider.getIso2CountryCode(countryCodeHelper.getIso3CountryCode(country) ?: countryIso3Code),
        state = state,
        district = district,
        postalCode = postalCode,
        region = region,
        locality = locality,
        buildingNumber = buildingNumber
    )

    /**
     * Formats as yyyy-MM-dd with Locale.ROOT, so 1990/7/4 becomes 1990-07-04. Year 0 or below, a
     * month outside 1..12 or a day outside 1..31 gives null.
     */
    private fun DateResult.toIsoDate(): String? =
        takeIf { year > 0 && month in 1..12 && day in 1..31 }?.let { "%04d-%02d-%02d".format(Locale.ROOT, year, month, day) }
}
