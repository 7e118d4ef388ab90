/*
 * Keeps one ConnectionComponent per device address and hands out that component's BleDevice. A
 * component is built from a fresh builder and a DeviceConfig the first time an address is
 * requested with a name. A separate BehaviorSubject lets callers publish a BleDevice for observers
 * of the latest one.
 */
package app.ble2;

import app.ble.BleDevice;

import cache.ConnectionMap;

import java.util.Map;

import io.reactivex.Flowable;

public class ConnectionCache {
  private final Map<String, ConnectionComponent> connections;
  private final javax.inject.Provider<ConnectionComponent.Builder> builderProvider;
  private final io.reactivex.subjects.BehaviorSubject<BleDevice> connectionSubject;

  public ConnectionCache(ConnectionMap connections, javax.inject.Provider<ConnectionComponent.Builder> builderProvider) {
    this.connections = connections;
    this.builderProvider = builderProvider;
    this.connectionSubject = io.reactivex.subjects.BehaviorSubject.create();
  }

  public Flowable<BleDevice> observeConnections() {
    return this.connectionSubject.hide()
                                 .distinctUntilChanged()
                                 .toFlowable(io.reactivex.BackpressureStrategy.LATEST);
  }

  public BleDevice getOrCreate(String address, String name) {
    BleDevice t;
    ConnectionComponent component = connections.get(address);

    if (component != null) {
      t = component.connection();
    } else {
      // The first lookup takes no lock. On a miss, the map is read again under its lock, so two
      // callers racing on one address build only one component. A null name with no cached
      // component returns null and caches nothing. A cached component is returned whatever name is
      // passed.
      synchronized (connections) {
        ConnectionComponent c = connections.get(address);
        if (c == null) {
          if (name != null) {
            c = builderProvider.get()
                               .withConfig(new DeviceConfig(address, name))
                               .build();
            t = c.connection();
            connections.put(address, c);
          } else {
            t = null;
          }
        } else {
          t = c.connection();
        }
      }
    }

    return t;
  }

  public void publish(BleDevice connection) {
    connectionSubject.onNext(connection);
  }
}
