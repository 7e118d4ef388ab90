package tls.session;

import If.a_2;
import If.b_2;

import app.status.VehicleSignals;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import sd.i_2;

import yd.o_2;

/**
 * Applies LegacyAuthErrorMapper and then LegacyRetryErrorMapper to the result, in that order. The
 * constructor's signals are not stored.
 */
final class LegacyAuthFailureHandler implements o_2 {
   LegacyAuthFailureHandler(VehicleSignals vehicleSignals) {
   }

   public static a_2 handleAuthError(VehicleSignals vehicleSignals, Throwable t) {
      return LegacyAuthFailureHandler.mapAuthError(vehicleSignals, t);
   }

   public static a_2 retryAuthError(LegacyAuthFailureHandler lth, VehicleSignals vehicleSignals, Throwable pOrig) {
      return lth.retryWithTimeout(vehicleSignals, pOrig);
   }

   @Override
   public final Object apply(Object it) {
      i_2 result = (i_2) it;
      return result.K(new LegacyAuthErrorMapper(null)).K(new LegacyRetryErrorMapper(this, null));
   }

   /**
    * 2L with TimeUnit.MINUTES gives two minutes, with LegacySessionReleaser passed alongside. A
    * false status yields the original error again; true yields TRUE.
    */
   private a_2 retryWithTimeout(VehicleSignals vehicleSignals, Throwable pOrig) {
      return vehicleSignals.getPrimaryStatus()
              .v0(2L, TimeUnit.MINUTES, new LegacySessionReleaser(null))
              .K(success -> fallbackOnRetry(pOrig, success));
   }

   private static a_2 fallbackOnRetry(Throwable pOrig, Boolean success) {
      if (!success) {
         return i_2.G(pOrig);
      }

      return i_2.T(Boolean.TRUE);
   }

   public static void onSessionReleased(VehicleSignals vehicleSignals, b_2 kind) {
      releaseSession(vehicleSignals, kind);
   }

   private static void releaseSession(VehicleSignals vehicleSignals, b_2 kind) {
      vehicleSignals.getSpeedReading();
   }

   /**
    * Either UserNotAuthenticatedException type counts. Only those, with non-null signals, take the
    * T path. The null case logs first, and it and all other errors take G.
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
}
