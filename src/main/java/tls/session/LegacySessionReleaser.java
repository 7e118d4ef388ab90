/*
 * Acts as the fallback for the two-minute timeout on the primary-status wait in
 * LegacyAuthFailureHandler; subscribing reads the signals' speed reading through
 * onSessionReleased.
 */
package tls.session;

import app.status.VehicleSignals;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Forwards the subscriber to onSessionReleased with the constructor's signals.
 */
public final class LegacySessionReleaser implements Publisher {
   private final VehicleSignals vehicleSignals;

   public LegacySessionReleaser(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final void subscribe(Subscriber subscriber) {
      LegacyAuthFailureHandler.onSessionReleased(vehicleSignals, subscriber);
   }
}
