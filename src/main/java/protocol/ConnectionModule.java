/*
 * Returns the RxBleConnection the SessionModule holds; get goes through the static provide, so
 * both paths read module.connection() and give the same object the module was built with.
 */
package protocol;

import com.polidea.rxandroidble2.RxBleConnection;

import dagger.internal.Factory;

import session.SessionModule;

/**
 * Provides the session's GATT connection.
 */
public final class ConnectionModule implements Factory<RxBleConnection> {

    private final SessionModule module;

    private ConnectionModule(SessionModule module) {
        this.module = module;
    }

    public static ConnectionModule create(SessionModule module) {
        return new ConnectionModule(module);
    }

    public static RxBleConnection provide(SessionModule module) {
        return module.connection();
    }

    @Override
    public RxBleConnection get() {
        return provide(module);
    }
}
