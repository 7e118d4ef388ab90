/*
 * Used as the flatMap step after VirtualKeyRepository.getVirtualKey in TlsSessionFlow, so each
 * fetched key yields one session attempt whose result arrives as a SessionStep.Outcome.
 */
package tls.session;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;

import app.status.VehicleSignals;

import link.TlsSession;

import io.reactivex.functions.Function;

/**
 * Opens the session with the VirtualKeyPrivate it receives, using the non-legacy path, with the
 * constructor's signals.
 */
public final class SessionStarter implements Function {
    public final TlsSession session;
    public final SecurityController securityController;
    public final VehicleSignals signals;

    public SessionStarter(TlsSession session, SecurityController securityController, VehicleSignals signals) {
        this.session = session;
        this.securityController = securityController;
        this.signals = signals;
    }

    @Override
    public final Object apply(Object object) {
        VirtualKeyPrivate it = (VirtualKeyPrivate) object;
        // The returned source already retries user-not-authenticated errors through
        // AuthFailureHandler before mapping the result.
        return TlsSessionFlow.openTlsSession(session, securityController, signals, it);
    }
}
