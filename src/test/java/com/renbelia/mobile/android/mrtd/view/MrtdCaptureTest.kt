/*
 * Drives MrtdCaptureActivity end to end under Robolectric. setUp turns on shadow NFC hardware and
 * gives the PassportChip to ShadowPassportIsoDep. start registers an NfcCaptureContract launcher
 * on a host FragmentActivity, lets MrtdCaptureLauncher fire it, and builds the activity from the
 * intent the host recorded. listen walks the guidelines until the adapter is in reader mode,
 * tapPassport dispatches a tag, and waitFor pumps the main looper until the outcome shows. Results
 * travel back when a test hands the capture's result code and intent to the host's receiveResult,
 * which fills result through the registered callback; tearDown destroys the capture and clears the
 * shadow's chip.
 */
package com.renbelia.mobile.android.mrtd.view

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.renbelia.mobile.android.documentcapture.id.data.remote.proto.Chip
import com.renbelia.mobile.android.documentcapture.id.mapper.MrtdChipMapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsStatus
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder
import com.renbelia.mobile.android.mrtd.MrtdCaptureLauncher
import com.renbelia.mobile.android.mrtd.R
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureContract
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import uk.co.obrinor.stubs.mrtd.PassportChip
import uk.co.obrinor.stubs.mrtd.ShadowPassportIsoDep

/**
 * The passport chip capture as the document feature starts it (NfcCaptureLauncher with the MRZ data,
 * for NfcCaptureContract's result), reading the stand-in chip through the phone's NFC reader mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPassportIsoDep::class])
class MrtdCaptureTest {

    /**
     * Holds the chip's document number, birth date and expiry date. Tests that pass these same
     * three values to BacCredential expect a good read; the test that changes the birth date
     * expects authentication to fail.
     */
    private val chip = PassportChip("AB1234567", "850101", "300101")
    private lateinit var adapter: NfcAdapter
    private lateinit var host: FragmentActivity
    /**
     * Filled only by the launcher callback in start, so it stays null until a test forwards the
     * capture's result with receiveResult.
     */
    private var result: NfcCaptureContract.CaptureResult? = null
    /**
     * Kept so tearDown can pause, stop and destroy whichever capture start built; it stays null in
     * a test that never calls start.
     */
    private var controller: ActivityController<MrtdCaptureActivity>? = null

    @Before
    fun setUp() {
        // Both the shadow hardware flag and the FEATURE_NFC system feature are set before
        // getDefaultAdapter is called, so the lookup finds NFC hardware; the adapter is then
        // enabled, which the NFC-off test reverses.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())
        shadowOf(adapter).setEnabled(true)
        // This is static shadow state: every IsoDep connection in the run talks to this chip until
        // tearDown clears it.
        ShadowPassportIsoDep.chip = chip
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The broadcast manager outlives the test: the capture stops listening as it would when closed.
        controller?.pause()?.stop()?.destroy()
        // Cleared so that a later test using ShadowPassportIsoDep does not see this chip.
        ShadowPassportIsoDep.chip = null
    }

    /**
     * The launcher must be registered on the host before MrtdCaptureLauncher uses it. Robolectric
     * records the start instead of performing it, so the intent is read back from the host's
     * shadow and built into a real activity.
     */
    private fun start(credential: BacCredential): MrtdCaptureActivity {
        val launcher = host.activityResultRegistry.register("nfc", NfcCaptureContract()) { result = it }
        MrtdCaptureLauncher().start(launcher, credential)
        val started = shadowOf(host).nextStartedActivityForResult
        controller = Robolectric.buildActivity(MrtdCaptureActivity::class.java, started.intent).setup()
        return controller!!.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls against a 10-second deadline. Each pass idles the main looper so posted results run,
     * then sleeps 20 ms so background reads can progress. check throws
     * IllegalStateException("timed out") once the deadline passes with the condition still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The guidelines' button, then Start: the reader listens for a chip. */
    private fun listen(capture: MrtdCaptureActivity) {
        capture.findViewById<Button>(R.id.buttonNfcGuidelinesPrimary).performClick()
        idle()
        capture.findViewById<Button>(R.id.nfcStartButton).performClick()
        idle()
        // Fails the test early if the two clicks did not put the adapter into reader mode, before
        // any tag is dispatched.
        assertTrue(shadowOf(adapter).isInReaderMode)
    }

    /** The passport laid on the phone: an ISO-DEP tag (technology 3) in the reader's field. */
    private fun tapPassport() = shadowOf(adapter).dispatchTagDiscovered(
        Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L)
    )

    private fun text(capture: Activity, id: Int) = capture.findViewById<TextView>(id).text.toString()

    @Test
    fun readsTheChipAndReturnsItsFilesForTheUpload() {
        val capture = start(BacCredential("AB1234567", "850101", "300101"))
        listen(capture)
        tapPassport()

        // The capture finishes on its own after a good read. Its result is then forwarded to the
        // host by hand, because Robolectric does not deliver it.
        waitFor { capture.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        shadowOf(host).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        val chipData = (result as NfcCaptureContract.CaptureResult.Success).chipData
        // Exactly these three file ids must come back, each byte for byte equal to the chip's
        // file. MrtdChipMapper must also classify the map as MRTD_LDS.
        assertEquals(setOf(0x011E, 0x0101, 0x0102), chipData.keys)
        chipData.forEach { (id, bytes) -> assertArrayEquals(chip.files()[id], bytes) }
        assertEquals(Chip.ChipType.MRTD_LDS, MrtdChipMapper().map(chipData).type)
    }

    @Test
    fun wrongMrzDataLetsTheUserRetryTwiceThenEnds() {
        // The birth date 850102 differs from the chip's 850101, so the key built from it does not
        // match the chip.
        val capture = start(BacCredential("AB1234567", "850102", "300101"))
        listen(capture)

        tapPassport()
        // After the first failure the capture stays open and switches the education text to the
        // retry string.
        waitFor { text(capture, R.id.nfcEducationDescription) == capture.getString(R.string.yds_nfc_scan_retry) }
        tapPassport()
        // No screen change is checked after the second tap; the test waits for the chip's command
        // counter to reach 6 before the third tap.
        waitFor { chip.commands >= 6 }
        tapPassport()
        // After the third attempt a dialog appears, with the bad-auth title and a try-again
        // dismiss button.
        waitFor { capture.findViewById<TextView>(R.id.dialogTitle) != null }
        assertEquals(capture.getString(R.string.yds_nfc_error_bad_auth), text(capture, R.id.dialogTitle))
        assertEquals(capture.getString(R.string.yds_error_try_again), text(capture, R.id.dismissButton))
    }

    @Test
    fun noChipWithinFifteenSecondsEndsTheRead() {
        val capture = start(BacCredential("AB1234567", "850101", "300101"))
        listen(capture)

        // Advancing the main looper's clock by 15 s with no tap runs the delayed work up to that
        // time synchronously, so no waitFor is needed before the chip-lost dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(capture.getString(R.string.yds_nfc_error_chip_lost), text(capture, R.id.dialogTitle))
    }

    /** A rotation on the guidelines: the restored screen is injected again and still leads to the scan. */
    @Test
    fun theGuidelinesSurviveARotation() {
        start(BacCredential("AB1234567", "850101", "300101"))
        // recreate destroys and rebuilds the activity through the same controller, so listen runs
        // against the new instance returned by controller.get().
        controller!!.recreate()
        listen(controller!!.get())
    }

    /** On a phone set to Arabic, the key made from the scanned data page keeps the MRZ's digits. */
    @Test
    fun theKeyFromTheDataPageKeepsItsDigitsOnAnArabicPhone() {
        // The default locale is process-wide, so the previous one is restored in finally, even
        // when the assertion fails.
        val before = Locale.getDefault()
        Locale.setDefault(Locale("ar", "EG"))
        try {
            // DateResult(1, 1, 1985) and DateResult(1, 1, 2030) must come out as 850101 and 300101
            // in ASCII digits, which is what the test checks under the ar-EG default locale.
            val holder = Holder(null, "NINA", null, null, "NEW", null, null, DateResult(1, 1, 1985), null, null, "GBR")
            val page = DocumentCaptureResult(null, DocumentData(null, DateResult(1, 1, 2030), "GBR", null, "AB1234567", null), holder)
            val scan = DocumentScanResultViewData("doc-1", "GBR", DocumentTypeViewData(DocumentTypeEntity.PASSPORT, false), false, true, null, listOf(page))
            assertEquals(BacCredential("AB1234567", "850101", "300101"), VerifyYourDetailsStatus().map(scan))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun nfcOffOffersItsSettingsAndClosingAbortsTheCapture() {
        // NFC is disabled before start, so the capture opens straight on the NFC-disabled dialog.
        shadowOf(adapter).setEnabled(false)
        val capture = start(BacCredential("AB1234567", "850101", "300101"))

        assertEquals(capture.getString(R.string.yds_nfc_disabled), text(capture, R.id.dialogTitle))
        capture.findViewById<Button>(R.id.startSettingsButton).performClick()
        // The settings button only starts ACTION_NFC_SETTINGS, and the capture stays open. Dismiss
        // then ends it, and once its result is forwarded the host's callback receives Aborted.
        assertEquals(android.provider.Settings.ACTION_NFC_SETTINGS, shadowOf(capture).nextStartedActivity.action)
        capture.findViewById<Button>(R.id.dismissButton).performClick()
        shadowOf(host).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        assertEquals(NfcCaptureContract.CaptureResult.Aborted, result)
    }
}
