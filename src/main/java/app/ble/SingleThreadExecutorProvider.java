/*
 * Dagger factory for a single-thread executor. There is one shared factory instance, but each
 * get() makes a new executor, so tasks are serialised only among users of the same memoised
 * executor.
 */
package app.ble;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

public final class SingleThreadExecutorProvider implements Factory {
  @Override
  public ExecutorService get() {
    return provideExecutor();
  }

  public static SingleThreadExecutorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutorService provideExecutor(){
    return Preconditions.checkNotNullFromProvides(BleComponent.AppModule.singleThreadExecutor());
  }

  private abstract static class InstanceHolder {
    private static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();
  }
}
