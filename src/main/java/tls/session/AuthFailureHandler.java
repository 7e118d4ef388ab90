package tls.session;

import If.a_2;
import If.b_2;

import app.status.VehicleSignals;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import sd.i_2;

import yd.o_2;

/**
 * Applies AuthErrorMapper and then RetryErrorMapper to the result, in that order. The
 * constructor's signals are not stored.
 */
final class AuthFailureHandler implements o_2 {
   AuthFailureHandler(VehicleSignals vehicleSignals) {
   }

   @Override
   public final Object apply(Object p) {
      i_2 result = (i_2) p;

      return result.K(new AuthErrorMapper(null)).K(new RetryErrorMapper(this, null));
   }

   /**
    * 2L with TimeUnit.MINUTES gives two minutes, with SessionReleaser passed alongside. A false
    * status yields the original error again; true yields TRUE.
    */
   private a_2 retryWithTimeout(VehicleSignals vehicleSignals, Throwable pOrig) {
      return vehicleSignals.getPrimaryStatus()
              .v0(2L, TimeUnit.MINUTES, new SessionReleaser(null))
              .K(success -> fallbackOnRetry(pOrig, success));
   }

   public static void releaseOnComplete(VehicleSignals vehicleSignals, b_2 kind) {
      AuthFailureHandler.releaseSession(vehicleSignals, kind);
   }

   public static a_2 handleAuthError(VehicleSignals vehicleSignals, Throwable error) {
      return AuthFailureHandler.mapAuthError(vehicleSignals, error);
   }

   public static a_2 retryAuthError(AuthFailureHandler th, VehicleSignals vehicleSignals, Throwable pOrig) {

      return th.retryWithTimeout(vehicleSignals, pOrig);
   }

   private static void releaseSession(VehicleSignals vehicleSignals, b_2 kind) {
      vehicleSignals.getSpeedReading();
   }

   /**
    * Either UserNotAuthenticatedException type counts. Only those, with non-null signals, take the
    * T path. Everything else, and the null case after an error log, takes G.
    */
   private static a_2 mapAuthError(VehicleSignals vehicleSignals, Throwable t) {
      // Be aware we can have several related exceptions that need to be considered
      if (t instanceof android.security.keystore.UserNotAuthenticatedException || t instanceof com.solraria.kaas.core.security.exception.UserNotAuthenticatedException) {
         if (vehicleSignals == null) {
            Plop.e(t, "No implementation from UserAuthenticationController` provided");
            return i_2.G(t);
         }
         return i_2.T(t);
      }

      return i_2.G(t);
   }

   private static a_2 fallbackOnRetry(Throwable pOrig, Boolean success) {
      if (!success) {
         return i_2.G(pOrig);
      }
      return i_2.T(Boolean.TRUE);
   }
}
