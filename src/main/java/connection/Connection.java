package connection;

import io.reactivex.Observable;

/**
 * A vehicle link that runs requests one after another.
 */
public interface Connection {

    Observable send(Request request);
}
