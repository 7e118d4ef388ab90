/*
 * Runs three steps in order: it GETs rtc/req over the given transport and reads the returned data
 * as a UTF-8 request id; it asks the RTC sync repository for a sync built from that id, the key's
 * shared device id and function code 1; and it POSTs the base64-decoded message of that sync to
 * rtc/sync. The error of the final transfer decides between DONE and FAILED. cancel emits on one
 * subject shared by every sync this instance runs, so it ends all of the syncs in progress.
 */
package timesync;

import android.util.Base64;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import link.Transport;

import security.VehicleSecurity;

import transfer.HttpRequest;
import transfer.TransferResult;

/**
 * Sets the vehicle's clock: reads the vehicle's RTC request id, has the middleware sign a clock
 * synchronisation for it, and writes that to the vehicle.
 */
public class RtcTimeSync implements VehicleSecurity {

    public static final String RTC_REQUEST_RESOURCE = "rtc/req";
    public static final String RTC_SYNC_RESOURCE = "rtc/sync";
    private static final int FUNCTION_CODE_SET_TIME = 1;

    private final RtcSyncRepository rtcSyncRepository;
    /**
     * A PublishSubject keeps no past value, so a cancel that comes before a sync's result is
     * subscribed has no effect on that sync.
     */
    private final PublishSubject<Boolean> cancelled = PublishSubject.create();

    public RtcTimeSync(RtcSyncRepository rtcSyncRepository) {
        this.rtcSyncRepository = rtcSyncRepository;
    }

    @Override
    public Single<TimeSyncState> syncTime(Transport transport, VirtualKeyPrivate virtualKey) {
        final HttpRequest readRequest = new HttpRequest.HttpRequestBuilder(URI.create(RTC_REQUEST_RESOURCE)).get().build();
        final Single<TransferResult> read = transport.request(readRequest);
        // takeUntil ends the stream without a value once cancelled emits, and first then supplies
        // FAILED for that empty stream.
        return read
                .map(result -> new String(result.getData(), StandardCharsets.UTF_8))
                .flatMap(requestId -> rtcSyncRepository.getRtcSync(
                        new RtcSyncJsonRequest.Builder(requestId, virtualKey.getSharedDeviceId())
                                .setFunctionCode(FUNCTION_CODE_SET_TIME)
                                .build()))
                .flatMap(sync -> transport.request(new HttpRequest.HttpRequestBuilder(URI.create(RTC_SYNC_RESOURCE))
                        .post(Base64.decode(sync.getEncodedMessage(), Base64.DEFAULT))
                        .build()))
                .map(result -> ((TransferResult) result).getError().isNoError() ? TimeSyncState.DONE : TimeSyncState.FAILED)
                .toObservable()
                .takeUntil(cancelled)
                .first(TimeSyncState.FAILED);
    }

    @Override
    public void cancel() {
        cancelled.onNext(Boolean.TRUE);
    }
}
