package tls.session;

import app.status.VehicleSignals;

import If.a_2;
import If.b_2;

/**
 * Forwards d to onSessionReleased with null signals. The constructor argument is dropped.
 */
public final class LegacySessionReleaser implements a_2 {
   public LegacySessionReleaser(VehicleSignals vehicleSignals) {
   }

   @Override
   public final void d(b_2 kind) {
      LegacyAuthFailureHandler.onSessionReleased(null, kind);
   }
}
