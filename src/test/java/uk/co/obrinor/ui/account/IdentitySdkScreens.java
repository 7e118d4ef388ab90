/*
 * Helpers that walk the identity SDK's activities under Robolectric, beginning from an intent the
 * app supplies. Robolectric does not start child activities on its own, so each child is found
 * among the intents its parent started for result, matched by class name. It is then built from
 * that intent, driven by clicks, and its result code is handed back to the parent with
 * receiveResult. capturePassport needs passportChipOnThePhone to run first, because at the end it
 * reads the static ShadowPassportIsoDep.chip that method sets. dataPage and jpeg build the scanned
 * page the recogniser's listener receives, and rows lays out a list so its rows can be clicked.
 */
package uk.co.obrinor.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelia.mobile.android.documentcapture.id.view.IdDocumentCaptureActivity;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentPageReviewFragment;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanFragment;
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsFragment;
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Gender;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData;
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MrzData;
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument;
import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity;
import com.renbelia.mobile.android.yotisdkcore.core.data.SessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.core.di.SessionStatusModule;
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.view.BiometricConsentActivity;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerActivity;

import java.io.File;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.obrinor.R;
import uk.co.obrinor.stubs.identity.IdentityServer;
import uk.co.obrinor.stubs.mrtd.PassportChip;
import uk.co.obrinor.stubs.mrtd.ShadowPassportIsoDep;
import uk.co.obrinor.ui.AppScreens;

/**
 * The identity SDK's screens as the app starts them: the step tracker, consent, the passport's
 * choice, its educational screen and its scan guidelines, the scan (whose recogniser refuses its licence), then, from the
 * state a licensed recogniser leaves (a scanned data page of our own), the page review, verify your
 * details, the chip read and the upload.
 */
final class IdentitySdkScreens {
  private IdentitySdkScreens() {}

  /** Nina's passport: its number, date of birth and expiry as its data page prints them. */
  static final String PASSPORT = "NN4455667";

  /**
   * Makes the Robolectric device report NFC hardware, the NFC system feature and an enabled
   * default adapter. It then stores a PassportChip built from PASSPORT and two further values in
   * the static ShadowPassportIsoDep.chip field.
   */
  static void passportChipOnThePhone() {
    org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    ShadowPassportIsoDep.chip = new PassportChip(PASSPORT, "950312", "330605");
  }

  /**
   * Walks the SDK the app started with this intent up to the end of its passport upload; returns
   * the step tracker, back from the capture and showing what the session still wants.
   */
  static StepTrackerActivity capturePassport(Intent sdk, String sessionId) throws Exception {
    // setup() takes the tracker through create, start and resume so its views exist. The continue
    // button is awaited rather than clicked at once, because it only shows when the steps are on
    // screen.
    StepTrackerActivity tracker = Robolectric.buildActivity(StepTrackerActivity.class, sdk).setup().get();
    AppScreens.waitFor("the session's steps", () -> shown(tracker, R.id.buttonContinue));
    AppScreens.click(tracker, R.id.buttonContinue);
    // The intent the tracker started for result is picked out by class name, and the consent
    // activity is then built from that same intent by hand.
    Intent consentIntent = AppScreens.startedForResult(tracker,
        i -> i.getComponent().getClassName().equals(BiometricConsentActivity.class.getName())).intent;
    BiometricConsentActivity consent = Robolectric.buildActivity(BiometricConsentActivity.class, consentIntent).setup().get();
    AppScreens.click(consent, R.id.ydsConsentAccept);
    AppScreens.waitFor("the consent sent", consent::isFinishing);
    // Hands the consent's result code back to the tracker with no data intent, as the system would
    // when the consent finishes. The next wait depends on the tracker getting this result.
    shadowOf(tracker).receiveResult(consentIntent, shadowOf(consent).getResultCode(), null);
    AppScreens.waitFor("the steps after the consent", () -> shown(tracker, R.id.buttonContinue));

    AppScreens.click(tracker, R.id.buttonContinue);
    Intent captureIntent = AppScreens.startedForResult(tracker,
        i -> i.getComponent().getClassName().equals(IdDocumentCaptureActivity.class.getName())).intent;
    IdDocumentCaptureActivity capture = Robolectric.buildActivity(IdDocumentCaptureActivity.class, captureIntent).setup().get();
    AppScreens.click(capture, R.id.documentSelectionCountry);
    // rows() measures and lays out the country list first, so its first row has a view holder that
    // can be clicked.
    rows(capture, R.id.countryList).get(0).performClick();
    AppScreens.click(capture, R.id.countryConfirm);
    rows(capture, R.id.documentSelectionList).get(0).performClick(); // Passport
    // Idles the main looper so the education screen posted after the passport choice is on screen
    // before its continue button is clicked.
    shadowOf(Looper.getMainLooper()).idle();
    AppScreens.click(capture, R.id.documentEducationContinue);

    // The scan: the recogniser refuses its licence, and the scan shows the failure the SDK makes of it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    // Camera permission was granted just before, so this button opens the scan fragment.
    AppScreens.click(capture, R.id.buttonAction);
    DocumentScanFragment scan = AppScreens.shown(capture, DocumentScanFragment.class);
    AppScreens.waitFor("the scan's failure", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(capture.getString(R.string.yds_error_unexpected), shadowOf(failure).getTitle().toString());
    assertTrue(failure.getButton(AlertDialog.BUTTON_POSITIVE).isShown()); // it may be tried again
    // The SDK persists the failure as UNEXPECTED_ERROR in its session-status preferences, read
    // back here through a new SessionStatusRepository on the same context.
    assertEquals(SessionStatusType.UNEXPECTED_ERROR,
        new SessionStatusRepository(new SessionStatusModule().sessionStatusPreferences(capture)).getSessionStatus());

    // Behind the licence: the recogniser hands the scan its page (a picture of our own, the fields we print on it).
    failure.dismiss();
    // The recogniser is the child fragment in the scan's container. Its listener is the scan's
    // callback, so calling onFrontSideScanned with dataPage's result moves the flow on to the page
    // review.
    IScanDocument recogniser = (IScanDocument) scan.getChildFragmentManager().findFragmentById(R.id.frameLayoutScanContainer);
    recogniser.getListener().onFrontSideScanned(dataPage(capture));
    DocumentPageReviewFragment review = AppScreens.shown(capture, DocumentPageReviewFragment.class);
    // getView() is checked first because requireView throws while the fragment has no view. The
    // approve button is only usable once it is enabled.
    AppScreens.waitFor("the page's picture", () -> review.getView() != null
        && review.requireView().findViewById(R.id.buttonDocumentReviewApprove).isEnabled());
    review.requireView().findViewById(R.id.buttonDocumentReviewApprove).performClick();

    // Verify your details, then the chip read with them.
    View details = AppScreens.shown(capture, VerifyYourDetailsFragment.class).requireView();
    assertEquals(PASSPORT, ((TextView) details.findViewById(R.id.verifyDetailsDocumentNumber)).getText().toString());
    // The holder's date of birth from dataPage shows as day/month/two-digit year; the upload later
    // carries the same date in ISO year-month-day form.
    assertEquals("12/03/95", ((TextView) details.findViewById(R.id.verifyDetailsDateOfBirth)).getText().toString());
    AppScreens.click(capture, R.id.buttonVerifyDetailsConfirm);
    // The whole IntentForResult is kept, because its intent both builds the reader and is what
    // receiveResult matches the reader's result against.
    org.robolectric.shadows.ShadowActivity.IntentForResult nfc = AppScreens.startedForResult(capture,
        i -> i.getComponent().getClassName().equals(MrtdCaptureActivity.class.getName()));
    // The ActivityController is kept so the reader can be paused, stopped and destroyed once its
    // result is handed back.
    org.robolectric.android.controller.ActivityController<MrtdCaptureActivity> reader =
        Robolectric.buildActivity(MrtdCaptureActivity.class, nfc.intent).setup();
    MrtdCaptureActivity chipRead = reader.get();
    AppScreens.click(chipRead, R.id.buttonNfcGuidelinesPrimary);
    AppScreens.click(chipRead, R.id.nfcStartButton);
    // A mock tag is delivered through the shadow adapter only after the start button. The reader
    // then reads the chip that passportChipOnThePhone placed in ShadowPassportIsoDep.
    shadowOf(NfcAdapter.getDefaultAdapter(chipRead)).dispatchTagDiscovered(
        Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {3}, new Bundle[] {new Bundle()}, 0L));
    AppScreens.waitFor("the chip read", chipRead::isFinishing);
    // Unlike the consent's result, the reader's result intent is passed on as well as its code.
    shadowOf(capture).receiveResult(nfc.intent, shadowOf(chipRead).getResultCode(), shadowOf(chipRead).getResultIntent());
    // Ends the reader's lifecycle once its result is delivered, so it does not stay a live
    // activity during the upload.
    reader.pause().stop().destroy();

    // The upload: the page, its fields and the chip's files arrive at the identity server; the capture ends.
    AppScreens.waitFor("the upload", capture::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
    // The session's first resource on the identity server is the passport document, and its first
    // page holds the OCR fields and the chip files the capture sent.
    IdentityServer.Resource document = IdentityServer.current().session(sessionId).resources.get(0);
    assertTrue(document.complete);
    IdentityServer.Page page = document.pages.get(0);
    assertEquals(PASSPORT, page.ocrResult.get("document_number").getAsString());
    assertEquals("1995-03-12", page.ocrResult.getAsJsonObject("holder").get("date_of_birth").getAsString());
    assertEquals("GBR", page.ocrResult.getAsJsonObject("holder").get("nationality").getAsString());
    // Compares only the chip file names, the keys of both maps, not the files' contents.
    assertEquals(ShadowPassportIsoDep.chip.files().keySet(), page.chipFiles.keySet());
    assertEquals(SessionStatusType.SUCCESS,
        new SessionStatusRepository(new SessionStatusModule().sessionStatusPreferences(capture)).getSessionStatus());

    // The capture's RESULT_OK goes back to the tracker by hand, with no data intent, so the
    // tracker shows the steps that remain.
    shadowOf(tracker).receiveResult(captureIntent, Activity.RESULT_OK, null);
    AppScreens.waitFor("the steps after the document", () -> shown(tracker, R.id.buttonContinue));
    assertFalse(IdentityServer.current().session(sessionId).resources.get(1).complete); // the liveness step is left
    return tracker;
  }

  /** The passport's data page as a licensed recogniser hands it over: its picture in the scan's folder and the fields read. */
  private static DocumentCaptureResult dataPage(Context context) throws Exception {
    File folder = context.getDir("docTemp", Context.MODE_PRIVATE);
    File picture = new File(folder, "frame0.jpg");
    File hologram = new File(folder, "sample0-0.jpg");
    // The two images differ only in the colour of their inner block, so the picture and the sample
    // are distinct files with distinct content.
    jpeg(picture, 0x2b4d8f);
    jpeg(hologram, 0x3b5d9f);
    // The rectangle leaves a 4-pixel margin inside the 96 by 70 images jpeg writes: 96 - 4 = 92
    // and 70 - 4 = 66.
    MetaData files = new MetaData(picture.getPath(), List.of(hologram.getPath()), null, null, new RectF(4, 4, 92, 66),
        MetaData.ImageFormat.JPEG);
    DocumentData document = new DocumentData(new DateResult(6, 6, 2023, null), new DateResult(5, 6, 2033, null), "GBR", "HMPO",
        PASSPORT, null);
    Holder nina = new Holder(null, "NINA", null, null, "NEW", null, null, new DateResult(12, 3, 1995, null), "LEEDS", Gender.FEMALE,
        "GBR");
    return new DocumentCaptureResult(files, document, nina, null, new MrzData("P<GBRNEW<<NINA", true, false));
  }

  /**
   * Draws a 96 by 70 white image with a 30 by 40 block of the given colour at (8, 8) and writes it
   * as a JPEG. TYPE_INT_RGB has no alpha channel, which ImageIO's JPEG writer does not take.
   */
  private static void jpeg(File file, int rgb) throws java.io.IOException {
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 70, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = image.createGraphics();
    g.setColor(java.awt.Color.WHITE);
    g.fillRect(0, 0, 96, 70);
    g.setColor(new java.awt.Color(rgb));
    g.fillRect(8, 8, 30, 40);
    g.dispose();
    javax.imageio.ImageIO.write(image, "jpg", file);
  }

  /**
   * Returns false for an id not in the layout, so waitFor can poll before the view exists. isShown
   * also needs the view and every ancestor to be visible and attached to a window.
   */
  private static boolean shown(Activity activity, int id) {
    View view = activity.findViewById(id);
    return view != null && view.isShown();
  }

  /**
   * Returns every adapter position's row view. The list must be laid out first, because only
   * laid-out positions have a view holder, so every row has to fit in the 1000 by 2000 box.
   */
  private static List<View> rows(Activity activity, int id) {
    RecyclerView list = activity.findViewById(id);
    // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, which leaves the list free to take
    // the height its rows need.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    java.util.List<View> rows = new java.util.ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
    return rows;
  }
}
