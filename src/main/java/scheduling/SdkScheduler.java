package scheduling;

/**
 * The operations' scheduler, under each of the names the operations use.
 */
public class SdkScheduler implements executor.Scheduler, app.runtime.Scheduler, app.executor.Scheduler, execution.Scheduler {
}
