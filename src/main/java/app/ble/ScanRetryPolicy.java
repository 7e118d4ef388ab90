/*
 * Builds a Function from an error Flowable to a Publisher. Each error either becomes a delayed
 * emission, signalling that the operation should be tried again, or is re-thrown to end the
 * stream.
 */
package app.ble;

import com.polidea.rxandroidble2.exceptions.BleGattException;

import com.solraria.kaas.logging.Plop;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

public abstract class ScanRetryPolicy {

  public static Function retryOnScanError(int maxRetries, int slowDelaySeconds, int sleepDelaySeconds){
    return new Function() {
      // Counts across every error this Function instance handles, and returns to 1 only when the
      // limit is hit. With maxRetries 3, two delayed retries pass (attempts become 2, then 3), and
      // the third error fails.
      private int attempts = 1;

      /**
       * Retries the write operation after a delay while the device reports status 17 (slow),
       * 131 (sleeping) or 14 (busy), until maxRetries attempts are reached.
       */
      private Publisher retry(int maxRetries, int slowDelaySeconds, int sleepDelaySeconds, Throwable error) {
        if (attempts >= maxRetries) {
          Plop.e("Error during write operation and reach maximum retry");
          attempts = 1;
          return Flowable.error(error);
        }
        // Errors that aren't BleGattException, and GATT statuses other than the three handled,
        // fail at once without using an attempt.
        if (error instanceof BleGattException) {
          BleGattException gatError = (BleGattException) error;
          if (gatError.getStatus() == 17) {
            Plop.w("Device is slow, retry same operation in %d seconds", slowDelaySeconds);
            attempts++;
            // Re-emits the error itself after the delay; the value serves only as a signal, and
            // the delay runs on RxJava's computation scheduler.
            return Flowable.just(error).delay(slowDelaySeconds, TimeUnit.SECONDS);
          }
          if (gatError.getStatus() == 131) {
            Plop.w("Device was sleeping, retry same operation in %d seconds", sleepDelaySeconds);
            attempts++;
            return Flowable.just(error).delay(sleepDelaySeconds, TimeUnit.SECONDS);
          }
          if (gatError.getStatus() == 14) {
            Plop.w("Device is busy with an other connection, retry same operation in %d seconds", slowDelaySeconds);
            attempts++;
            return Flowable.just(error).delay(slowDelaySeconds, TimeUnit.SECONDS);
          }
          Plop.e("Error during write operation and status (%d) is not handled", gatError.getStatus());
        }
        return Flowable.error(error);
      }

      @Override
      public Object apply(Object o) {
        return handleErrors((Flowable) o);
      }

      public Publisher handleErrors(Flowable errors) {
        return errors.flatMap(e -> retry(maxRetries, slowDelaySeconds, sleepDelaySeconds, (Throwable) e));
      }
    };
  }
}
