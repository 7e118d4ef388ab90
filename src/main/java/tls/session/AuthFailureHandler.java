package tls.session;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import app.status.VehicleSignals;

import com.solraria.kaas.logging.Plop;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

/**
 * Applies AuthErrorMapper and then RetryErrorMapper to the result, in that order, with the
 * constructor's signals.
 */
final class AuthFailureHandler implements Function {
   private final VehicleSignals vehicleSignals;

   AuthFailureHandler(VehicleSignals vehicleSignals) {
      this.vehicleSignals = vehicleSignals;
   }

   @Override
   public final Object apply(Object p) {
      Flowable result = (Flowable) p;

      return result.flatMap(new AuthErrorMapper(vehicleSignals)).flatMap(new RetryErrorMapper(this, vehicleSignals));
   }

   /**
    * 2L with TimeUnit.MINUTES gives two minutes, with SessionReleaser passed alongside. A false
    * status yields the original error again; true yields TRUE.
    */
   private Publisher retryWithTimeout(VehicleSignals vehicleSignals, Throwable pOrig) {
      return vehicleSignals.getPrimaryStatus()
              .timeout(2L, TimeUnit.MINUTES, new SessionReleaser(vehicleSignals))
              .flatMap(success -> fallbackOnRetry(pOrig, (Boolean) success));
   }

   public static void releaseOnComplete(VehicleSignals vehicleSignals, Subscriber subscriber) {
      AuthFailureHandler.releaseSession(vehicleSignals, subscriber);
   }

   public static Publisher handleAuthError(VehicleSignals vehicleSignals, Throwable error) {
      return AuthFailureHandler.mapAuthError(vehicleSignals, error);
   }

   public static Publisher retryAuthError(AuthFailureHandler th, VehicleSignals vehicleSignals, Throwable pOrig) {

      return th.retryWithTimeout(vehicleSignals, pOrig);
   }

   private static void releaseSession(VehicleSignals vehicleSignals, Subscriber subscriber) {
      vehicleSignals.getSpeedReading();
   }

   /**
    * Either UserNotAuthenticatedException type counts. Only those, with non-null signals, take the
    * Flowable.just path. Everything else, and the null case after an error log, takes Flowable.error.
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

   private static Publisher fallbackOnRetry(Throwable pOrig, Boolean success) {
      if (!success) {
         return Flowable.error(pOrig);
      }
      return Flowable.just(Boolean.TRUE);
   }
}
