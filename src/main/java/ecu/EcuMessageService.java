package ecu;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Flowable;
import io.reactivex.Single;

import link.Transport;

/**
 * Hands the middleware's ECU messages for a key's vehicle to the vehicle.
 */
public interface EcuMessageService {

    Single<EcuSyncResult> sendEcuMessages(Transport transport, VirtualKeyPrivate virtualKey);

    /**
     * Emits the ids of keys with new ECU messages for this key's vehicle.
     */
    Flowable<java.util.List> observeEcuMessages(VirtualKeyPrivate virtualKey);
}
