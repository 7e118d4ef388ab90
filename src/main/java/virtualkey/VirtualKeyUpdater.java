package virtualkey;

import key.KeyProvider;

/**
 * The key mapper (app.mapping.VirtualKeyMapper) under the name UpdateVirtualKeyOperation gives it.
 */
public interface VirtualKeyUpdater extends KeyProvider {
}
