package tls.session;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Always passes null signals to handleAuthError. The constructor argument is dropped.
 */
public final class AuthErrorMapper implements Function {
   public AuthErrorMapper(VehicleSignals vehicleSignals) {
   }

   @Override
   public final Object apply(Object it) {
      return AuthFailureHandler.handleAuthError(null, (Throwable) it);
   }
}
