/*
 * Drives UploadDocumentUseCase against an IdentityServer on its default port. startSession creates
 * the session on the server, starts the SDK and its step tracker, and waits until the tracker has
 * written the resource's configuration into shared preferences. useCase then builds the upload
 * chain by hand on that same cache, so startSession must run first. page writes a small JPEG to
 * the cache dir, passport wraps it with a country and optional chip files, and readChip reads a
 * PassportChip through an in-memory NfcController. The tests check what the server received, that
 * a complete resource uploads nothing, that another country is refused, and the scan configuration
 * returned for each country.
 */
package com.renbelia.mobile.android.documentcapture.id

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigurationRepository
import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.domain.UploadDocumentUseCase
import com.renbelia.mobile.android.documentcapture.domain.model.CaptureMethodTypeEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentPageEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentResourceInfoEntity
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageDimensionsEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageInfoEntity
import com.renbelia.mobile.android.documentcapture.id.data.IdDocumentRepository
import com.renbelia.mobile.android.documentcapture.id.data.remote.RemoteDocumentDataSource
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentCaptureResultMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentResultMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService
import com.renbelia.mobile.android.remote.ApiServiceFactory
import com.renbelia.mobile.android.remote.MimeTypeProvider
import com.renbelia.mobile.android.remote.MultiPartBodyFactory
import com.renbelia.mobile.android.remote.UploadProgressCalculator
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity
import com.renbelia.mobile.android.remote.di.RemoteModule
import com.renbelia.mobile.android.remote.interceptor.MetadataInterceptor
import com.renbelia.mobile.android.remote.interceptor.SessionIdInterceptor
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase
import com.renbelia.mobile.android.remote.ip_tracking.domain.IIpRepository
import com.renbelia.mobile.android.remote.model.DeviceMetadata
import com.renbelia.mobile.android.yotisdkcore.YotiSdk
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.ApplicantProfileDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.AssessmentTypeEntityToDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerActivity
import com.renbelia.mobile.android.remote.interceptor.TypedLoggingInterceptor
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper
import com.renbelia.mobile.android.mrtd.reader.MrtdReader
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import com.renbelia.mobile.mpp.mrtddump.io.NfcController
import com.renbelia.mobile.mpp.smartcard.CommandAPDU
import com.renbelia.mobile.mpp.smartcard.ResponseAPDU
import uk.co.obrinor.stubs.mrtd.PassportChip
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.obrinor.stubs.identity.IdentityServer
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.id.data.DocumentScanDataSource
import com.renbelia.mobile.android.documentcapture.id.data.remote.ScanConfigurationService
import com.renbelia.mobile.android.documentcapture.id.injection.scan.IdScanConfigurationEntityToViewDataMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData

/**
 * A page of an ID document (with the e-passport chip read over NFC) goes up to the stand-in server through the SDK's upload use case, after
 * the step tracker has loaded the session and cached the document's requirement.
 */
@RunWith(RobolectricTestRunner::class)
class IdDocumentUploadTest {

    private lateinit var server: IdentityServer
    private lateinit var app: FragmentActivity

    @Before
    fun setUp() {
        // The port is fixed, so tearDown must stop the server before the next test starts it
        // again.
        server = IdentityServer.start(IdentityServer.DEFAULT_PORT)
        // A resumed FragmentActivity serves as the context and as the activity the SDK launches
        // from.
        app = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = IdentityServer.stop()

    /** The session as the app starts it; the tracker's configuration load fills the cache. */
    private fun startSession(sessionId: String, resource: IdentityServer.Resource) {
        server.createSession(sessionId, "tok", null, resource)
        val sdk = YotiSdk(app)
        sdk.sessionId = sessionId
        sdk.clientSessionToken = "tok"
        // start launches the tracker with startActivityForResult on app. Robolectric only records
        // that launch, so the next line builds the activity from the recorded intent, and its
        // setup runs the configuration load.
        assertTrue(sdk.start(app))
        Robolectric.buildActivity(StepTrackerActivity::class.java, shadowOf(app).nextStartedActivityForResult.intent).setup()
        // This is the same preferences file that useCase reads; the cached entry is keyed by the
        // resource id.
        val prefs = app.getSharedPreferences("yotidocs_configuration_shared_prefs", Context.MODE_PRIVATE)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper so posted work can finish; check
        // throws once the deadline passes.
        while (!prefs.contains(resource.id)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "configuration not cached" }
            Thread.sleep(20)
        }
    }

    private fun api(): IdDocumentCaptureApiService {
        val module = RemoteModule()
        val factory = ApiServiceFactory(module.providesServiceLocation(), app)
        val session = module.providesSession()
        // The IP lookup returns null and the network configuration store holds nothing, so the
        // device metadata goes out without an IP.
        val noIp = GetIpAddressUseCase(object : IIpRepository {
            override fun getIp(): String? = null
        }, object : INetworkConfigurationRepository {
            override suspend fun getNetworkConfiguration(sessionId: String): NetworkConfigurationEntity? = null
            override suspend fun saveNetworkConfiguration(entity: NetworkConfigurationEntity) = Unit
            override suspend fun clearNetworkConfigurations() = Unit
        })
        val client = module.providesOkHttpClient(factory, setOf(
            TypedLoggingInterceptor(factory), SessionIdInterceptor(session),
            MetadataInterceptor(DeviceMetadata.Factory(session, noIp)), module.`provideAuthInterceptor$remote_productionRelease`(factory, session)))
        // The base URL comes from the factory's service location, and Gson converts the JSON
        // bodies.
        return Retrofit.Builder().baseUrl(factory.serviceLocation.url).client(client)
            .addCallAdapterFactory(NetworkResponseAdapterFactory()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(IdDocumentCaptureApiService::class.java)
    }

    private fun useCase(): UploadDocumentUseCase {
        val api = api()
        val errors = DataErrorToYdsErrorMapper(RemoteErrorToYdsErrorMapper())
        val repository = IdDocumentRepository(
            RemoteDocumentDataSource(MultiPartBodyFactory(app, MimeTypeProvider(app)), api, UploadProgressCalculator()), api,
            DocumentCaptureResultMapper(PageInfoEntityToDataMapper(), DocumentTypeEntityToDataMapper(), MrtdChipMapper()),
            AssessmentEntityToAssessmentResultMapper(AssessmentTypeEntityToDataMapper()), errors,
            UploadExceptionToEntityMapper(DocumentResultMapper(), errors))
        val prefs = app.getSharedPreferences("yotidocs_configuration_shared_prefs", Context.MODE_PRIVATE)
        // The cache store is opened for "doc-1", which must match the id of the resource that
        // startSession cached.
        val configuration = DocumentResourceConfigurationRepository(
            ResourceConfigurationCacheDataStore(prefs, "doc-1", Dispatchers.IO, Gson()),
            DocumentResourceConfigurationToEntityMapper(DocumentTypeDataToEntityMapper(), ObjectiveTypeDataToEntityMapper(),
                TaskToEntityMapper(StateTypeToEntityMapper()), ApplicantProfileDataToEntityMapper()), errors)
        return UploadDocumentUseCase(repository, configuration)
    }

    /** The sample frame of a scanned page, as the capture saves it. */
    private fun page(): DocumentPageEntity {
        // The file name is fixed, so each call overwrites the same file; the first test reads it
        // back to compare the uploaded bytes.
        val file = File(app.cacheDir, "page.jpg")
        // 64 by 40 pixels of light grey; setPixels paints a 40 by 24 dark block at x 12, y 8, with
        // a row stride of 40 to match the block's width.
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.LTGRAY)
            setPixels(IntArray(40 * 24) { Color.DKGRAY }, 0, 40, 12, 8, 40, 24) // the document on the table
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The declared dimensions match the bitmap, and the server sees horizontal 64 in
        // image_resolution.
        return DocumentPageEntity(file.path, emptyList(), PageInfoEntity(CaptureMethodTypeEntity.CAMERA, dimensions = PageDimensionsEntity(64, 40)))
    }

    /**
     * chipData defaults to null, so tests that read no chip upload no chip files.
     */
    private fun passport(country: String, chip: Map<Int, ByteArray>? = null) = object : IDocumentEntity {
        override val resourceInfo = DocumentResourceInfoEntity("doc-1", DocumentTypeEntity.PASSPORT, country)
        override val pages = listOf(page())
        override val chipData = chip
    }

    /** The e-passport's chip as the NFC step reads it. */
    private fun readChip(): Pair<PassportChip, Map<Int, ByteArray>> {
        // The reader's credential repeats the three values the chip is built with.
        val chip = PassportChip("AB1234567", "850101", "300101")
        val controller = object : NfcController {
            override suspend fun connect() = Unit
            override fun isConnected() = true
            // Each command's raw bytes go to the chip, and its answer bytes are wrapped back into
            // a ResponseAPDU.
            override suspend fun transceive(apdu: CommandAPDU) = ResponseAPDU(chip.transceive(apdu.bytes))
            override fun setTimeout(timeout: Long) = Unit
            override fun closeConnection() = Unit
        }
        // Reads the three listed files and returns their bytes by id, paired with the chip so a
        // test can compare them with chip.files().
        return chip to runBlocking { MrtdReader().read(controller, BacCredential("AB1234567", "850101", "300101"), listOf(0x011E, 0x0101, 0x0102)) }
    }

    @Test
    fun passportPageAndChipAreUploadedToTheServer() {
        val resource = IdentityServer.Resource("doc-1", "ID_DOCUMENT", listOf("GBR"), listOf("PASSPORT"))
        startSession("u1", resource)
        val (chip, chipData) = readChip()

        // The use case returns a flow of progress values; toList collects every value until the
        // flow completes, and the last must be 1.0.
        val progress = runBlocking { useCase()(passport("GBR", chipData)).toList() }

        assertEquals(1.0, progress.last(), 0.0)
        assertEquals(1, resource.pages.size)
        val received = resource.pages[0]
        assertEquals("PASSPORT", received.resourceInfo.get("documentType").asString)
        assertEquals(File(app.cacheDir, "page.jpg").readBytes().toList(), received.image.toList())
        assertEquals("CAMERA", received.pageInfo.get("capture_method").asString)
        assertEquals(64, received.pageInfo.getAsJsonObject("image_resolution").get("horizontal").asInt)
        // Both the set of file ids and each file's bytes must arrive unchanged.
        assertEquals(chip.files().keys, received.chipFiles.keys)
        chip.files().forEach { (id, bytes) -> assertEquals(bytes.toList(), received.chipFiles.getValue(id).toList()) }
        assertTrue(resource.complete)
    }

    @Test
    fun lockedResourceCountsAsUploaded() {
        val resource = IdentityServer.Resource("doc-1", "ID_DOCUMENT", listOf("GBR"), listOf("PASSPORT"))
        startSession("u2", resource)
        // The resource is marked complete after the session starts but before the upload, so the
        // upload must report full progress without sending a page.
        resource.complete = true

        val progress = runBlocking { useCase()(passport("GBR")).toList() }

        assertEquals(1.0, progress.last(), 0.0)
        assertEquals(0, resource.pages.size)
    }

    @Test
    fun documentOfAnotherCountryIsRefused() {
        val resource = IdentityServer.Resource("doc-1", "ID_DOCUMENT", listOf("GBR"), listOf("PASSPORT"))
        startSession("u3", resource)

        // "FRA" is not in the resource's allowed countries, which list only "GBR". The flow must
        // fail with the SDK's error type before any page reaches the server.
        val failure = runCatching { runBlocking { useCase()(passport("FRA")).toList() } }.exceptionOrNull()

        assertTrue(failure is com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError)
        assertEquals(0, resource.pages.size)
    }

    @Test
    fun scanConfigurationOfTheChosenDocumentComesFromTheServerForItsCountry() {
        val resource = IdentityServer.Resource("doc-1", "ID_DOCUMENT", listOf("GBR"), listOf("PASSPORT", "DRIVING_LICENCE"))
        startSession("u4", resource)
        val source = DocumentScanDataSource(ScanConfigurationService(api()), DocumentInfoMapper(DocumentTypeDataToEntityMapper()),
            DocumentTypeEntityToDataMapper(), RemoteErrorToYdsErrorMapper())

        val licence = runBlocking { source.getScanConfiguration("doc-1", DocumentTypeEntity.DRIVING_LICENCE, "GBR") }
        // Both countries are asked for the same document type; only "GBR" is in the resource's
        // list.
        val refused = runBlocking { source.getScanConfiguration("doc-1", DocumentTypeEntity.DRIVING_LICENCE, "FRA") }

        val viewData = IdScanConfigurationEntityToViewDataMapper(DocumentTypeEntityToViewDataMapper()).map((licence as Either.Success).successResult)
        assertEquals(IdScanConfigurationViewData("doc-1", "GBR", DocumentTypeViewData(DocumentTypeEntity.DRIVING_LICENCE, false), 2, true, false), viewData)
        assertTrue(refused is Either.Failure)
        // The server records both requests in order, so the refusal for "FRA" comes back from the
        // server and is not decided before the call.
        assertEquals(listOf("GBR/DRIVING_LICENCE", "FRA/DRIVING_LICENCE"), resource.scanConfigurationRequests)
    }
}
