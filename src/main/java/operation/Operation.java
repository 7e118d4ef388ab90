package operation;

import connection.Request;

import io.reactivex.Observable;

/**
 * The work of one request on the link; QueueOperation runs it guarded.
 */
public interface Operation {

    Observable observe(Request request);
}
