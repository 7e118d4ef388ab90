/*
 * Key for connecting to a device, holding an Address, a payload size and an MTU derived from that
 * size. Instances come only from Builder, which supplies a DefaultAddress when none is given.
 */
package app.ble;

import addresses.Address;
import addresses.DefaultAddress;

import com.polidea.rxandroidble2.RxBleConnection;

import java.util.Objects;

public class DeviceKey {
  private final Address address;
  private final int payloadSize;
  private final int mtu;
  public Address getAddress() { return this.address; }

  public int getMtu() {
    return mtu;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    DeviceKey deviceKey = (DeviceKey) obj;
    return Objects.equals(address, deviceKey.address) && this.payloadSize == deviceKey.payloadSize && this.mtu == deviceKey.mtu;
  }

  @Override
  public int hashCode() {
    // Hashes the address alone, which stays consistent with equals because equal keys share an
    // address. Keys that differ only in payload size collide here but still compare unequal.
    return Objects.hash(address);
  }

  private DeviceKey(Builder builder) {
    address = builder.address;
    // mtu is always payloadSize + 3; payloadSize 2 gives 5, so equal payload sizes mean equal MTUs.
    payloadSize = builder.payloadSize; mtu = payloadSize + RxBleConnection.GATT_WRITE_MTU_OVERHEAD;
  }

  public static class Builder {
    private Address address;
    private final int payloadSize;

    public Builder(Address address, int payloadSize) {
      this.address = address;
      this.payloadSize = payloadSize;
    }

    public DeviceKey build() {
      if(this.address==null)
      {
        // Stores the default in the builder itself, so later build() calls on the same builder
        // reuse that one DefaultAddress.
        this.address = new DefaultAddress();
      }

      return new DeviceKey(this);
    }
  }
}
