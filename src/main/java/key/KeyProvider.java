package key;

import app.status.VirtualKey;

import com.solraria.kaas.core.VirtualKeyPrivate;

/**
 * Turns the SDK's private key record into the public VirtualKey (app.mapping.VirtualKeyMapper).
 */
public interface KeyProvider {

    VirtualKey toVirtualKey(VirtualKeyPrivate virtualKey);
}
