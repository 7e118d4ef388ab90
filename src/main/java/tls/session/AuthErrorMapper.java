/*
 * First stage of AuthFailureHandler's retry chain: a user-not-authenticated error with non-null
 * signals is passed on as a value, and any other error ends retrying.
 */
package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Passes the constructor's signals to handleAuthError.
 */
public final class AuthErrorMapper implements Function {
   private final VehicleSignals vehicleSignals;

   public AuthErrorMapper(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final Object apply(Object it) {
      return AuthFailureHandler.handleAuthError(vehicleSignals, (Throwable) it);
   }
}
