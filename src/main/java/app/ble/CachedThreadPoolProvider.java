/*
 * Dagger factory for the cached thread pool. There is one shared factory instance, but each get()
 * builds a new pool through AppModule, so a single pool exists only where a caller memoises it, as
 * ComponentImpl does with DoubleCheck.
 */
package app.ble;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

public final class CachedThreadPoolProvider implements Factory {
  @Override
  public ExecutorService get() {
    return provideCachedThreadPool();
  }

  public static CachedThreadPoolProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideCachedThreadPool(){
    return Preconditions.checkNotNullFromProvides(BleComponent.AppModule.cachedThreadPool());
  }

  private abstract static class InstanceHolder {
    private static final CachedThreadPoolProvider INSTANCE = new CachedThreadPoolProvider();
  }
}
