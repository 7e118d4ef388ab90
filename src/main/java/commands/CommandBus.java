package commands;

import com.polidea.rxandroidble2.RxBleConnection;

/**
 * The RCK gen 2 session's GATT connection, held for its command channel.
 */
public class CommandBus {

    private final RxBleConnection connection;

    public CommandBus(RxBleConnection connection) {
        this.connection = connection;
    }

    public RxBleConnection getConnection() {
        return connection;
    }
}
