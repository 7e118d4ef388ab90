/*
 * Describes a connectable BLE device: its name, bond and connection state, connecting with a
 * DeviceKey, and disconnecting.
 */
package app.ble;

import io.reactivex.Flowable;

public interface BleDevice {

  enum DeviceType {
    Rabbit, RemoteCloudKey, RemoteCloudKeyGenTwo, Mouse, Other
  }

  ConnectionState getBluetoothDevice();

  String getName();

  void disconnect();

  Flowable connect(DeviceKey deviceKey);

  ConnectionState.State getBondState();

  Flowable observeConnectionState();
}
