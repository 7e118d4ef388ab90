/*
 * Groups three UUID constants named for a service and its notify and write characteristics, with
 * values unlike the other sets.
 */
package app.ble;

import java.util.UUID;

public interface MouseUuids {
    public static final UUID serviceUuid = UUID.fromString("dc14cd20-5dc9-4b87-3ff6-dc2008be14f8");
    public static final UUID notifyUuid = UUID.fromString("cd1903e0-1923-dc14-beca-c1d2678aba5b");
    public static final UUID writeUuid = UUID.fromString("d57fec9a-1a9b-c0d3-2ebd-1d5c1903befc");
}
