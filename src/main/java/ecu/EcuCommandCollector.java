/*
 * Forwards the vehicle's ECU command records to the middleware while a session is open. start
 * subscribes to notifications on the command resource. A notification with data is used as is; one
 * without data triggers a GET of the resource. Each record is Base64-encoded, tagged with the
 * key's shared device id and uploaded. stop disposes the subscription.
 */
package ecu;

import android.util.Base64;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.logging.Plop;

import connection.BleScanner;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.util.Collections;

import link.Transport;

import transfer.HttpRequest;
import transfer.ResourceKey;
import transfer.TransferResult;

/**
 * While a session is open, takes each ECU command record the vehicle pushes (READ_NOTIFY) or
 * announces (NOTIFY, then read) on its ECU command resource and hands it to the middleware.
 */
public class EcuCommandCollector implements BleScanner {

    /**
     * The vehicle resource that holds the latest ECU command record; the vehicle notifies it.
     */
    public static final String ECU_COMMAND_RESOURCE = "ecu/cmd";

    private final EcuCommandRepository ecuCommandRepository;
    private Disposable subscription;

    public EcuCommandCollector(EcuCommandRepository ecuCommandRepository) {
        this.ecuCommandRepository = ecuCommandRepository;
    }

    @Override
    public void start(Transport transport, VirtualKeyPrivate virtualKey) {
        // Stopping first means a repeated start never leaves an earlier subscription running.
        stop();
        final HttpRequest read = new HttpRequest.HttpRequestBuilder(URI.create(ECU_COMMAND_RESOURCE)).get().build();
        final Flowable<TransferResult> notifications =
                transport.observe(new ResourceKey.ResourceKeyBuilder(ECU_COMMAND_RESOURCE).build());
        subscription = notifications
                .concatMapSingle(notified -> notified.getData() != null ? Single.just(notified) : (Single<TransferResult>) transport.request(read))
                .map(result -> toCommand(virtualKey, result))
                .concatMapMaybe(command -> ecuCommandRepository.sendEcuCommands(Collections.singletonList(command))
                        .doOnError(error -> Plop.e(error, "ECU command record upload failed"))
                        .toMaybe()
                        .onErrorComplete())
                .subscribe(sent -> Plop.d("ECU command record uploaded: %s", sent),
                        error -> Plop.e(error, "ECU command records no longer collected"));
    }

    private static EcuCommandPrivate toCommand(VirtualKeyPrivate virtualKey, TransferResult result) {
        final EcuCommandPrivate command = new EcuCommandPrivate();
        // NO_WRAP gives a single-line encoding with no line breaks.
        command.setEncodedMessage(Base64.encodeToString(result.getData(), Base64.NO_WRAP));
        command.setSharedDeviceId(virtualKey.getSharedDeviceId());
        return command;
    }

    @Override
    public void stop() {
        // Safe to call before start or repeatedly, since the field is cleared after disposal.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
