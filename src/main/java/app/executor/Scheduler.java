package app.executor;

import scheduling.OperationScheduler;

/**
 * The operation scheduler under the name this package's operations give it (one scheduler, SdkScheduler, serves them all).
 */
public interface Scheduler extends OperationScheduler {
}
