package com.solraria.kaas.core.repository.net.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityMapper;

/**
 * Builds an RtcSyncData from two raw providers, casting the first provider's value to
 * EncodedCommandMapper and the second's to EcuMessageEntityMapper. It makes a new RtcSyncData on
 * every get.
 */
public final class SharedDeviceIdFactory implements Factory {
  private final Provider commandProvider;

  private final Provider entityProvider;

  private SharedDeviceIdFactory(Provider commandProvider,
      Provider entityProvider) {
    this.commandProvider = commandProvider;
    this.entityProvider = entityProvider;
  }

  @Override
  public final Object get() {
    return new RtcSyncData((EncodedCommandMapper) commandProvider.get(),
        (EcuMessageEntityMapper) entityProvider.get());
  }

  /**
   * Argument order matters: the command provider comes first and the entity provider second,
   * matching the casts in get.
   */
  public static SharedDeviceIdFactory create(Provider commandProvider,
      Provider entityProvider) {
    return new SharedDeviceIdFactory(commandProvider, entityProvider);
  }
}
