/*
 * Exposes the StateStore scanner at the top of the BLE object graph. Its nested AppModule supplies
 * the raw parts that graph is built from: an RxBleClient bound to the stored Context, a
 * single-thread executor, a cached-thread executor, and an RxJava Scheduler over a given executor.
 */
package app.ble;

import com.polidea.rxandroidble2.RxBleClient;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

public interface BleComponent {

    StateStore scanner();

    class AppModule {
        private final Context context;

        public AppModule(Context context) {
            this.context = context;
        }

        RxBleClient rxBleClient() {
            return RxBleClient.create(context);
        }

        static ExecutorService singleThreadExecutor() {
            return Executors.newSingleThreadExecutor();
        }

        static Scheduler scheduler(ExecutorService e) {
            return Schedulers.from(e);
        }

        static ExecutorService cachedThreadPool() {
            return Executors.newCachedThreadPool();
        }
    }
}
