/*
 * Tears down an SDK session. It first asks DisconnectVehicleCommand to disconnect, then, whatever
 * that gives, clears the cached virtual keys, ECU messages and ECU commands. It then resets the
 * SecurityController, closes the SdkSession, calls disconnectAll on the ConnectionManager and
 * emits true. BaseOperation also calls its execute directly when another operation hits
 * ApiUnauthorizedException.
 */
package com.solraria.kaas.library.command;

import session.ConnectionManager;
import session.SdkSession;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

public class CloseSessionOperation extends BaseOperation {

  private final SecurityController securityController;
  private final VirtualKeyRepository virtualKeyRepository;
  private final SdkSession session;
  private final ConnectionManager connectionManager;
  private final EcuMessageRepository ecuMessageRepository;
  private final EcuCommandRepository ecuCommandRepository;
  private final DisconnectVehicleCommand disconnectVehicleCommand;

  public CloseSessionOperation(
      final OperationSession operationSession,
      final OperationScheduler scheduler,
      final SecurityController securityController,
      final VirtualKeyRepository virtualKeyRepository,
      final SdkSession sdkSession,
      final ConnectionManager connectionManager,
      final EcuMessageRepository ecuMessageRepository,
      final EcuCommandRepository ecuCommandRepository,
      final DisconnectVehicleCommand disconnectVehicleCommand) {
    // Built without a close operation, so an unauthorized error during closing is passed on rather
    // than starting another close.
    super(operationSession, scheduler);
    this.securityController = securityController;
    this.virtualKeyRepository = virtualKeyRepository;
    this.session = sdkSession;
    this.connectionManager = connectionManager;
    this.ecuMessageRepository = ecuMessageRepository;
    this.ecuCommandRepository = ecuCommandRepository;
    this.disconnectVehicleCommand = disconnectVehicleCommand;
  }

  @Override
  protected final String operationName() {
    return "CloseSession";
  }

  @Override
  protected final Single<Boolean> execute(Object params) {
    return disconnectVehicleCommand
        .execute(null)
        .onErrorResumeNext(Single.just(true))
        .flatMap(this::closeSession);
  }

  /**
   * aBoolean is not read. The steps run in this order; if one throws, the later ones are skipped
   * and the Single fails.
   */
  private SingleSource<Boolean> closeSession(Boolean aBoolean) {
    this.virtualKeyRepository.evictAll();
    this.ecuMessageRepository.evictAll();
    this.ecuCommandRepository.evictAll();
    this.securityController.reset();
    this.session.close();
    this.connectionManager.disconnectAll();

    return Single.just(true);
  }
}
