package com.solraria.kaas.core.repository.net;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;

import java.util.List;

/**
 * Builds a RestApiImpl from nine providers, calling every provider's get() again on each call to
 * get().
 */
public final class RestApiFactory implements e_2 {
  private final c_2 sharedDeviceIdMapperProvider;

  private final c_2 commandMapperProvider;

  private final c_2 idMapperProvider;

  private final c_2 longValueProvider;

  private final c_2 intValueProvider;

  private final c_2 listProvider;

  private final c_2 levelProvider;

  private final c_2 pinnerProvider;

  private final c_2 contextProvider;

  /**
   * Providers are stored as given; nothing is resolved until get().
   */
  private RestApiFactory(c_2 sharedDeviceIdMapperProvider, c_2 commandMapperProvider,
      c_2 idMapperProvider, c_2 longValueProvider, c_2 intValueProvider,
      c_2 listProvider, c_2 levelProvider, c_2 pinnerProvider,
      c_2 contextProvider) {
    this.sharedDeviceIdMapperProvider = sharedDeviceIdMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
    this.idMapperProvider = idMapperProvider;
    this.longValueProvider = longValueProvider;
    this.intValueProvider = intValueProvider;
    this.listProvider = listProvider;
    this.levelProvider = levelProvider;
    this.pinnerProvider = pinnerProvider;
    this.contextProvider = contextProvider;
  }

  public static RestApiFactory create(c_2 sharedDeviceIdMapperProvider,
                                      c_2 commandMapperProvider, c_2 idMapperProvider,
                                      c_2 longValueProvider, c_2 intValueProvider,
                                      c_2 listProvider, c_2 levelProvider,
                                      c_2 pinnerProvider, c_2 contextProvider) {
    return new RestApiFactory(sharedDeviceIdMapperProvider, commandMapperProvider,
        idMapperProvider, longValueProvider, intValueProvider, listProvider, levelProvider, pinnerProvider, contextProvider);
  }

  @Override
  public final Object get() {
    // The casts follow the order and types of the RestApiImpl constructor. A provider yielding
    // another type fails with ClassCastException, and a null Long or Integer fails with
    // NullPointerException on unboxing.
    return new RestApiImpl((com.solraria.kaas.core.repository.net.mapper.VirtualKeyJsonMapper)sharedDeviceIdMapperProvider.get(), (com.solraria.kaas.core.repository.net.mapper.EcuMessageJsonMapper)commandMapperProvider.get(), (com.solraria.kaas.core.repository.net.mapper.RtcSyncJsonMapper)idMapperProvider.get(), ((Long)longValueProvider.get()).longValue(), ((Integer)intValueProvider.get()).intValue(), (List)listProvider.get(), (HttpLogLevel)levelProvider.get(), (CertificatePinner)pinnerProvider.get(), (Context)contextProvider.get());
  }
}
