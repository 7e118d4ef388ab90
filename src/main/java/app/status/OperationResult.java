/*
 * Two-state outcome of an operation; isSuccessful is true only for SUCCESSFUL.
 */
package app.status;

public enum OperationResult {
    SUCCESSFUL,
    FAILED;

    public boolean isSuccessful() {
        return this.equals(SUCCESSFUL);
    }
}
