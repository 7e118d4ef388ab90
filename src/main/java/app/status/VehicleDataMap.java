/*
 * Holds lists keyed by vehicle data item in a HashMap, so putting the same item again replaces its
 * earlier list.
 */
package app.status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.Getter;

public class VehicleDataMap {

    @Getter
    private Map items = new HashMap<>();

    public void putItems(VehicleDataItem item, List list) {
        items.put(item, list);
    }
}
