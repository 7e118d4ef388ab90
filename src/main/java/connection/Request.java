package connection;

import operation.Operation;

/**
 * One exchange on a vehicle link: the operation that runs it and its request id.
 */
public class Request {

    private final Operation operation;
    private final int id;

    public Request(Operation operation, int id) {
        this.operation = operation;
        this.id = id;
    }

    public Operation getOperation() {
        return operation;
    }

    public int getId() {
        return id;
    }
}
