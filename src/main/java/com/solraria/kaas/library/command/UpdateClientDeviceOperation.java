/*
 * Sends the client device's new name to ClientDeviceRepository as an UpdateClientDeviceJsonRequest
 * and returns the repository's Single directly.
 */
package com.solraria.kaas.library.command;

import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import execution.Scheduler;
import execution.Session;

import io.reactivex.Single;

public class UpdateClientDeviceOperation extends BaseOperation {

  /**
   * Set by field injection, not by the constructor, so execute fails with NullPointerException if
   * it runs before injection has happened.
   */
  @javax.inject.Inject
  ClientDeviceRepository clientDeviceRepository;

  UpdateClientDeviceOperation(Session session, Scheduler scheduler) {
    super(session, scheduler);
  }

  @Override
  protected final String operationName() {
    return "UpdateClientDevice";
  }

  @Override
  protected final Single execute(Object params) {
    // params must be an UpdateClientDeviceParams. The name is the only value put into the request,
    // and it is not checked for null or empty here.
    UpdateClientDeviceParams updateClientDeviceParams = (UpdateClientDeviceParams) params;

    UpdateClientDeviceJsonRequest request = new UpdateClientDeviceJsonRequest.Builder(
        updateClientDeviceParams.name).build();

    return clientDeviceRepository.updateClientDevice(request);
  }

  public static final class UpdateClientDeviceParams {

    private final String name;

    private UpdateClientDeviceParams(String name) {
      this.name = name;
    }

    public static UpdateClientDeviceParams of(String name) {
      return new UpdateClientDeviceParams(name);
    }
  }

}
