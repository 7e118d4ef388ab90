/*
 * Groups three UUID constants named for a service and its notify and write characteristics.
 */
package app.ble;

import java.util.UUID;

public interface RabbitUuids {
    public static final UUID serviceUuid = UUID.fromString("d2fbdd80-b334-4e4b-9f7b-3ac76cc08b28");
    public static final UUID notifyUuid = UUID.fromString("cf7716ec-e048-44f3-a6b3-995e80b274b9");
    public static final UUID writeUuid = UUID.fromString("c31544c8-92fd-4817-a99b-980284752471");
}
