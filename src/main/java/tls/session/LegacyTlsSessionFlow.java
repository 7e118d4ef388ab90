/*
 * Runs one legacy TLS session step over a connection and keeps ECU messages in step afterwards.
 * execute starts the time-sync service, sends ECU messages first when the key store does not know
 * the virtual key, and then opens the session; a known key opens it directly. A BAD_VK outcome
 * leads to one time sync, or a skipped one, and a second session attempt. A successful final
 * outcome starts a background subscription that resends ECU messages when new ones arrive, and
 * close tears down the session, the time-sync service and that subscription.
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

import link.LegacyTlsSessionRequest;
import link.TlsSession;
import link.Transport;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

public final class LegacyTlsSessionFlow implements SessionStep {
   private final EcuMessageService ecuMessageService;
   private final TimeSyncService timeSyncService;
   private final SessionSyncService sessionSyncService;
   private final SecurityController securityController;
   private final VirtualKeyRepository virtualKeyRepository;
   private final KeyStore keyStore;
   private final VirtualKeyPrivate virtualKey;
   private final VehicleSignals vehicleSignals;
   /**
    * Assigned only when a run of execute ends with a successful outcome; each such run replaces
    * the stored subscription, and close disposes whatever is stored.
    */
   private Disposable pendingSubscription;
   /**
    * When true, a BAD_VK outcome skips the time sync and goes straight to the second session
    * attempt with TimeSyncState.SKIPPED.
    */
   private boolean skipTimeSync;

   public LegacyTlsSessionFlow(EcuMessageService ecuMessageService, TimeSyncService timeSyncService, SessionSyncService sessionSyncService, SecurityController securityController, VirtualKeyRepository virtualKeyRepository, KeyStore keyStore, VirtualKeyPrivate virtualKey, boolean skipTimeSync) {
      this.ecuMessageService = ecuMessageService;
      this.timeSyncService = timeSyncService;
      this.sessionSyncService = sessionSyncService;
      this.securityController = securityController;
      // The signals come from the shared VehicleKeyService rather than a parameter;
      // LegacyAuthFailureHandler retries user-not-authenticated errors only when they are
      // non-null.
      this.vehicleSignals = VehicleKeyService.shared.getUserAuthenticationController();
      this.virtualKeyRepository = virtualKeyRepository;
      this.virtualKey = virtualKey;
      this.keyStore = keyStore;
      this.skipTimeSync = skipTimeSync;
   }

   @Override
   public final Single execute(ConnectionState in) {
      LegacyTlsSessionRequest requestState = (LegacyTlsSessionRequest) in;
      // Shared by every session attempt in this run: each subscription to openVirtualKeySession
      // overwrites it with the current time, and each success reads it to log the duration.
      AtomicReference startTime = new AtomicReference();

      Transport transport = requestState.getTransport();
      TlsSession tlsSession = requestState.getTlsSession();
      timeSyncService.start(transport, virtualKey);

      Single s;

      // An unknown key gets its ECU messages sent first, and the session opens afterwards whatever
      // the sync result; a successful session marks the key known in the key store that this check
      // reads on later runs.
      if (!keyStore.isKnown(virtualKey)) {
         AtomicReference ecuMessageTimeSpent = new AtomicReference();

         s = ecuMessageService.sendEcuMessages(transport, virtualKey)
                 .doOnSubscribe(disposable -> startClock(ecuMessageTimeSpent, disposable))
                 .doOnSuccess(syncResult -> logEcuSyncSpeed(ecuMessageTimeSpent, syncResult))
                 .flatMap(syncResult -> this.onEcuSyncResult(startTime, tlsSession, syncResult));
      } else {
         s = openVirtualKeySession(startTime, tlsSession);
      }

      // handleBadKey runs once, so after a time sync the second attempt's outcome, even another
      // BAD_VK, is what this Single emits; ECU message updates are observed only when that final
      // outcome is successful.
      return s.flatMap(authResult -> this.handleBadKey(transport, startTime, tlsSession, (SessionStep.Outcome) authResult))
              .doOnSuccess(outcome -> this.subscribeEcuMessages(transport, (SessionStep.Outcome) outcome));
   }

   private void subscribeEcuMessages(Transport transport, SessionStep.Outcome tlsSessionOutcome) {
      if (tlsSessionOutcome.isSuccessful()) {
         // Each list emitted by observeEcuMessages may trigger a send; an error ends this
         // subscription and is only logged, with no resubscription.
         pendingSubscription = ecuMessageService.observeEcuMessages(virtualKey)
                 .flatMap(virtualKeyIds -> onEcuMessagesReceived(transport, virtualKeyIds))
                 .subscribe(tlsCompletionOutcome -> logEcuMessagesSent((EcuSyncResult) tlsCompletionOutcome), throwable -> logSyncError((Throwable) throwable));
      }
   }

   /**
    * Receives the time sync status, not the ECU result. It opens the session again without
    * inspecting the status.
    */
   private SingleSource sessionAfterTimeSync(AtomicReference startTime, TlsSession session, TimeSyncState syncResultStatus) {
      return openVirtualKeySession(startTime, session);
   }

   private Single openVirtualKeySession(AtomicReference startTime, TlsSession tlsSession) {
      // Fetches the stored key by ID and online flag, opens the session with it, stamps startTime
      // on subscription and, on success, marks the key known and logs the elapsed time.
      return virtualKeyRepository.getVirtualKey(virtualKey.getId(), virtualKey.isFlagClientDevicePublicKeyOnline())
              .flatMap(new LegacySessionStarter(tlsSession, securityController, vehicleSignals))
              .doOnSubscribe(subscription -> recordStart(startTime, (Disposable) subscription))
              .doOnSuccess(s -> LegacyTlsSessionFlow.this.onTlsSessionComplete(startTime, (SessionStep.Outcome) s));
   }

   private static void recordStart(AtomicReference timer, Disposable subscription) {
      timer.set(new DateTime());
   }

   public static SingleSource openLegacySessionWith(TlsSession tlsSession, SecurityController securityController, VehicleSignals vehicleSignals, VirtualKeyPrivate it) {
      return openLegacySession(tlsSession, securityController, vehicleSignals, it);
   }

   private static SingleSource openLegacySession(TlsSession tlsSession, SecurityController securityController, VehicleSignals vehicleSignals, VirtualKeyPrivate it) {
      // The third openSession argument is true on this legacy path, where TlsSessionFlow passes
      // false; retryWhen resubscribes after a user-not-authenticated error once the signals'
      // primary status reports true, and false ends with the original error.
      return securityController
              .openSession(
                      new TlsCommunicationAdapter(tlsSession),
                      it,
                      true,
                      false)
              .retryWhen(new LegacyAuthFailureHandler(vehicleSignals))
              .map(result -> toAuthState((SecurityController.SessionResult) result));
   }

   private static SessionStep.Outcome toAuthState(SecurityController.SessionResult authResult) {
      // INVALID_KEY and TLS_ALERT both count as AUTHENTICATION_FAILED; any result not listed falls
      // through to ERROR_UNKNOWN, and a null result throws NullPointerException at the switch.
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

   private SingleSource handleBadKey(Transport transport, AtomicReference startTime, TlsSession tlsSession, SessionStep.Outcome authResult) {
      if (authResult == SessionStep.Outcome.BAD_VK) {
         AtomicReference timeSyncStartTime = new AtomicReference();
         Single timeSyncStatusSingle;

         // Skipping still logs a zero-length time-sync line, so the speed log has the same entries
         // either way.
         if (skipTimeSync) {
            logEcuSyncSpeedPlaceholder();
            timeSyncStatusSingle = Single.just(TimeSyncState.SKIPPED);
         } else {
            timeSyncStatusSingle = sessionSyncService.syncTime(transport, virtualKey)
                    .doOnSubscribe(disposable -> restartClock(timeSyncStartTime, disposable))
                    .doOnSuccess(timeSyncStatus -> logTimeSyncSpeed(timeSyncStartTime, timeSyncStatus));
         }

         // A failing time-sync state ends the Single with KaaSBleTimeSyncException; a passing
         // state is discarded and the session simply opens again.
         return timeSyncStatusSingle
                 .flatMap(state -> toSyncResult((TimeSyncState) state))
                 .flatMap(syncResultStatus -> sessionAfterTimeSync(startTime, tlsSession, (TimeSyncState) syncResultStatus));
      }

      return Single.just(authResult);
   }

   private static void logEcuSyncSpeedPlaceholder() {
      Plop.d("[SPEED] [TIME SYNC] [00:00.000]");
   }

   private Publisher onEcuMessagesReceived(Transport transport, List virtualKeyIds) {
      // The IDs only decide whether to send: a non-empty list calls sendEcuMessages for this key
      // without passing the IDs on, and an empty one reports success without touching the
      // transport.
      if (!virtualKeyIds.isEmpty()) {
         Plop.d("New Ecu messages received");
         return ecuMessageService.sendEcuMessages(transport, virtualKey).toFlowable();
      }
      return Flowable.just(new EcuSyncResult(true));
   }

   /**
    * Handles the ECU sync result. A failed sync only logs, and the session opens either way.
    */
   private SingleSource onEcuSyncResult(AtomicReference startTime, TlsSession tlsSession, EcuSyncResult syncResult) {
      if (!syncResult.isSuccessful())
         Plop.w("Impossible to synchronize some ecu messages");

      return openVirtualKeySession(startTime, tlsSession);
   }

   /**
    * Closes the security session and stops the time-sync service whether or not execute ran; the
    * subscription is disposed only if one was stored.
    */
   @Override
   public final void close() {
      securityController.closeSession();
      timeSyncService.stop();
      if (pendingSubscription != null) {
         pendingSubscription.dispose();
      }
   }

   /**
    * Only DONE, NOT_NEEDED and SKIPPED pass through; every other state becomes an error whose
    * exception the supplier builds per subscriber.
    */
   private static SingleSource toSyncResult(TimeSyncState timeSyncStatus) {
      switch (timeSyncStatus) {
         case DONE:
         case NOT_NEEDED:
         case SKIPPED:
            return Single.just(timeSyncStatus);

         default:
            ;
      }
      return Single.error(KaaSBleTimeSyncException::new);
   }

   private static void logEcuSyncSpeed(AtomicReference startTime, EcuSyncResult syncResult) {
      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [ECU MSG SYNC] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), finishTime));
   }

   private static void logTimeSyncSpeed(AtomicReference timeSyncStartTime, TimeSyncState timeSyncResult) {
      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [TIME SYNC] [%s]", BleUtils.formatDuration((DateTime) timeSyncStartTime.get(), finishTime));
   }

   /**
    * Only a successful outcome marks the key known, so a failed or BAD_VK outcome leaves the next
    * run on the ECU-sync branch.
    */
   private void onTlsSessionComplete(AtomicReference startTime, Outcome authResult) {
      if (authResult.isSuccessful()) {
         keyStore.markKnown(virtualKey);
      }

      DateTime finishTime = new DateTime();
      Plop.d("[SPEED] [TLS SESSION] [%s]", BleUtils.formatDuration((DateTime) startTime.get(), finishTime));
   }

   private static void logSyncError(Throwable throwable) {
      Plop.e(throwable, "An unexpected error occurred while ecu messages were retrieved");
   }

   /**
    * startClock, recordStart and restartClock all stamp the given reference with the current time
    * and ignore the subscription argument.
    */
   private static void startClock(AtomicReference timer, Disposable subscription) {
      timer.set(new DateTime());
   }

   private static void logEcuMessagesSent(EcuSyncResult syncResult) {
      Plop.d("Ecu messages successfully = %s sent to ACCM/ACCM+", syncResult.isSuccessful());
   }

   private static void restartClock(AtomicReference timer, Disposable subscription) {
      timer.set(new DateTime());
   }
}
