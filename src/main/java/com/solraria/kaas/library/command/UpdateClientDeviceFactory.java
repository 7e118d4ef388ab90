package com.solraria.kaas.library.command;

import Wc.e_2;

import execution.Scheduler;
import execution.Session;

public abstract class UpdateClientDeviceFactory implements e_2 {

  /**
   * Only passes session and scheduler; clientDeviceRepository is not set here.
   */
  public static UpdateClientDeviceOperation create(Session session,
      Scheduler scheduler) {
    return new UpdateClientDeviceOperation(session, scheduler);
  }
}
