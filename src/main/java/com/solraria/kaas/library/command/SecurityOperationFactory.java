/*
 * Offers one static create that builds a GetSessionTokenTask from a Dispatcher, a Scheduler, a
 * PushController and a SecurityController, passing them to its constructor in that order; the
 * class is abstract and cannot itself be instantiated.
 */
package com.solraria.kaas.library.command;

import dagger.internal.Factory;

import com.solraria.kaas.core.security.SecurityController;

import app.push.PushController;

import app.executor.Dispatcher;
import app.executor.Scheduler;

/**
 * Creates {@link GetSessionTokenTask} instances.
 */
public abstract class SecurityOperationFactory implements Factory {

  public static GetSessionTokenTask create(
      final Dispatcher dispatcher,
      final Scheduler scheduler,
      final PushController pushController,
      final SecurityController securityController) {
    return new GetSessionTokenTask(dispatcher, scheduler, pushController, securityController);
  }


}
