package app.ble2;

import cache.ConnectionMap;

/**
 * Each get() builds a new cache around the provided map. The builder provider is passed on as is,
 * so every cache miss can build a fresh component.
 */
public final class ConnectionCacheFactory implements Wc.e_2 {
  private final Ud.c_2<ConnectionMap> cacheProvider;
  private final Ud.c_2<ConnectionComponent.Builder> builderProvider;

  public ConnectionCacheFactory(Ud.c_2<ConnectionMap> cacheProvider,
                                Ud.c_2<ConnectionComponent.Builder> builderProvider) {
    this.cacheProvider = cacheProvider;
    this.builderProvider = builderProvider;
  }

  public static ConnectionCacheFactory create(Ud.c_2<ConnectionMap> cacheProvider,
                                              Ud.c_2<ConnectionComponent.Builder> builderProvider) {
    return new ConnectionCacheFactory(cacheProvider,
                                      builderProvider);
  }

  public static ConnectionCache createCache(ConnectionMap cache,
                                            Ud.c_2<ConnectionComponent.Builder> builderProvider) {
    return new ConnectionCache(cache, builderProvider);
  }

  @Override
  public ConnectionCache get() {
    return createCache(cacheProvider.get(), builderProvider);
  }
}
