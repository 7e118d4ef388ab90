/*
 * Builds an UpdateClientDeviceOperation from a session and scheduler; the operation's injected
 * repository field is not set here.
 */
package com.solraria.kaas.library.command;

import dagger.internal.Factory;

import execution.Scheduler;
import execution.Session;

public abstract class UpdateClientDeviceFactory implements Factory {

  public static UpdateClientDeviceOperation create(Session session,
      Scheduler scheduler) {
    return new UpdateClientDeviceOperation(session, scheduler);
  }
}
