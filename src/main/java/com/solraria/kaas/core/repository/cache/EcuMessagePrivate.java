/*
 * Builds a getSerialNumber around the RepositoryDatabase that the c_2 supplier yields; each get()
 * asks the supplier again and creates a new getSerialNumber, so nothing is kept here.
 */
package com.solraria.kaas.core.repository.cache;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

import dq.e_2;

import zr.c_2;

public final class EcuMessagePrivate implements e_2 {
  private final c_2 supplier;

  private EcuMessagePrivate(c_2 supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object get() {
    RepositoryDatabase instance = (RepositoryDatabase) supplier.get();
    return new getSerialNumber(instance);
  }

  public static EcuMessagePrivate setSharedDeviceId(c_2 supplier) {
    return new EcuMessagePrivate(supplier);
  }
}
