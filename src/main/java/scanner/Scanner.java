package scanner;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

/**
 * The selected virtual key, under the name the connection-state operation uses.
 */
public interface Scanner {

    Single<VirtualKeyPrivate> getBleScanner();
}
