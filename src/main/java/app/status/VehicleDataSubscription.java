package app.status;

/**
 * The vehicle data items whose changes KaasIntf.vehicleDataChanged follows.
 */
public class VehicleDataSubscription {

    private java.util.List<VehicleDataItem> items;

    public java.util.List<VehicleDataItem> getItems() {
        return items;
    }

    public void setItems(java.util.List<VehicleDataItem> items) {
        this.items = items;
    }
}
