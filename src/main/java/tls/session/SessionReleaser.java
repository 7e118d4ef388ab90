package tls.session;

import app.status.VehicleSignals;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Forwards d to releaseOnComplete with null signals. The constructor argument is dropped.
 */
public final class SessionReleaser implements Publisher {
   public SessionReleaser(VehicleSignals vehicleSignals) {
   }

   @Override
   public final void subscribe(Subscriber kind) {

      AuthFailureHandler.releaseOnComplete(null, kind);
   }
}
