/*
 * Dagger factory that wraps the executor from its provider in an RxJava Scheduler. Work on that
 * Scheduler runs on the executor's threads, so over a single-thread executor tasks run one at a
 * time, in order. Each get() wraps afresh.
 */
package app.ble;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class SchedulerProvider implements Factory {
  private final Provider executorProvider;

  public SchedulerProvider(Provider executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public Scheduler get() {
    return provideScheduler((ExecutorService) executorProvider.get());
  }

  public static SchedulerProvider create(Provider executorProvider) {
    return new SchedulerProvider(executorProvider);
  }

  public static Scheduler provideScheduler(ExecutorService executor){
    return Preconditions.checkNotNullFromProvides(BleComponent.AppModule.scheduler(executor));
  }
}
