/*
 * Turns each virtual key fetched from the repository into a legacy session attempt for flatMap in
 * LegacyTlsSessionFlow; the emitted result is already retried through LegacyAuthFailureHandler and
 * mapped to a SessionStep.Outcome.
 */
package tls.session;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.security.SecurityController;

import app.status.VehicleSignals;

import link.TlsSession;

import io.reactivex.functions.Function;

public final class LegacySessionStarter implements Function {
   public final TlsSession session;
   public final SecurityController securityController;
   public final VehicleSignals signals;

   public LegacySessionStarter(TlsSession session, SecurityController securityController, VehicleSignals signals) {
      this.session = session;
      this.securityController = securityController;
      this.signals = signals;
   }

   @Override
   public final Object apply(Object it) {
      return LegacyTlsSessionFlow.openLegacySessionWith(session, securityController, signals, (VirtualKeyPrivate) it);
   }
}
