/*
 * Tests ScanRetryPolicy.retryOnScanError with a Single that fails with the given GATT statuses and
 * then succeeds. A TestScheduler takes the place of the computation scheduler, so delays pass only
 * when the test moves time forward. The assertions show the meaning of the arguments: the first
 * limits the total calls, the second is the delay in seconds after status 17, and the third is the
 * delay after status 131.
 */
package app.ble;

import static org.junit.Assert.assertEquals;

import com.polidea.rxandroidble2.exceptions.BleGattException;
import com.polidea.rxandroidble2.exceptions.BleGattOperationType;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** GATT write retries: status 17 waits the slow delay, 131 the sleep delay, and the budget ends them. */
public class ScanRetryPolicyTest {

    /**
     * A virtual clock: no delayed work runs until advanceTimeBy moves it past the delay.
     */
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        // Every use of the computation scheduler, such as timer or delay without a scheduler
        // argument, runs on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
    }

    @After
    public void tearDown() {
        // Puts the real schedulers back so later tests do not run on the virtual clock.
        RxJavaPlugins.reset();
    }

    /**
     * The n-th subscription fails with statuses[n]; once the statuses run out, each subscription
     * emits "written". defer makes every retry a new subscription and a new count.
     */
    private static Single<String> failing(AtomicInteger calls, int... statuses) {
        return Single.defer(() -> {
            int n = calls.getAndIncrement();
            if (n < statuses.length) {
                return Single.error(new BleGattException(statuses[n], BleGattOperationType.CHARACTERISTIC_WRITE));
            }
            return Single.just("written");
        });
    }

    @Test
    public void busyDeviceIsRetriedAfterTheSlowDelay() {
        AtomicInteger calls = new AtomicInteger();
        // test() subscribes at time zero, so the first call fails at once.
        TestObserver<String> result = failing(calls, 17).retryWhen(ScanRetryPolicy.retryOnScanError(3, 2, 10)).test();

        time.advanceTimeBy(1, TimeUnit.SECONDS);
        // One second in, only the first call has run, because status 17 waits 2 seconds.
        assertEquals(1, calls.get());
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        // At 2 seconds the retry runs and succeeds.
        result.assertValue("written");
    }

    @Test
    public void sleepingDeviceWaitsTheSleepDelay() {
        AtomicInteger calls = new AtomicInteger();
        TestObserver<String> result = failing(calls, 131).retryWhen(ScanRetryPolicy.retryOnScanError(3, 2, 10)).test();

        // At 9 seconds there is still no value, because status 131 waits 10 seconds.
        time.advanceTimeBy(9, TimeUnit.SECONDS);
        result.assertNoValues();
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        result.assertValue("written");
    }

    @Test
    public void theBudgetEndsTheRetriesWithTheError() {
        AtomicInteger calls = new AtomicInteger();
        // Three failures are queued but the limit is 2, so after the second failure the error
        // passes on instead of a third call.
        TestObserver<String> result = failing(calls, 17, 17, 17).retryWhen(ScanRetryPolicy.retryOnScanError(2, 2, 10)).test();

        time.advanceTimeBy(10, TimeUnit.SECONDS);
        // Two calls: the first and one retry.
        assertEquals(2, calls.get());
        result.assertError(BleGattException.class);
    }
}
