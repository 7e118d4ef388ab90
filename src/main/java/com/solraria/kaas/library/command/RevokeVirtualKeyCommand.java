/*
 * Revokes a virtual key through the repository while the session is open. Once the revocation
 * succeeds, the revoker is told to forget that key id, so a failed revocation leaves the revoker
 * untouched.
 */
package com.solraria.kaas.library.command;

import app.config.Settings;
import app.config.VirtualKeyRevoker;
import app.status.RevokeVirtualKeyRequest;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.library.exception.SessionClosedException;

import app.runtime.Scheduler;
import app.runtime.Tracker;

import io.reactivex.Single;

public class RevokeVirtualKeyCommand extends BaseOperation {

    private final Settings settings;
    private final VirtualKeyRepository virtualKeyRepository;
    private final VirtualKeyRevoker revoker;

    public RevokeVirtualKeyCommand(
            Tracker tracker,
            Scheduler scheduler,
            Settings settings,
            VirtualKeyRepository virtualKeyRepository,
            CloseSessionOperation closeSessionOperation,
            VirtualKeyRevoker revoker
    ) {
        super(tracker, scheduler, closeSessionOperation);
        this.settings = settings;
        this.virtualKeyRepository = virtualKeyRepository;
        this.revoker = revoker;
    }

    @Override
    protected final String operationName() {
        return "RevokeVirtualKey";
    }

    @Override
    protected final Single execute(Object operationInput) {

        // A null input throws NullPointerException at once, before the session check, instead of
        // returning an error Single. Any other input must be a RevokeVirtualKeyRequest.
        java.util.Objects.requireNonNull(operationInput);

        // With the session closed, the call fails with SessionClosedException and no request is
        // sent.
        if (settings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            final RevokeVirtualKeyRequest request = (RevokeVirtualKeyRequest) operationInput;
            final RevokeVirtualKeyJsonRequest jsonRequest = new RevokeVirtualKeyJsonRequest();
            // Only the key id is copied into the JSON request.
            jsonRequest.setId(request.getVirtualKeyId());
            // A revoked key is no longer one the vehicle knows.
            return virtualKeyRepository.revokeVirtualKey(jsonRequest)
                    .doOnSuccess(result -> revoker.forget(request.getVirtualKeyId()));
        } else {
            return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
    }
}
