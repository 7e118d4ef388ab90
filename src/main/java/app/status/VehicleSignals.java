package app.status;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**Vehicle Signal APIs*/
public interface VehicleSignals {

    /**Get subscription to receive latest vehicle status*/
    Flowable<Boolean> getPrimaryStatus();

    /**Register to receive latest vehicle status*/
    Flowable getSecondaryStatus();

    /**Get latest speed reading*/
    Single getSpeedReading();
}
