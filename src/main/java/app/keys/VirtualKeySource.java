package app.keys;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

/**
 * The selected virtual key, under the name the key operations use.
 */
public interface VirtualKeySource {

    Single<VirtualKeyPrivate> keys();
}
