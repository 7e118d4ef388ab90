/*
 * Builds a RestApiClient for dependency injection from nine providers, one for each constructor
 * argument. The providers are raw types, so get() casts each provided object to the type the
 * constructor expects, in a fixed argument order. Each get() call queries every provider again and
 * returns a new client.
 */
package com.solraria.kaas.core.repository.net;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;

import java.util.List;

public final class RestApiFactory implements Factory {
  /**
   * Its value is cast to VirtualKeyMapper and fills the first constructor argument.
   */
  private final Provider sharedDeviceIdMapperProvider;

  /**
   * Its value is cast to EcuMessageMapper and fills the second constructor argument.
   */
  private final Provider commandMapperProvider;

  /**
   * Its value is cast to RequestMapper and fills the third constructor argument.
   */
  private final Provider idMapperProvider;

  /**
   * Must supply a Long; get() unboxes it, so a null value throws NullPointerException and a value
   * of another type throws ClassCastException.
   */
  private final Provider longValueProvider;

  /**
   * Must supply an Integer, with the same unboxing failures as the Long provider.
   */
  private final Provider intValueProvider;

  private final Provider listProvider;

  private final Provider levelProvider;

  private final Provider pinnerProvider;

  private final Provider contextProvider;

  private RestApiFactory(Provider sharedDeviceIdMapperProvider, Provider commandMapperProvider,
      Provider idMapperProvider, Provider longValueProvider, Provider intValueProvider,
      Provider listProvider, Provider levelProvider, Provider pinnerProvider,
      Provider contextProvider) {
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

  /**
   * Static entry point; the arguments keep the same order as the fields and the constructor.
   */
  public static RestApiFactory create(Provider sharedDeviceIdMapperProvider,
                                      Provider commandMapperProvider, Provider idMapperProvider,
                                      Provider longValueProvider, Provider intValueProvider,
                                      Provider listProvider, Provider levelProvider,
                                      Provider pinnerProvider, Provider contextProvider) {
    return new RestApiFactory(sharedDeviceIdMapperProvider, commandMapperProvider,
        idMapperProvider, longValueProvider, intValueProvider, listProvider, levelProvider, pinnerProvider, contextProvider);
  }

  @Override
  public final Object get() {
    // The casts follow constructor order: three mappers, the long and int values, the list, the
    // log level, the certificate pinner, then the Android Context. A provider of the wrong type
    // fails here at runtime, not at compile time.
    return new RestApiClient((com.solraria.kaas.core.repository.net.mapper.VirtualKeyMapper)sharedDeviceIdMapperProvider.get(), (com.solraria.kaas.core.repository.net.mapper.EcuMessageMapper)commandMapperProvider.get(), (com.solraria.kaas.core.repository.net.mapper.RequestMapper)idMapperProvider.get(), ((Long)longValueProvider.get()).longValue(), ((Integer)intValueProvider.get()).intValue(), (List)listProvider.get(), (HttpLogLevel)levelProvider.get(), (CertificatePinner)pinnerProvider.get(), (Context)contextProvider.get());
  }
}
