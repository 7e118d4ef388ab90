package app.ops;

/**
 * Defines the properties of an operation that uses guards
 */
public interface Operation {

    /**
     * This enum represents the different states defined for an operation.
     */
    enum OperationState {
        /**
         * Each constant's tag is the same text as its name.
         */
        PENDING("PENDING"),
        RUNNING("RUNNING"),
        COMPLETED("COMPLETED");

        /**
         * The name of the state
         */
        private String tag;

        /**
         * The tag is fixed when the constant is created.
         */
        OperationState(String tag) {
            this.tag = tag;
        }
    }

    /**
     *
     * @return the result object.
     */
    public Object getResult();

    /**
     *
     * @return the error object.
     */
    public Object getError();

    /**
     * Runs the operation and waits for its result.
     */
    <T> T execute();

    /**
     * The operation's Single or Flowable, for the caller to subscribe.
     */
    <T> T executeAsync();
}
