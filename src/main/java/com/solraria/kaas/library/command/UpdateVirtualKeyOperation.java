/*
 * Updates a virtual key's validity period on the server and returns the updated key. execute
 * checks for an open session and copies the request's key id and start and end dates into an
 * UpdateVirtualKeyJsonRequest. It sends that through VirtualKeyRepository and maps the reply with
 * VirtualKeyUpdater.toVirtualKey. Because a CloseSessionOperation is passed to BaseOperation, an
 * ApiUnauthorizedException from the repository closes the session and reaches the caller as
 * SessionClosedException.
 */
package com.solraria.kaas.library.command;

import virtualkey.VirtualKeyUpdater;

import session.SdkSession;

import app.status.UpdateVirtualKeyRequest;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

public class UpdateVirtualKeyOperation extends BaseOperation {

  private final SdkSession session;
  private final VirtualKeyUpdater virtualKeyUpdater;
  private final VirtualKeyRepository virtualKeyRepository;

  public UpdateVirtualKeyOperation(OperationSession context,
      OperationScheduler scheduler, SdkSession sdkSession,
      VirtualKeyUpdater virtualKeyUpdater, VirtualKeyRepository virtualKeyRepository,
      CloseSessionOperation closeSessionOperation) {
    super(context, scheduler, closeSessionOperation);
    this.session = sdkSession;
    this.virtualKeyUpdater = virtualKeyUpdater;
    this.virtualKeyRepository = virtualKeyRepository;
  }

  @Override
  protected final String operationName() {
    return "UpdateVirtualKey";
  }

  @Override
  protected final Single execute(Object params) {
    if (!session.hasState(SdkSession.State.SESSION_OPEN)) {
      return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    // A params object of any other type throws ClassCastException here, after the session check
    // has passed.
    UpdateVirtualKeyRequest request = (UpdateVirtualKeyRequest) params;
    // The REST client puts the integrator id in the path as the key's id.
    UpdateVirtualKeyJsonRequest jsonRequest = new UpdateVirtualKeyJsonRequest();
    jsonRequest.setIntegratorId(request.getVirtualKeyId());
    jsonRequest.setValidityStartDate(toText(request.getValidityStartDate()));
    jsonRequest.setValidityEndDate(toText(request.getValidityEndDate()));
    return virtualKeyRepository.updateVirtualKey(jsonRequest).map(virtualKeyUpdater::toVirtualKey);
  }

  /**
   * The middleware's dates as text are ISO-8601, as its server time is; no date is no text.
   */
  private static String toText(org.joda.time.DateTime date) {
    return date == null ? null : date.toString();
  }
}
