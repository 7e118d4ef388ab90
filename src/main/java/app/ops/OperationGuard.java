package app.ops;

/**
 * Provides utility methods for operation guards
 */
public abstract class OperationGuard {

    /**
     * Verifies that the given {@code state} is the {@code PENDING} state.
     * This check does not have any side effect.
     * @param operation is the operation subject of this test
     * @param state is the state to check
     * @throws IllegalStateException if {@code state} is not {@code PENDING}
     */
    public static void verifyIsPending(Operation operation, Operation.OperationState state) {
        // Only PENDING passes; RUNNING, COMPLETED and a null state all throw, with one message.
        // The operation argument is not consulted.
        if (state != Operation.OperationState.PENDING) {
            throw new IllegalStateException("The operation is already running or has already completed");
        }
    }
}
