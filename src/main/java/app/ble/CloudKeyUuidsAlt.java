/*
 * Groups three UUID constants for service, notify and write, holding the same values as
 * CloudKeyUuids.
 */
package app.ble;

import java.util.UUID;

public interface CloudKeyUuidsAlt {
    public static final UUID serviceUuid = UUID.fromString("d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");
    public static final UUID notifyUuid = UUID.fromString("a0db54b8-1582-4c96-beca-d0e3678abd5b");
    public static final UUID writeUuid = UUID.fromString("937ff18a-5d1c-4c4a-8eaf-d8a1813a12bd");
}
