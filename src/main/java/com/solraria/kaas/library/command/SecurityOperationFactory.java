package com.solraria.kaas.library.command;

import Wc.Factory;

import com.solraria.kaas.core.security.SecurityController;

import storage.SecurityStorage;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

/**
 * Creates {@link GetSessionTokenTask} instances.
 */
public abstract class SecurityOperationFactory implements Factory {

  /**
   * Static entry point; the arguments go to the GetSessionTokenTask constructor in the same order.
   */
  public static GetSessionTokenTask create(
      final OperationSession contextFuture,
      final OperationScheduler scheduler,
      final SecurityStorage securityStorage,
      final SecurityController securityController) {
    return new GetSessionTokenTask(contextFuture, scheduler, securityStorage, securityController);
  }


}
