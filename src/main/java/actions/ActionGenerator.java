/*
 * Adapts a TransferService to the Transport interface by passing observe and request straight
 * through. Each returned Flowable or Single is the transfer service's own stream, so its errors,
 * timing and subscription behaviour are unchanged.
 */
package actions;

import io.reactivex.Flowable;
import io.reactivex.Single;

import link.Transport;

import transfer.HttpRequest;
import transfer.ResourceKey;
import transfer.TransferService;

/**
 * A session's resource transport: the SPROT transfer service of its connection.
 */
public class ActionGenerator implements Transport {

    private final TransferService transferService;

    public ActionGenerator(TransferService transferService) {
        this.transferService = transferService;
    }

    @Override
    public Flowable observe(ResourceKey key) {
        return transferService.observe(key);
    }

    @Override
    public Single request(HttpRequest request) {
        return transferService.request(request);
    }
}
