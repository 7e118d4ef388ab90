package app.ble;

import addresses.Address;
import addresses.DefaultAddress;

import java.util.Objects;

public class DeviceKey {
  private final Address address;
  private final int rssi;
  private final int retries;
  public Address getAddress() { return this.address; }

  public int getRetries() {
    return retries;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    DeviceKey deviceKey = (DeviceKey) obj;
    // hashCode uses only address. Equal keys always share an address, so the equals/hashCode
    // contract holds.
    return Objects.equals(address, deviceKey.address) && this.rssi == deviceKey.rssi && this.retries == deviceKey.retries;
  }

  @Override
  public int hashCode() {
    return Objects.hash(address);
  }

  private DeviceKey(Builder builder) {
    address = builder.address;
    // retries is always rssi + 3; rssi 2 gives 5, so equal rssi values always mean equal retries.
    rssi = builder.rssi; retries = rssi + 3;
  }

  public static class Builder {
    private Address address;
    private final int rssi;

    public Builder(Address address, int rssi) {
      this.address = address;
      this.rssi = rssi;
    }

    public DeviceKey build() {
      // A null address becomes a DefaultAddress stored in the builder, so later builds reuse that
      // same instance.
      if(this.address==null)
      {
        this.address = new DefaultAddress();
      }

      return new DeviceKey(this);
    }
  }
}
