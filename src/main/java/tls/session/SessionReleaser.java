package tls.session;

import app.status.VehicleSignals;

import If.a_2;
import If.b_2;

/**
 * Forwards d to releaseOnComplete with null signals. The constructor argument is dropped.
 */
public final class SessionReleaser implements a_2 {
   public SessionReleaser(VehicleSignals vehicleSignals) {
   }

   @Override
   public final void d(b_2 kind) {

      AuthFailureHandler.releaseOnComplete(null, kind);
   }
}
