package timesync;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

import link.Transport;

/**
 * Sets the vehicle's clock from the middleware's signed RTC sync, when the vehicle refused a key
 * as not valid yet.
 */
public interface SessionSyncService {

    Single<TimeSyncState> syncTime(Transport transport, VirtualKeyPrivate virtualKey);

    void cancel();
}
