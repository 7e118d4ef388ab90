package tls.session;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import app.status.VehicleSignals;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

/**
 * Applies LegacyAuthErrorMapper and then LegacyRetryErrorMapper to the result, in that order, with
 * the constructor's signals.
 */
final class LegacyAuthFailureHandler implements Function {
   private final VehicleSignals vehicleSignals;

   LegacyAuthFailureHandler(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   public static Publisher handleAuthError(VehicleSignals vehicleSignals, Throwable t) {
      return LegacyAuthFailureHandler.mapAuthError(vehicleSignals, t);
   }

   public static Publisher retryAuthError(LegacyAuthFailureHandler lth, VehicleSignals vehicleSignals, Throwable pOrig) {
      return lth.retryWithTimeout(vehicleSignals, pOrig);
   }

   @Override
   public final Object apply(Object it) {
      Flowable result = (Flowable) it;
      return result.flatMap(new LegacyAuthErrorMapper(vehicleSignals)).flatMap(new LegacyRetryErrorMapper(this, vehicleSignals));
   }

   /**
    * 2L with TimeUnit.MINUTES gives two minutes, with LegacySessionReleaser passed alongside. A
    * false status yields the original error again; true yields TRUE.
    */
   private Publisher retryWithTimeout(VehicleSignals vehicleSignals, Throwable pOrig) {
      return vehicleSignals.getPrimaryStatus()
              .timeout(2L, TimeUnit.MINUTES, new LegacySessionReleaser(vehicleSignals))
              .flatMap(success -> fallbackOnRetry(pOrig, (Boolean) success));
   }

   private static Publisher fallbackOnRetry(Throwable pOrig, Boolean success) {
      if (!success) {
         return Flowable.error(pOrig);
      }

      return Flowable.just(Boolean.TRUE);
   }

   public static void onSessionReleased(VehicleSignals vehicleSignals, Subscriber subscriber) {
      releaseSession(vehicleSignals, subscriber);
   }

   private static void releaseSession(VehicleSignals vehicleSignals, Subscriber subscriber) {
      vehicleSignals.getSpeedReading();
   }

   /**
    * Either UserNotAuthenticatedException type counts. Only those, with non-null signals, take the
    * Flowable.just path. The null case logs first, and it and all other errors take Flowable.error.
    */
   private static Publisher mapAuthError(VehicleSignals vehicleSignals, Throwable t) {
      // Be aware we can have several related exceptions that need to be considered
      if (t instanceof android.security.keystore.UserNotAuthenticatedException || t instanceof com.solraria.kaas.core.security.exception.UserNotAuthenticatedException) {
         if (vehicleSignals == null) {
            Plop.e(t, "No implementation from UserAuthenticationController` provided");
            return Flowable.error(t);
         }
         return Flowable.just(t);
      }

      return Flowable.error(t);
   }
}
