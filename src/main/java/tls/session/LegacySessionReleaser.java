package tls.session;

import app.status.VehicleSignals;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Forwards d to onSessionReleased with null signals. The constructor argument is dropped.
 */
public final class LegacySessionReleaser implements Publisher {
   public LegacySessionReleaser(VehicleSignals vehicleSignals) {
   }

   @Override
   public final void subscribe(Subscriber kind) {
      LegacyAuthFailureHandler.onSessionReleased(null, kind);
   }
}
