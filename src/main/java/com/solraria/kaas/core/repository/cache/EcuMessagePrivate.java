package com.solraria.kaas.core.repository.cache;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcuMessagePrivate implements Factory {
  private final Provider supplier;

  private EcuMessagePrivate(Provider supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object get() {
    // Each get() builds a new getSerialNumber around the database. The cast throws if the supplier
    // yields another type.
    RepositoryDatabase instance = (RepositoryDatabase) supplier.get();
    return new getSerialNumber(instance);
  }

  public static EcuMessagePrivate setSharedDeviceId(Provider supplier) {
    return new EcuMessagePrivate(supplier);
  }
}
