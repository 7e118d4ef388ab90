/*
 * Dagger factory that builds a ConnectionCache from a provided ConnectionMap and a provider of
 * ConnectionComponent builders.
 */
package app.ble2;

import cache.ConnectionMap;

public final class ConnectionCacheFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ConnectionMap> cacheProvider;
  private final javax.inject.Provider<ConnectionComponent.Builder> builderProvider;

  public ConnectionCacheFactory(javax.inject.Provider<ConnectionMap> cacheProvider,
                                javax.inject.Provider<ConnectionComponent.Builder> builderProvider) {
    this.cacheProvider = cacheProvider;
    this.builderProvider = builderProvider;
  }

  public static ConnectionCacheFactory create(javax.inject.Provider<ConnectionMap> cacheProvider,
                                              javax.inject.Provider<ConnectionComponent.Builder> builderProvider) {
    return new ConnectionCacheFactory(cacheProvider,
                                      builderProvider);
  }

  public static ConnectionCache createCache(ConnectionMap cache,
                                            javax.inject.Provider<ConnectionComponent.Builder> builderProvider) {
    return new ConnectionCache(cache, builderProvider);
  }

  @Override
  public ConnectionCache get() {
    // Each get() builds a new cache over whatever map the provider returns. The builder provider
    // is passed unresolved, so every newly cached address gets its own builder.
    return createCache(cacheProvider.get(), builderProvider);
  }
}
