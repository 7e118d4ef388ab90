package app.ble;

import bleclient.DeviceFactory;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import reactive.Scheduler;

import schedulers.IoSchedulers;

public interface BleComponent {

    StateStore scanner();

    /**
     * Supplies the component's bindings. Each executor method builds a new executor per call; the
     * component wraps them in DoubleCheck so it keeps just one of each.
     */
    class AppModule {
        private final Context context;

        public AppModule(Context context) {
            this.context = context;
        }

        DeviceFactory rxBleClient() {
            return DeviceFactory.create(context);
        }

        static ExecutorService singleThreadExecutor() {
            return Executors.newSingleThreadExecutor();
        }

        /**
         * The scheduler runs its work on the executor passed in.
         */
        static Scheduler scheduler(ExecutorService e) {
            return IoSchedulers.from(e);
        }

        static ExecutorService cachedThreadPool() {
            return Executors.newCachedThreadPool();
        }
    }
}
