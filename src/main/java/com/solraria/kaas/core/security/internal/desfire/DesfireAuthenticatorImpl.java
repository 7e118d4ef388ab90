/*
 * Runs DESFire authentication by connecting a DesfireSession to a DesfireCommunication channel.
 * authenticate first sets up three subscriptions that share one scheduler. The method references
 * passed in route received card payloads into the session's handleResponse, turn the session's
 * outgoing data into write requests sent over the channel, and log state changes. It then starts
 * the session's own authenticate call and converts the resulting AuthenticationResult into a
 * DesfireAuthenticationState. The subscriptions are held in the disposables container, on which
 * both authenticate and close call e(); close also asks the session to close and logs the outcome
 * either way.
 */
package com.solraria.kaas.core.security.internal.desfire;

import Ud.a_2;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.security.DesfireAuthenticationState;
import com.solraria.kaas.core.security.DesfireCommunication;
import com.solraria.kaas.core.security.DesfireDataContainer;
import com.solraria.kaas.core.security.DesfireWriteDataRequest;
import com.solraria.kaas.core.security.core.AuthenticationResult;
import com.solraria.kaas.core.security.core.DesfireSession;
import com.solraria.kaas.logging.Plop;

import sd.A_2;
import sd.z_2;

import vd.b_2;
import vd.c_2;

public final class DesfireAuthenticatorImpl implements DesfireAuthenticator {

    private final DesfireSession session;
    /**
     * One scheduler, obtained from Rd.a_2.e() once per instance and handed to every subscription
     * chain built in authenticate.
     */
    private final z_2 scheduler;

    private b_2 disposables;

    @a_2
    public DesfireAuthenticatorImpl(DesfireSession session) {
        this.session = session;

        scheduler = Rd.a_2.e();
        disposables = new b_2();
    }

    @Override
    public void close() {
        session.closeSession().R(closed -> Plop.i("Desfire session closed"),
                e -> Plop.e(e, "Desfire session cannot be closed!"));
        disposables.e();
    }

    private If.a_2 processPayload(final byte[] apduResponse) throws Exception {
        return session.handleResponse(apduResponse).Z();
    }

    @Override
    public A_2<DesfireAuthenticationState> authenticate(@NonNull byte[] id, @NonNull byte[] divInputHighMifare, @NonNull byte[] divInputHighDesfire, @NonNull DesfireCommunication desfireCommunication) {
        disposables.e();

        c_2 desfireInputSubscription = desfireCommunication.dataReceived()
                .r0(scheduler)
                .W(scheduler)
                .U(DesfireDataContainer::getPayload)
                .K(this::processPayload)
                .n0(commandResult -> Plop.i("Desfire data received with result %s", commandResult.toString()),
                        e -> Plop.e(e, "Desfire data failed to be received!"));

        c_2 desfireOutputSubscription = session.outgoingData()
                .W(scheduler)
                .U(DesfireWriteDataRequest::build)
                .K(data -> sendData(desfireCommunication, data))
                .n0(result -> Plop.i("Desfire data sent with result %s", result.getState()),
                        e -> Plop.e(e, "Desfire data failed to be sent!"));

        c_2 desfireStateSubscription = session.authenticationStates()
                .W(scheduler)
                .n0(state -> Plop.d("Desfire authentication state changed to %s", state.toString()),
                        e -> Plop.e(e, "Desfire authentication state failed!"));

        // All three subscriptions are registered before session.authenticate is called on the next
        // line, so the session's outgoing data and state changes already have listeners when
        // authentication starts.
        disposables.d(desfireInputSubscription, desfireOutputSubscription, desfireStateSubscription);

        return session.authenticate(id, divInputHighMifare, divInputHighDesfire).G(DesfireAuthenticatorImpl::toAuthenticationState);
    }

    private static If.a_2 sendData(final DesfireCommunication desfireCommunication, final DesfireWriteDataRequest data) throws Exception {
        return desfireCommunication.writeData(data).Z();
    }

    /**
     * Maps the result to the public state by name: the status name and the error name must each
     * match a constant of AuthenticationStatus and AuthenticationError, or Enum.valueOf throws
     * IllegalArgumentException.
     */
    private static DesfireAuthenticationState toAuthenticationState(final AuthenticationResult authenticationResult) throws Exception {
        return DesfireAuthenticationState.build(DesfireAuthenticationState.AuthenticationStatus.valueOf(authenticationResult.getStatus().getStatusName()),
                DesfireAuthenticationState.AuthenticationError.valueOf(authenticationResult.getError().getErrorName()));
    }
}
