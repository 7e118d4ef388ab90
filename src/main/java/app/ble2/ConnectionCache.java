package app.ble2;

import ble.BleDevice;

import cache.ConnectionMap;

import java.util.Map;

import sd.i_2;

public class ConnectionCache {
  private final Map<String, ConnectionComponent> connections;
  private final Ud.c_2<ConnectionComponent.Builder> builderProvider;
  private final Sd.a_2<BleDevice> connectionSubject;

  public ConnectionCache(ConnectionMap connections, Ud.c_2<ConnectionComponent.Builder> builderProvider) {
    this.connections = connections;
    this.builderProvider = builderProvider;
    this.connectionSubject = Sd.a_2.i();
  }

  public i_2<BleDevice> observeConnections() {
    // Identical consecutive publishes are suppressed. A slow consumer gets only the latest
    // connection.
    return this.connectionSubject.hide()
                                 .distinctUntilChanged()
                                 .toFlowable(sd.a_2.LATEST);
  }

  /**
   * The unsynchronized read serves hits. The locked re-read stops two callers from building
   * components for one address. With a null name no entry is created, and null is returned when
   * none exists.
   */
  public BleDevice getOrCreate(String address, String name) {
    BleDevice t;
    ConnectionComponent component = connections.get(address);

    if (component != null) {
      t = component.connection();
    } else {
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
