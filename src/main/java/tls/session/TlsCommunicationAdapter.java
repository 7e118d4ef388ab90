/*
 * Adapts a TlsSession to the SecurityController's TlsCommunication interface: incoming bytes are
 * wrapped in TlsDataContainer, and each write request's payload is written to the session.
 */
package tls.session;

import com.solraria.kaas.core.security.TlsCommunication;
import com.solraria.kaas.core.security.TlsDataContainer;
import com.solraria.kaas.core.security.TlsWriteDataRequest;
import com.solraria.kaas.core.security.TlsWriteDataResponse;

import link.TlsSession;

import io.reactivex.Single;
import io.reactivex.Flowable;

final class TlsCommunicationAdapter implements TlsCommunication {
   private final TlsSession session;

   TlsCommunicationAdapter(TlsSession session) {
      this.session = session;
   }

   @Override
   public final Flowable dataReceived() {
      return session.incomingData().map(TlsDataContainer::new);
   }

   @Override
   public final Single writeData(final TlsWriteDataRequest request) {
      return session
              .write(request.getPayload())
              .map(TlsCommunicationAdapter::buildSuccessResponse);
   }

   /**
    * Every completed write reports SUCCESSFUL and the returned bytes are dropped; a failed write
    * reaches the caller as the Single's error, since map does not run on it.
    */
   private static TlsWriteDataResponse buildSuccessResponse(byte[] pIgnored) {
      return TlsWriteDataResponse.build(TlsWriteDataResponse.State.SUCCESSFUL);
   }
}
