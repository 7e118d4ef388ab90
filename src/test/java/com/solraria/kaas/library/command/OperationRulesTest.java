/*
 * Checks the rules operations enforce, using real Settings over the Robolectric application.
 * ActionProvider.create gives a DisconnectVehicleCommand. select wraps that command together with
 * a repository backed by the stored list into a SelectVirtualKeyCommand. One test shows that an
 * operation refuses while the session flag is unset and cannot be started twice. The other shows
 * that selecting a key without a bluetooth name fails and stores no selection.
 */
package com.solraria.kaas.library.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;

import app.config.Settings;
import app.mapping.VirtualKeyMapper;
import app.ops.Operation;
import app.status.SelectVirtualKeyRequest;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.VirtualKeyRevocationResult;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.library.exception.SessionClosedException;
import com.solraria.kaas.library.exception.VirtualKeyException;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.CancelableThreadsExecutor;
import scheduling.SdkScheduler;

/** Operation rules: a closed session refuses, an operation runs once, a selected key must name its vehicle. */
@RunWith(RobolectricTestRunner.class)
public class OperationRulesTest {

    private final CancelableThreadsExecutor executor = new CancelableThreadsExecutor();
    private final SdkScheduler scheduler = new SdkScheduler();
    /**
     * The keys repository() serves; evictAll on that repository empties it.
     */
    private final List<VirtualKeyPrivate> stored = new ArrayList<>();
    private Settings settings;

    @Before
    public void setUp() {
        // A new Settings each test; the first test never sets SESSION_OPEN.
        settings = new Settings(RuntimeEnvironment.getApplication());
    }

    private SelectVirtualKeyCommand select() {
        // The two trailing nulls are passed through as given; the resulting command becomes the
        // disconnect argument of the selection command.
        DisconnectVehicleCommand disconnect = ActionProvider.create(executor, scheduler, settings, null, null);
        return new SelectVirtualKeyCommand(executor, scheduler, settings, new VirtualKeyMapper(), repository(), disconnect);
    }

    private static VirtualKeyPrivate key(String id, String bluetoothName) {
        VirtualKeyPrivate key = new VirtualKeyPrivate();
        key.setId(id);
        key.setBluetoothName(bluetoothName);
        // Every key made here belongs to device "box-1".
        key.setSharedDeviceId("box-1");
        return key;
    }

    @Test
    public void aClosedSessionRefusesAndAnOperationRunsOnlyOnce() {
        // executeAsync is cast to Single because the tests read its result that way.
        Operation operation = ActionProvider.create(executor, scheduler, settings, null, null).executeCompletable(null);

        ((Single<?>) operation.executeAsync()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(SessionClosedException.class);
        // Calling executeAsync a second time on the same operation must throw
        // IllegalStateException at once; fail() runs if it returns.
        try {
            operation.executeAsync();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aKeyWithoutItsVehicleNameIsRefused() {
        // With the session open, the refusal below can only come from the key itself.
        settings.setFlag(Settings.Key.SESSION_OPEN);
        // The key exists under "vk-2" but has a null bluetooth name.
        stored.add(key("vk-2", null));

        ((Single<?>) select().executeCompletable(SelectVirtualKeyRequest.create("vk-2")).executeAsync())
                .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(VirtualKeyException.class);
        // Read with a default of "0", the selected id is still "0", so no id was stored.
        assertEquals("0", settings.getString(Settings.Key.SELECTED_VIRTUAL_KEY_ID, "0"));
    }

    /** The keys the middleware listed, by id. */
    private VirtualKeyRepository repository() {
        // Only the lookup by id is served; every other query throws UnsupportedOperationException,
        // so an unexpected call surfaces as an error.
        return new VirtualKeyRepository() {
            @Override
            public Single<List<VirtualKeyPrivate>> getVirtualKey(String virtualKeyId) {
                // Matches ids exactly: no match gives an empty list, and every duplicate id is
                // returned.
                List<VirtualKeyPrivate> found = new ArrayList<>();
                for (VirtualKeyPrivate key : stored) {
                    if (key.getId().equals(virtualKeyId)) {
                        found.add(key);
                    }
                }
                return Single.just(found);
            }

            @Override public Single<List<VirtualKeyPrivate>> refreshVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyPrivate> getVirtualKey(String id, boolean local) { throw new UnsupportedOperationException(); }
            @Override public Flowable<List<VirtualKeyPrivate>> getVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Flowable<List<VirtualKeyPrivate>> getLocalVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Single<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> keys) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public void evictAll() { stored.clear(); }
            // The Parcelable methods are empty; the tests never parcel this repository.
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }
}
