package tls.session;

import app.status.VehicleSignals;

import yd.o_2;

/**
 * Always passes null signals to handleAuthError. The constructor argument is dropped.
 */
public final class AuthErrorMapper implements o_2 {
   public AuthErrorMapper(VehicleSignals vehicleSignals) {
   }

   @Override
   public final Object apply(Object it) {
      return AuthFailureHandler.handleAuthError(null, (Throwable) it);
   }
}
