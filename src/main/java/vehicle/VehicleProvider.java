package vehicle;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

/**
 * The selected virtual key, for the vehicle operations.
 */
public interface VehicleProvider {

    Single<VirtualKeyPrivate> getSelectedVirtualKey();
}
