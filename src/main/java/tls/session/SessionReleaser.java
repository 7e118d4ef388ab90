/*
 * Acts as the fallback for the two-minute timeout on the primary-status wait in
 * AuthFailureHandler; subscribing reads the signals' speed reading through releaseOnComplete.
 */
package tls.session;

import app.status.VehicleSignals;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Forwards the subscriber to releaseOnComplete with the constructor's signals.
 */
public final class SessionReleaser implements Publisher {
   private final VehicleSignals vehicleSignals;

   public SessionReleaser(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final void subscribe(Subscriber subscriber) {

      AuthFailureHandler.releaseOnComplete(vehicleSignals, subscriber);
   }
}
