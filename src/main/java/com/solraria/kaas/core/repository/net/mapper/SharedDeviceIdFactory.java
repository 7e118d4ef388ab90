package com.solraria.kaas.core.repository.net.mapper;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityMapper;

/**
 * Builds a new RtcSyncData on every get(), taking both mappers from the supplied providers.
 */
public final class SharedDeviceIdFactory implements e_2 {
  private final c_2 commandProvider;

  private final c_2 entityProvider;

  private SharedDeviceIdFactory(c_2 commandProvider,
      c_2 entityProvider) {
    this.commandProvider = commandProvider;
    this.entityProvider = entityProvider;
  }

  @Override
  public final Object get() {
    // The casts throw ClassCastException if a provider yields another type.
    return new RtcSyncData((EncodedCommandMapper) commandProvider.get(),
        (EcuMessageEntityMapper) entityProvider.get());
  }

  public static SharedDeviceIdFactory create(c_2 commandProvider,
      c_2 entityProvider) {
    return new SharedDeviceIdFactory(commandProvider, entityProvider);
  }
}
