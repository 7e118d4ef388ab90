package scheduling;

import java.util.concurrent.Executor;

/**
 * The executor an operation subscribes on (BaseOperation: Schedulers.from(session)).
 */
public interface OperationSession extends Executor {
}
