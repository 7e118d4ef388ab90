/*
 * Creates a virtual key on the server while the SDK session is open. execute copies the shared
 * device id and the validity dates of a CreateVirtualKeyRequest into a
 * CreateVirtualKeyJsonRequest. It sends that through the repository and converts the reply with
 * the key provider. When the session is closed it returns a SessionClosedException error instead.
 */
package com.solraria.kaas.library.command;

import session.SessionState;

import key.KeyProvider;

import app.status.CreateVirtualKeyRequest;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;

import executor.Context;
import executor.Scheduler;

public class CreateVirtualKeyAction
    extends BaseOperation {

    private final SessionState sessionState;
    private final KeyProvider keyCreator;
    private final VirtualKeyRepository virtualKeyRepository;

    /**
     * Unlike most actions here, this one also hands closeSessionOperation to the base class constructor.
     */
    public CreateVirtualKeyAction(final Context context, final Scheduler scheduler, SessionState sessionState, final KeyProvider keyCreator, final VirtualKeyRepository virtualKeyRepository, final CloseSessionOperation closeSessionOperation) {
        super(context, scheduler, closeSessionOperation);
        this.sessionState = sessionState;
        this.keyCreator = keyCreator;
        this.virtualKeyRepository = virtualKeyRepository;
    }

    @Override
    protected final String operationName() {
        return "CreateVirtualKey";
    }

    @Override
    protected final Single execute(final Object params) {
        // A null parameter throws NullPointerException at once, before the session check, instead
        // of being returned as an error Single.
        java.util.Objects.requireNonNull(params);

        if (sessionState.hasState(SessionState.Status.SESSION_OPEN)) {
            // Any parameter that is not a CreateVirtualKeyRequest fails this cast with
            // ClassCastException, but only while the session is open.
            final CreateVirtualKeyRequest request = (CreateVirtualKeyRequest) params;
            final CreateVirtualKeyJsonRequest jsonRequest = new CreateVirtualKeyJsonRequest();
            jsonRequest.setSharedDeviceId(request.getSharedDeviceId());
            // A missing validity date stays null in the JSON request rather than becoming text.
            jsonRequest.setValidityStartDate(toText(request.getValidityStartDate()));
            jsonRequest.setValidityEndDate(toText(request.getValidityEndDate()));
            // keyCreator turns the repository's response into the virtual key that the returned
            // Single emits.
            return virtualKeyRepository.createVirtualKey(jsonRequest).map(keyCreator::toVirtualKey);
        }

        return Single.error(
            new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }

    /**
     * The middleware's dates as text are ISO-8601, as its server time is; no date is no text.
     */
    private static String toText(final org.joda.time.DateTime date) {
        return date == null ? null : date.toString();
    }
}
