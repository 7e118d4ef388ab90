package transport;

import io.reactivex.Flowable;
import io.reactivex.Single;

import transfer.HttpRequest;
import transfer.ResourceKey;

/**
 * Resource transfer with the vehicle over SPROT: requests to named resources, and the vehicle's
 * notifications for a resource pattern.
 */
public interface Transport {

    Flowable observe(ResourceKey key);

    Single request(HttpRequest request);
}
