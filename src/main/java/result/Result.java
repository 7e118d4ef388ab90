package result;

/**
 * A value a queued SPROT operation emits in place of a failure of the link itself.
 */
public interface Result {
}
