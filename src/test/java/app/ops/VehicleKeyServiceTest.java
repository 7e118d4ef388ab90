/*
 * Tests VehicleKeyService under Robolectric. It checks the init gate and a session token without
 * its separator. It then runs a full key lifecycle against the servers that StandIns.startAll
 * starts. Before any session, create, update and revoke must fail with SessionClosedException.
 * After a session is opened, a three-hour key is created, extended to five hours and revoked, and
 * keyIds checks the server's list after each step. The test also checks that revoking clears
 * KnownKeyStore and that a second revoke fails with a 404 ApiException.
 */
package app.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.status.AuthenticationResult;
import app.status.CreateVirtualKeyRequest;
import app.status.RevokeVirtualKeyRequest;
import app.status.SessionRequest;
import app.status.SessionToken;
import app.status.UpdateVirtualKeyRequest;
import app.status.VirtualKey;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.VirtualKeyRevocationResult;
import com.solraria.kaas.core.repository.exception.ApiException;
import com.solraria.kaas.library.exception.NotInitializedException;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import keys.KnownKeyStore;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.stubs.StandIns;
import uk.co.obrinor.ui.driverBookings.KeylessBookingScreenTest;

/**
 * The facade refuses calls until init has built it, and takes them once it has; its key create,
 * update and revoke answer a closed session, and with the session open (begun behind the
 * shut lookup) make, change and revoke keys on the middleware stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleKeyServiceTest {

    @Test
    public void callsBeforeASuccessfulInitAreRefused() {
        // Before init, even a plain query throws NotInitializedException.
        VehicleKeyService service = new VehicleKeyService();
        try {
            service.isSessionOpened();
            fail();
        } catch (NotInitializedException expected) {
        }
        // After init the same query answers, and it is false because no session exists.
        service.init(RuntimeEnvironment.getApplication());
        assertFalse(service.isSessionOpened());
    }

    @Test
    public void aSessionTokenWithoutItsSeparatorIsInvalid() {
        VehicleKeyService service = new VehicleKeyService();
        service.init(RuntimeEnvironment.getApplication());

        // This test starts no servers, so the result comes from checking the token itself.
        assertEquals(AuthenticationResult.INVALID_SESSION_RESPONSE_TOKEN, service.openSession(SessionToken.create("1")).execute());
    }

    @Test
    public void keysAreCreatedUpdatedAndRevokedInAnOpenSessionOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns all = StandIns.startAll();
        try {
            VehicleKeyService service = new VehicleKeyService();
            service.init(app);
            RevokeVirtualKeyRequest revoke = new RevokeVirtualKeyRequest();
            revoke.setVirtualKeyId("vk-1");
            // Before any session, each operation must end with SessionClosedException within five
            // seconds. The executeAsync result is cast to Single for test().
            for (Operation operation : new Operation[] {service.createVirtualKey(new CreateVirtualKeyRequest()),
                    service.updateVirtualKey(new UpdateVirtualKeyRequest()), service.revokeVirtualKey(revoke)}) {
                ((Single<?>) operation.executeAsync()).test().awaitDone(5, TimeUnit.SECONDS).assertError(SessionClosedException.class);
            }

            // The library's session request, answered by the middleware; the open begins behind the lookup.
            String box = "accm-204-0001";
            all.car(box);
            // The library builds the session request, and its token goes to the keyless server's
            // openSession together with that server's own address.
            SessionRequest request = service.createSessionRequestToken().execute();
            KeylessBookingScreenTest.openSessionBehindTheLookup(
                    all.keyless.openSession(request.getToken(), "localhost:" + all.keyless.port() + "/"));

            // Milliseconds are dropped because the server keeps times in whole seconds, as the
            // divide by 1000 in the validity_end_date check shows.
            DateTime start = DateTime.now().withMillisOfSecond(0);
            CreateVirtualKeyRequest create = new CreateVirtualKeyRequest();
            create.setSharedDeviceId(box);
            create.setValidityStartDate(start);
            create.setValidityEndDate(start.plusHours(3));
            // The type witness picks VirtualKey as the generic execute's result.
            String id = service.createVirtualKey(create).<VirtualKey>execute().getId();
            assertTrue(keyIds(service).contains(id));

            UpdateVirtualKeyRequest update = new UpdateVirtualKeyRequest();
            update.setVirtualKeyId(id);
            update.setValidityEndDate(start.plusHours(5));
            // The update must keep the key's id.
            assertEquals(id, service.updateVirtualKey(update).<VirtualKey>execute().getId());
            // The stored end is in seconds: start plus five hours, in milliseconds, divided by
            // 1000.
            assertEquals(start.plusHours(5).getMillis() / 1000, all.keyless.virtualKey(id).get("validity_end_date"));
            assertTrue(keyIds(service).contains(id));

            // A connect to the box would have marked the key known; revoked, it is known no more.
            VirtualKeyPrivate known = new VirtualKeyPrivate();
            known.setId(id);
            // The key is marked known by hand so the revoke's effect can be checked. The later
            // check uses a new KnownKeyStore on the same app, so the state is not held in this
            // instance.
            new KnownKeyStore(app).markKnown(known);
            revoke.setVirtualKeyId(id);
            // revoke is reused with the real id in place of "vk-1".
            assertEquals(VirtualKeyRevocationResult.SUCCESSFUL, service.revokeVirtualKey(revoke).execute());
            assertFalse(keyIds(service).contains(id));
            assertFalse(new KnownKeyStore(app).isKnown(known));

            // Revoking the same key again must fail; the first error is read after waiting up to
            // ten seconds.
            Throwable refused = ((Single<?>) service.revokeVirtualKey(revoke).executeAsync()).test()
                    .awaitDone(10, TimeUnit.SECONDS).errors().get(0);
            // The error's text is the message of the assert, so an unexpected error shows what it
            // was.
            assertTrue(String.valueOf(refused), refused instanceof ApiException && ((ApiException) refused).getCode() == 404);
        } finally {
            // Stops the servers even when a check fails.
            StandIns.stopAll();
        }
    }

    /** The ids of the keys the middleware lists for the session, through the facade. */
    private static List<String> keyIds(VehicleKeyService service) {
        List<String> ids = new ArrayList<>();
        // blockingFirst reads only the first list the Flowable emits; any later emissions are
        // ignored.
        for (VirtualKey key : service.getVirtualKeys().<Flowable<List<VirtualKey>>>executeAsync().blockingFirst()) {
            ids.add(key.getId());
        }
        return ids;
    }
}
