/*
 * Runs the SDK's session flow under Robolectric against an IdentityServer that is started on
 * DEFAULT_PORT before each test and stopped after it. startTracker makes YotiSdk start
 * StepTrackerActivity from a host FragmentActivity and builds the recorded intent into a real
 * activity. HTTP results are awaited with waitFor, which alternates main-looper idling with short
 * sleeps until a view or a server-side field shows the expected state. Later tests go deeper
 * through openCapture, chooseCountry and LicenceScan into the document capture, feeding JPEGs to
 * the recogniser's listener. They check both the screens and what the server recorded, and read
 * the session status from SessionStatusModule's preferences.
 */
package com.renbelia.mobile.android.yotisdkcore

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renbelia.mobile.android.documentcapture.id.di.DocumentCaptureFeature
import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCaptureActivity
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentTextExtractionErrorFragment
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import java.io.File
import org.robolectric.RuntimeEnvironment
import com.renbelia.mobile.android.remote.ip_tracking.data.cache.IpCacheDataSource
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.view.BiometricConsentActivity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import uk.co.obrinor.stubs.identity.IdentityServer

/**
 * The identity check as the app starts it: YotiSdk with the session id and token, the step tracker
 * over the stand-in server's configuration, consent, the session's end and its errors.
 */
@RunWith(RobolectricTestRunner::class)
class YotiSdkSessionTest {

    private lateinit var server: IdentityServer
    private lateinit var app: FragmentActivity

    @Before
    fun setUp() {
        // Each test creates its own session id (s1, s2, …) on this server, so the sessions the
        // tests assert on stay apart.
        server = IdentityServer.start(IdentityServer.DEFAULT_PORT)
        app = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = IdentityServer.stop()

    /**
     * complete is set after construction with also, so callers receive a resource that is already
     * marked finished when they ask for one.
     */
    private fun document(complete: Boolean = false) =
        IdentityServer.Resource("doc-1", "ID_DOCUMENT", listOf("GBR"), listOf("PASSPORT", "DRIVING_LICENCE")).also { it.complete = complete }

    private fun liveness() = IdentityServer.Resource("face-1", "LIVENESS", listOf(), listOf())

    /** Starts the SDK as the app does and opens the step tracker it asked for. */
    private fun startTracker(sessionId: String, token: String): ActivityController<StepTrackerActivity> {
        val sdk = YotiSdk(app)
        sdk.sessionId = sessionId
        sdk.setClientSessionToken(token)
        assertTrue(sdk.start(app))
        val started = shadowOf(app).nextStartedActivityForResult
        assertEquals(9001, started.requestCode)
        assertEquals(StepTrackerActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(StepTrackerActivity::class.java, started.intent).setup()
    }

    /** Lets the HTTP calls answer and the main thread take their results. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * A missing view counts as not visible: findViewById's null makes the let yield null, and null
     * == true is false. isShown also requires every ancestor to be visible.
     */
    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id)?.let { it.isShown } == true

    @Test
    fun startWithoutTokenStartsNothing() {
        val sdk = YotiSdk(app)
        // Only the session id is set, through setSessionId, and no client token, so start must
        // return false and leave no activity started.
        sdk.setSessionId("s")
        assertFalse(sdk.start(app))
        assertEquals(null, shadowOf(app).nextStartedActivityForResult)
    }

    @Test
    fun trackerListsTheServersStepsWithEarlyConsentFirst() {
        // The session has two resources, and the list is expected to show three rows, with the
        // consent step first.
        server.createSession("s1", "t1", "REQUIRED", liveness(), document())
        val tracker = startTracker("s1", "t1").get()

        waitFor { visible(tracker, R.id.stepRecyclerView) }
        val list = tracker.findViewById<RecyclerView>(R.id.stepRecyclerView)!!
        // Measuring and laying out the list by hand creates its view holders;
        // findViewHolderForAdapterPosition returns null for positions that were not laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.stepName)!!
        assertEquals(tracker.getString(R.string.yds_step_consent), first.text.toString())
        assertTrue(tracker.findViewById<Button>(R.id.buttonContinue)!!.isEnabled)
        // The server keeps the last device metadata JSON it received, and this checks the raw
        // string for the os field.
        assertTrue(server.session("s1").lastDeviceMetadata.contains("\"os\":\"ANDROID\""))
    }

    @Test
    fun consentIsPostedAndTheStepIsDoneOnReturn() {
        server.createSession("s2", "t2", "REQUIRED", liveness(), document())
        val tracker = startTracker("s2", "t2").get()
        waitFor { visible(tracker, R.id.buttonContinue) }

        // Continue on the consent step starts BiometricConsentActivity for a result. The intent is
        // read from the tracker's shadow and built by hand.
        tracker.findViewById<Button>(R.id.buttonContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consentIntent = shadowOf(tracker).nextStartedActivityForResult
        assertEquals(BiometricConsentActivity::class.java.name, consentIntent.intent.component!!.className)

        val consent = Robolectric.buildActivity(BiometricConsentActivity::class.java, consentIntent.intent).setup().get()
        consent.findViewById<Button>(R.id.ydsConsentAccept)!!.performClick()
        waitFor { consent.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        // Accepting must reach the server exactly once and mark consent CAPTURED, and the consent
        // screen must finish with RESULT_OK.
        assertEquals("CAPTURED", server.session("s2").consentStatus)
        assertEquals(1, server.session("s2").consentCalls)
    }

    @Test
    fun finishedSessionDeletesTheTokenAndReturnsToTheApp() {
        // A null third argument and one already-complete document lead to the finished state. The
        // wait covers two things together: the Got it button being shown and the token being
        // deleted on the server.
        server.createSession("s3", "t3", null, document(complete = true))
        val tracker = startTracker("s3", "t3").get()
        waitFor { visible(tracker, R.id.buttonGotIt) && server.session("s3").tokenDeleted }

        tracker.findViewById<Button>(R.id.buttonGotIt)!!.performClick()
        waitFor { tracker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(tracker).resultCode)
    }

    @Test
    fun wrongTokenShowsTheSessionErrorAndClosesWithoutRetry() {
        server.createSession("s4", "right", "REQUIRED", liveness(), document())
        // The session exists under the token "right", so starting with "wrong" is expected to show
        // the unauthorized error, whose only button closes rather than retries.
        val tracker = startTracker("s4", "wrong").get()

        waitFor { visible(tracker, R.id.ydsErrorView) }
        assertEquals(tracker.getString(R.string.yds_error_session_unauthorized), tracker.findViewById<TextView>(R.id.ydsErrorTitle)!!.text.toString())
        val button = tracker.findViewById<Button>(R.id.ydsErrorButton)!!
        assertEquals(tracker.getString(R.string.yds_error_close), button.text.toString())
        button.performClick()
        // After one looper idle and no waitFor, the tracker must already be finishing with
        // RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tracker).resultCode)
    }

    @Test
    fun ipTrackingSessionSendsTheDeviceIpLookedUpOnThisMachine() {
        // ipTracking is set on the session returned by createSession before the tracker starts and
        // fetches its configuration.
        server.createSession("s5", "t5", "REQUIRED", liveness(), document()).ipTracking = true
        val tracker = startTracker("s5", "t5").get()
        waitFor { visible(tracker, R.id.buttonContinue) }

        // The consent call is the first after the configuration turned tracking on: it starts the lookup.
        tracker.findViewById<Button>(R.id.buttonContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consentIntent = shadowOf(tracker).nextStartedActivityForResult
        val consent = Robolectric.buildActivity(BiometricConsentActivity::class.java, consentIntent.intent).setup().get()
        consent.findViewById<Button>(R.id.ydsConsentAccept)!!.performClick()
        // Waits both for the consent screen to finish and for IpCacheDataSource to hold an
        // address, so the lookup has completed before the tracker is told of the result.
        waitFor { consent.isFinishing && IpCacheDataSource.getIp() != null }

        shadowOf(tracker).receiveResult(consentIntent.intent, Activity.RESULT_OK, null)
        waitFor { server.session("s5").lastDeviceMetadata.contains("\"ip_address\":\"127.0.0.1\"") }
        assertEquals(1, server.icanhazipCalls)
        assertEquals(0, server.ipifyCalls)
    }

    @Test
    fun continueOnTheDocumentStepStartsTheDocumentCaptureWithTheStepsConfiguration() {
        // With a null third argument and one document, Continue on the document step starts
        // IdDocumentCaptureActivity.
        server.createSession("s6", "t6", null, document())
        val tracker = startTracker("s6", "t6").get()
        waitFor { visible(tracker, R.id.buttonContinue) }

        tracker.findViewById<Button>(R.id.buttonContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(tracker).nextStartedActivityForResult
        assertEquals(IdDocumentCaptureActivity::class.java.name, capture.intent.component!!.className)
        // The configuration is read from the DocumentCaptureFeature singleton after the tracker
        // started the capture. Its requirement id and countries must match the doc-1 resource.
        val resource = DocumentCaptureFeature.get().configuration!!.resourceConfiguration
        assertEquals("doc-1", resource.requirementId)
        assertEquals(listOf("GBR"), resource.countries.map { it.iso3Code })
    }

    /**
     * Lays the list out at 1000×2000 so rows get view holders, then casts each row view to
     * TextView. A row that was not laid out, or is not a TextView, throws.
     */
    private fun listRows(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)!!.run { measure(0, 0); layout(0, 0, 1000, 2000); (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView as TextView } }

    /** The document step's capture, as the tracker's Continue starts it. */
    private fun openCapture(sessionId: String): IdDocumentCaptureActivity {
        // The session token is "t-" plus the id, for example "t-s7" for "s7". The capture activity
        // is built from the intent the tracker recorded, then idled once so its first screen is in
        // place.
        server.createSession(sessionId, "t-$sessionId", null, document())
        val tracker = startTracker(sessionId, "t-$sessionId").get()
        waitFor { visible(tracker, R.id.buttonContinue) }
        tracker.findViewById<Button>(R.id.buttonContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = Robolectric.buildActivity(IdDocumentCaptureActivity::class.java, shadowOf(tracker).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return capture
    }

    /** Chooses the country on the country screen and confirms it. */
    private fun chooseCountry(capture: Activity, row: Int) {
        capture.findViewById<Button>(R.id.documentSelectionCountry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // row is an index into the country list. In these tests 0 is United Kingdom and 1 is "My
        // country is not listed".
        listRows(capture, R.id.countryList)[row].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        capture.findViewById<Button>(R.id.countryConfirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun documentCaptureOpensOnTheDocumentSelectionAndTheChosenCountryListsItsDocuments() {
        val capture = openCapture("s7")
        fun rows(id: Int) = listRows(capture, id)

        assertEquals(capture.getString(R.string.yds_document_selection_header), capture.findViewById<TextView>(R.id.documentSelectionTitle)!!.text.toString())
        // Before a country is chosen, the document list is empty.
        assertEquals(listOf<String>(), rows(R.id.documentSelectionList).map { it.text.toString() })

        capture.findViewById<Button>(R.id.documentSelectionCountry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val countries = rows(R.id.countryList)
        // The GBR resource shows as United Kingdom, followed by the not-listed entry. Confirming
        // row 0 fills the country button and lists PASSPORT and DRIVING_LICENCE as Passport and
        // Driving Licence.
        assertEquals(listOf("United Kingdom", "My country is not listed"), countries.map { it.text.toString() })
        countries[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        capture.findViewById<Button>(R.id.countryConfirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("United Kingdom", capture.findViewById<Button>(R.id.documentSelectionCountry)!!.text.toString())
        assertEquals(listOf("Passport", "Driving Licence"), rows(R.id.documentSelectionList).map { it.text.toString() })
    }

    @Test
    fun chosenDocumentOpensItsEducationalScreenThenItsScanGuidelinesAndARefusedCameraShowsThePermissionFailure() {
        val capture = openCapture("s8")
        chooseCountry(capture, 0)
        listRows(capture, R.id.documentSelectionList)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Have your passport ready", capture.findViewById<TextView>(R.id.documentEducationTitle)!!.text.toString())
        capture.findViewById<Button>(R.id.documentEducationContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(capture.getString(R.string.yds_document_capture_guidelines_header_scan), capture.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(visible(capture, R.id.guidanceImage))
        capture.findViewById<Button>(R.id.buttonAction)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // CAMERA was not granted in this test, so the guidelines' action requests it. The denial
        // is fed back through onRequestPermissionsResult with the recorded request code.
        val request = shadowOf(capture).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        capture.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(capture.getString(R.string.yds_camera_permission_header), shadowOf(dialog).title.toString())
        // The refusal dialog must not show its positive button. Its negative button dismisses it,
        // and the server must not have received any scan configuration request.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(server.session("s8").resources[0].scanConfigurationRequests.isEmpty())
    }

    @Test
    fun countryNotListedEndsTheCaptureWithNoDocumentProvided() {
        val capture = openCapture("s9")
        // Picking row 1 shows the unsupported-country dialog. Closing it finishes the capture with
        // MANDATORY_DOCUMENT_NOT_PROVIDED stored in the session status preferences.
        chooseCountry(capture, 1)

        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(capture.getString(R.string.yds_no_document_provided_header_unsupported_country), shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(capture.isFinishing)
        assertEquals(SessionStatusType.MANDATORY_DOCUMENT_NOT_PROVIDED,
            SessionStatusRepository(SessionStatusModule().sessionStatusPreferences(capture)).getSessionStatus())
    }

    @Test
    fun noneOfTheDocumentsConfirmedEndsTheCaptureWithNoDocumentProvided() {
        val capture = openCapture("s10")
        chooseCountry(capture, 0)
        val option = capture.findViewById<Button>(R.id.documentSelectionDoNotHave)!!
        assertEquals(capture.getString(R.string.yds_document_selection_dont_have_any_documents), option.text.toString())

        // Two dialogs follow in order: the confirmation question, whose positive button leads to
        // the no-document failure, and that failure, whose negative button ends the capture.
        option.performClick()
        val question = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(capture.getString(R.string.ios_android_yds_document_selection_modal_description), shadowOf(question).message.toString())
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val failure = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(capture.getString(R.string.yds_no_document_provided_header_id_doc), shadowOf(failure).title.toString())
        failure.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(capture.isFinishing)
        assertEquals(SessionStatusType.MANDATORY_DOCUMENT_NOT_PROVIDED,
            SessionStatusRepository(SessionStatusModule().sessionStatusPreferences(capture)).getSessionStatus())
    }

    /** A driving licence's scan behind the recogniser's licence: each page's scan screen shows its refusal first. */
    private inner class LicenceScan(sessionId: String) {
        /**
         * Constructing a LicenceScan runs openCapture and picks the first country and then row 1,
         * Driving Licence. It then passes the education screen and grants CAMERA, leaving the
         * capture on the scan guidelines.
         */
        val capture = openCapture(sessionId)
        /**
         * Set by startScan; calling scanPage or review before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var scan: DocumentScanFragment

        init {
            chooseCountry(capture, 0)
            listRows(capture, R.id.documentSelectionList)[1].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            capture.findViewById<Button>(R.id.documentEducationContinue)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        }

        /**
         * Returns the first child fragment of the navigation host, which is the screen now shown,
         * or null while none is attached.
         */
        fun screen() = capture.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.firstOrNull()

        fun startScan() {
            capture.findViewById<Button>(R.id.buttonAction)!!.performClick()
            waitFor { screen() is DocumentScanFragment }
            scan = screen() as DocumentScanFragment
        }

        /**
         * Each page first waits for the licence refusal dialog and dismisses it. It then writes
         * the picture into the app's docTemp directory as name.jpg and reports it through the
         * recogniser's listener as a front side, with a 40×25 frame and fixed licence data.
         */
        fun scanPage(name: String, document: Boolean = true) {
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true } // the licence refused
            ShadowAlertDialog.getLatestAlertDialog()!!.dismiss()
            val page = File(capture.getDir("docTemp", Context.MODE_PRIVATE), "$name.jpg")
            page.writeBytes(jpeg(document))
            val recogniser = scan.childFragmentManager.findFragmentById(R.id.frameLayoutScanContainer) as IScanDocument
            recogniser.listener!!.onFrontSideScanned(DocumentCaptureResult(
                MetaData(page.path, listOf(), null, null, RectF(0f, 0f, 40f, 25f), MetaData.ImageFormat.JPEG),
                DocumentData(null, null, "GBR", "DVLA", "NEW99801015NN9AB", null)
            ))
            // Clearing the dialog record makes the next scanPage wait for a fresh refusal instead
            // of matching this one.
            ShadowAlertDialog.reset()
        }

        fun review(approve: Boolean) {
            // The review fragment is looked up by tag among the scan fragment's children. The wait
            // ends only when its approve button is enabled, so the click never lands on a disabled
            // button.
            waitFor { scan.childFragmentManager.findFragmentByTag(DocumentPageReviewFragment.TAG)?.view?.findViewById<View>(R.id.buttonDocumentReviewApprove)?.isEnabled == true }
            val review = scan.childFragmentManager.findFragmentByTag(DocumentPageReviewFragment.TAG)!!.requireView()
            review.findViewById<View>(if (approve) R.id.buttonDocumentReviewApprove else R.id.buttonDocumentReviewCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Behind the recogniser's licence, a driving licence's two pages: first sent as blank pictures,
     * on which the server finds no document (the capture shows why and scans it again from its
     * guidelines), then the front retaken at its review, and both go up without a chip read.
     */
    @Test
    fun aDrivingLicencesTwoPagesAreReviewedAndGoUpWithoutAChipRead() = with(LicenceScan("s11")) {
        startScan()
        scanPage("front-blank", document = false)
        review(approve = true)
        scanPage("back-blank", document = false)
        review(approve = true)
        // Both blank pages are approved. The error screen is awaited until its pager holds both
        // pictures; the server must have counted one failed upload and stored no page.
        waitFor { (screen() as? DocumentTextExtractionErrorFragment)?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.documentImagePager)?.adapter?.itemCount == 2 }
        val error = screen()!!.requireView()
        assertEquals(capture.getString(R.string.yds_failed_ocr_no_document_title), error.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Driving Licence", error.findViewById<TextView>(R.id.documentName)!!.text.toString())
        val tips = error.findViewById<RecyclerView>(R.id.instructionsList)!!.run { measure(0, 0); layout(0, 0, 1000, 2000); adapter!!.itemCount }
        assertEquals(3, tips)
        assertEquals(1, server.session("s11").resources[0].failedPages)
        assertTrue(server.session("s11").resources[0].pages.isEmpty())
        // The primary button returns to the scan guidelines, so startScan can open a fresh scan
        // fragment.
        error.findViewById<Button>(R.id.buttonPrimary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(capture.getString(R.string.yds_document_capture_guidelines_header_scan), capture.findViewById<TextView>(R.id.title)!!.text.toString())

        startScan()
        scanPage("front-blurred")
        // Declining the review of front-blurred asks for the front again, so three scans yield two
        // stored pages.
        review(approve = false)
        scanPage("front")
        review(approve = true)
        scanPage("back")
        review(approve = true)

        // The capture finishes on its own once both pages are up. Neither page carries chip files,
        // and the first page's OCR document number is the one every scanPage reported.
        waitFor { capture.isFinishing }
        val pages = server.session("s11").resources[0].pages
        assertEquals(2, pages.size)
        assertTrue(pages.all { it.chipFiles == null })
        assertEquals("NEW99801015NN9AB", pages[0].ocrResult!!.get("document_number").asString)
        assertTrue(server.session("s11").resources[0].complete)
    }

    /** A document the server has turned away too often: the upload error screen ends the capture. */
    @Test
    fun aDocumentWithNoTryLeftShowsTheUploadErrorAndEndsTheCapture() = with(LicenceScan("s12")) {
        // failedPages is set to MAX_TRIES - 1 before any scan, so the test expects the blank
        // upload here to reach the limit and show the exit screen.
        server.session("s12").resources[0].failedPages = IdentityServer.MAX_TRIES - 1
        startScan()
        scanPage("front-blank", document = false)
        review(approve = true)
        scanPage("back-blank", document = false)
        review(approve = true)
        waitFor { screen()?.view?.findViewById<View>(R.id.uploadErrorButton) != null }

        val error = screen()!!.requireView()
        assertEquals(capture.getString(R.string.yds_quality_processing_issue_exit_header), error.findViewById<TextView>(R.id.uploadErrorTitle)!!.text.toString())
        val exit = error.findViewById<Button>(R.id.uploadErrorButton)!!
        assertEquals(capture.getString(R.string.yds_common_exit), exit.text.toString())
        exit.performClick()
        // The exit button finishes the capture at once, with no looper idle, and stores
        // USER_WRONG_SUBMISSION.
        assertTrue(capture.isFinishing)
        assertEquals(SessionStatusType.USER_WRONG_SUBMISSION,
            SessionStatusRepository(SessionStatusModule().sessionStatusPreferences(capture)).getSessionStatus())
    }

    /** A photo of a document (a light card on a dark table), or a blank one. */
    private fun jpeg(document: Boolean): ByteArray = java.io.ByteArrayOutputStream().also {
        // Builds a 40×25 RGB image and encodes it as JPEG. For a document, a filled 28×17
        // rectangle is drawn at (6, 4) over the black background; a blank image stays all black.
        val photo = java.awt.image.BufferedImage(40, 25, java.awt.image.BufferedImage.TYPE_INT_RGB)
        if (document) photo.createGraphics().apply { color = java.awt.Color(0xE8E0C8); fillRect(6, 4, 28, 17); dispose() }
        javax.imageio.ImageIO.write(photo, "jpg", it)
    }.toByteArray()
}
