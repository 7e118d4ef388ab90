package scheduling;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's operation executor: a cached pool of daemon threads (KaasIntf.getCancelableThreadsExecutor),
 * given to every operation under each of the names the operations use.
 */
public class CancelableThreadsExecutor extends ThreadPoolExecutor
        implements executor.Context, app.runtime.Tracker, app.executor.Dispatcher, execution.Session {

    public CancelableThreadsExecutor() {
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "kaas-operation");
            thread.setDaemon(true);
            return thread;
        });
    }
}
