package app.runtime;

import scheduling.OperationSession;

/**
 * The operation executor under the name this package's operations give it (one executor, CancelableThreadsExecutor, serves them all).
 */
public interface Tracker extends OperationSession {
}
