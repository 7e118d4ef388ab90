package tls.session;

import app.status.VehicleSignals;

import yd.o_2;

/**
 * Always passes null signals to handleAuthError. The constructor argument is dropped.
 */
public final class LegacyAuthErrorMapper implements o_2 {
   public LegacyAuthErrorMapper(VehicleSignals vehicleSignals) {

   }

   @Override
   public final Object apply(Object pOrig) {
      return LegacyAuthFailureHandler.handleAuthError(null, (Throwable) pOrig);
   }
}
