package scheduling;

/**
 * The scheduler an operation is given beside its executor; operations keep it and do not call it.
 */
public interface OperationScheduler {
}
