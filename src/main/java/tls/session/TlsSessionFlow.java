/*
 * Runs one TLS session step over a connection and keeps ECU messages in step once the session is
 * up. execute starts the time-sync service, sends ECU messages first when the key store does not
 * know the virtual key, and then opens the session through SessionStarter; a known key skips the
 * send. A BAD_VK outcome leads to one time sync and one more session attempt. A successful final
 * outcome starts a background ECU message subscription, which close disposes along with closing
 * the session, stopping time sync and cancelling the session sync service.
 */
package tls.session;

import app.ble.BleUtils;
import app.ble.ConnectionState;
import app.ops.VehicleKeyService;
import app.status.VehicleSignals;

import ecu.EcuMessageService;
import ecu.EcuSyncResult;
import ecu.TimeSyncService;

import timesync.SessionSyncService;
import timesync.TimeSyncState;

import keys.KeyStore;

import steps.SessionStep;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.exception.ble.KaaSBleTimeSyncException;
import com.solraria.kaas.logging.Plop;

import link.TlsSession;
import link.Transport;

import requests.TlsSessionRequest;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public final class TlsSessionFlow implements SessionStep {
   private final EcuMessageService ecuMessageService;
   private final TimeSyncService timeSyncService;
   private final SessionSyncService sessionSyncService;
   private final SecurityController securityController;
   private final VirtualKeyRepository virtualKeyRepository;
   private final KeyStore keyStore;
   private final VirtualKeyPrivate virtualKey;
   private final VehicleSignals vehicleSignals;
   /**
    * Assigned only when execute ends successfully; a later successful run replaces it, and close
    * disposes the stored one.
    */
   private Disposable pendingSubscription;

   public TlsSessionFlow(EcuMessageService ecuMessageService, TimeSyncService timeSyncService, SessionSyncService sessionSyncService, SecurityController securityController, VirtualKeyRepository virtualKeyRepository, KeyStore keyStore, VirtualKeyPrivate virtualKey) {
      this.ecuMessageService = ecuMessageService;
      this.timeSyncService = timeSyncService;
      this.sessionSyncService = sessionSyncService;
      this.securityController = securityController;
      // Signals are read from the shared VehicleKeyService at construction; AuthFailureHandler
      // retries user-not-authenticated errors only when they are non-null.
      this.vehicleSignals = VehicleKeyService.shared.getUserAuthenticationController();
      this.virtualKeyRepository = virtualKeyRepository;
      this.keyStore = keyStore;
      this.virtualKey = virtualKey;
   }

   @Override
   public final Single execute(ConnectionState in) {
      TlsSessionRequest requestState = (TlsSessionRequest)in;
      // One timestamp for the whole run: every session attempt overwrites it on subscription and
      // reads it on success, so the second attempt after a time sync logs only its own duration.
      AtomicReference startTime = new AtomicReference();

      Transport transport = requestState.getTransport();
      TlsSession tlsSession = requestState.getTlsSession();
      timeSyncService.start(transport, virtualKey);

      Single s;

      // For an unknown key the ECU send completes before the session opens, but its result never
      // stops the session from opening.
      if (!keyStore.isKnown(virtualKey)) {
         AtomicReference ecuMessageTimeSpent = new AtomicReference();

         s = ecuMessageService.sendEcuMessages(transport, virtualKey)
                 .doOnSubscribe(disposable -> recordStart(ecuMessageTimeSpent, disposable))
                 .doOnSuccess(syncResult -> logEcuSyncSpeed(ecuMessageTimeSpent, syncResult))
                 .flatMap(syncResult -> this.onEcuSyncResult(startTime, tlsSession, syncResult));
      } else {
         s = openVirtualKeySession(startTime, tlsSession);
      }

      // handleBadKey is applied once, so after a time sync the second attempt's outcome is emitted
      // as is, BAD_VK included.
      return s.flatMap(authResult -> this.handleBadKey(transport, startTime, tlsSession, (SessionStep.Outcome) authResult))
              .doOnSuccess(outcome -> this.subscribeEcuMessages(transport, (SessionStep.Outcome) outcome));
   }

   private SingleSource onEcuSyncResult(AtomicReference startTime, TlsSession session, EcuSyncResult syncResult) {
      if (!syncResult.isSuccessful())
         Plop.w("Impossible to synchronize some ecu messages");

      return openVirtualKeySession(startTime, session);
   }

   private SingleSource handleBadKey(Transport transport, AtomicReference startTime, TlsSession tlsSession, SessionStep.Outcome authResult) {
      if (authResult == SessionStep.Outcome.BAD_VK) {
         AtomicReference timeSyncStartTime = new AtomicReference();

         // Any time-sync state other than DONE, NOT_NEEDED or SKIPPED fails the Single with
         // KaaSBleTimeSyncException before the second attempt; a passing state is dropped.
         return sessionSyncService.syncTime(transport, virtualKey)
                 .doOnSubscribe(disposable -> restartClock(timeSyncStartTime, disposable))
                 .doOnSuccess(timeSyncResult -> TlsSessionFlow.logTimeSyncSpeed(timeSyncStartTime, timeSyncResult))
                 .flatMap(state -> toSyncResult((TimeSyncState) state))
                 .flatMap(syncResultStatus -> sessionAfterTimeSync(startTime, tlsSession, (TimeSyncState) syncResultStatus));
      }

      return Single.just(authResult);
   }

   /**
    * The status is not inspected here; toSyncResult has already turned failing states into errors.
    */
   private SingleSource sessionAfterTimeSync(AtomicReference startTime, TlsSession tlsSession, TimeSyncState syncResultStatus) {
      return openVirtualKeySession(startTime, tlsSession);
   }

   private void subscribeEcuMessages(Transport transport, SessionStep.Outcome tlsSessionOutcome) {
      if (tlsSessionOutcome.isSuccessful()) {
         // Each emitted list may cause a send; the first error terminates the subscription after
         // being logged, and nothing resubscribes.
         pendingSubscription = ecuMessageService.observeEcuMessages(virtualKey)
                 .flatMap(virtualKeyIds -> onEcuMessagesReceived(transport, virtualKeyIds))
                 .subscribe(sent -> logEcuMessagesSent((EcuSyncResult) sent), error -> logSyncError((Throwable) error));
      }
   }

   private Publisher onEcuMessagesReceived(Transport transport, List virtualKeyIds) {
      // An empty list emits EcuSyncResult(true) without sending; a list with any ID calls
      // sendEcuMessages for this key, and the IDs themselves are not passed on.
      if (!virtualKeyIds.isEmpty()) {
         Plop.d("New ecu messages received");
         return ecuMessageService.sendEcuMessages(transport, virtualKey).toFlowable();
      }
      return Flowable.just(new EcuSyncResult(true));
   }

   private Single openVirtualKeySession(AtomicReference startTime, TlsSession tlsSession) {
      // The key is fetched again from the repository each time, by ID and online flag, before
      // SessionStarter opens the session with it.
      return virtualKeyRepository.getVirtualKey(virtualKey.getId(), virtualKey.isFlagClientDevicePublicKeyOnline())
              .flatMap(new SessionStarter(tlsSession, securityController, vehicleSignals))
              .doOnSubscribe(subscription -> startClock(startTime, (Disposable) subscription))
              .doOnSuccess(s -> TlsSessionFlow.this.onTlsSessionComplete(startTime, (SessionStep.Outcome) s));
   }

   public static SingleSource openTlsSession(TlsSession tlsSession, SecurityController securityController, VehicleSignals vehicleSignals, VirtualKeyPrivate it) {
      return openSession(tlsSession, securityController, vehicleSignals, it);
   }

   private static SingleSource openSession(TlsSession tlsSession, SecurityController securityController, VehicleSignals vehicleSignals, VirtualKeyPrivate it) {
      // The false third argument sets this path apart from LegacyTlsSessionFlow, which passes
      // true; retryWhen resubscribes after a user-not-authenticated error once the signals'
      // primary status reports true, and false ends with the original error.
      return securityController
              .openSession(
                      new TlsCommunicationAdapter(tlsSession),
                      it,
                      false,
                      false)
              .retryWhen(new AuthFailureHandler(vehicleSignals))
              .map(result -> toAuthState((SecurityController.SessionResult) result));
   }

   private static SessionStep.Outcome toAuthState(SecurityController.SessionResult authResult) {
      // TLS_ALERT maps to AUTHENTICATION_FAILED just like INVALID_KEY; a result with no case here
      // becomes ERROR_UNKNOWN.
      switch (authResult) {
         case SUCCESSFUL:
            return SessionStep.Outcome.SUCCESSFUL;

         case INVALID_KEY:
         case TLS_ALERT:
            return SessionStep.Outcome.AUTHENTICATION_FAILED;

         case BAD_VK:
            return SessionStep.Outcome.BAD_VK;
      }

      return SessionStep.Outcome.ERROR_UNKNOWN;
   }

   private static SingleSource toSyncResult(TimeSyncState timeSyncStatus) {
      switch (timeSyncStatus) {
         case DONE:
         case NOT_NEEDED:
         case SKIPPED:
            return Single.just(timeSyncStatus);

         default:
            ;
      }
      // The exception is created through the supplier, once per subscriber, rather than shared.
      return Single.error(KaaSBleTimeSyncException::new);
   }

   @Override
   public final void close() {
      // Teardown covers the session, the time-sync service, the session sync service, then the ECU
      // subscription if execute stored one; each call runs whether or not execute was called.
      securityController.closeSession();
      timeSyncService.stop();
      sessionSyncService.cancel();

      if (pendingSubscription != null)
         pendingSubscription.dispose();
   }

   private static void logEcuSyncSpeed(AtomicReference startTime, EcuSyncResult syncResult) {
      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [ECU MSG SYNC] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), finishTime));
   }

   private static void logTimeSyncSpeed(AtomicReference timeSyncStartTime, TimeSyncState timeSyncResult) {
      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [TIME SYNC] [%s]", BleUtils.formatDuration((DateTime) timeSyncStartTime.get(), finishTime));
   }

   private void onTlsSessionComplete(AtomicReference startTime, Outcome authResult) {
      if (authResult.isSuccessful()) {
         // Only success marks the key known, so a failed outcome sends ECU messages again on the
         // next run.
         keyStore.markKnown(virtualKey);
      }

      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [TLS SESSION] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), finishTime));
   }

   private static void logSyncError(Throwable throwable) {
      Plop.e(throwable, "An unexpected error occurred while ecu messages were retrieved");
   }

   private static void logEcuMessagesSent(EcuSyncResult syncResult) {
      Plop.d("Ecu messages successfully = %s sent to RCK2 ", syncResult.isSuccessful());
   }

   /**
    * recordStart, startClock and restartClock all stamp the current time into the given reference
    * and ignore the subscription.
    */
   private static void recordStart(AtomicReference timer, Disposable pIgnored) {
      timer.set(new DateTime());
   }

   private static void startClock(AtomicReference timer, Disposable pIgnored) {
      timer.set(new DateTime());
   }

   private static void restartClock(AtomicReference timer, Disposable pIgnored) {
      timer.set(new DateTime());
   }
}
