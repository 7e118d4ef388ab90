/*
 * Exercises the repositories that RepositoryFactory.init builds against a MiddlewareServer running
 * locally. Before each test, the server is started, a session is opened to get an api key and
 * secret, and one virtual key is issued. Then the factory is initialised and its RestApi is
 * pointed at the server's port. Each test sets authentication itself and then drives the virtual
 * key or ECU command repository. The server is stopped after each test.
 */
package com.solraria.kaas.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException;
import com.solraria.kaas.core.repository.exception.VirtualKeyNotFoundException;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.security.core.SecurityCore;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.stubs.keyless.MiddlewareServer;

/**
 * The repositories RepositoryFactory.init builds, against the middleware stand-in: a wrong secret
 * is refused as unauthorised; a revoked key leaves the cache; an ECU command left by a failed upload
 * goes with the next one and leaves the store with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddlewareRepositoriesTest {

    private MiddlewareServer middleware;
    private RestApi restApi;
    private VirtualKeyRepository keys;
    private String apiKey;
    private String secret;
    private String keyId;

    @Before
    public void openSession() throws Exception {
        middleware = new MiddlewareServer(SecurityCore.generateKeyPair());
        // Port 0 lets the server choose a free port, which port() later reports.
        middleware.start(0);
        String phoneKey = Base64.getEncoder().encodeToString(SecurityCore.generateKeyPair().getPublic().getEncoded());
        // The session request is "1$" followed by base64 UTF-8 JSON carrying the phone's online
        // public key.
        String request = "1$" + Base64.getEncoder().encodeToString(("{\"onlinePublicKey\":\"" + phoneKey + "\"}").getBytes(StandardCharsets.UTF_8));
        String response = middleware.openSession(request, "localhost:" + middleware.port() + "/");
        // The split takes a regex, so "$" must be escaped; the base64 part after it decodes to
        // JSON whose clearTextMessage holds the credentials.
        JsonObject body = new Gson().fromJson(new String(Base64.getDecoder().decode(response.split("\\$")[1]), StandardCharsets.UTF_8),
                JsonObject.class).getAsJsonObject("clearTextMessage");
        apiKey = body.get("apiKey").getAsString();
        secret = body.get("secretKey").getAsString();
        // The key is valid for one hour from now on shared device "accm-1"; its id is what the
        // revocation test revokes.
        keyId = middleware.issueVirtualKey(apiKey, "accm-1", SecurityCore.generateKeyPair().getPublic().getEncoded(),
                "ACCM0011223344556677", "RABBIT", Instant.now(), Instant.now().plusSeconds(3600));
        // The factory is a singleton and is initialised again in every test; getRestApi and the
        // repositories are read only after init.
        RepositoryFactory.INSTANCE.init(RuntimeEnvironment.getApplication());
        restApi = RepositoryFactory.INSTANCE.getRestApi();
        // The session was opened without a scheme, but the REST client needs the full https URL.
        restApi.baseUrl("https://localhost:" + middleware.port() + "/");
        keys = RepositoryFactory.INSTANCE.getVirtualKeyRepository();
    }

    @After
    public void stop() {
        middleware.stop();
    }

    @Test
    public void aWrongSecretIsRefusedAsUnauthorised() {
        restApi.setAuthentication(apiKey, "not-the-secret");

        // awaitDone waits up to 10 seconds; errors().get(0) throws if no error arrived, which
        // fails the test.
        Throwable error = keys.refreshVirtualKeys().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);

        // Passing the error as the message shows what was thrown when the type is wrong.
        assertTrue(String.valueOf(error), error instanceof ApiUnauthorizedException);
    }

    @Test
    public void aRevokedKeyLeavesTheCache() {
        restApi.setAuthentication(apiKey, secret);
        // Refreshing first puts the issued key in the cache, so the revocation has something to
        // remove.
        keys.refreshVirtualKeys().blockingGet();
        RevokeVirtualKeyJsonRequest revoke = new RevokeVirtualKeyJsonRequest();
        revoke.setId(keyId);

        assertEquals(VirtualKeyRevocationResult.SUCCESSFUL, keys.revokeVirtualKey(revoke).blockingGet());
        // After revocation, the lookup with the second argument true fails with
        // VirtualKeyNotFoundException, and the next line shows a fresh refresh returns no keys.
        Throwable error = keys.getVirtualKey(keyId, true).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertTrue(String.valueOf(error), error instanceof VirtualKeyNotFoundException);
        assertTrue(keys.refreshVirtualKeys().blockingGet().isEmpty());
    }

    @Test
    public void aCommandLeftByAFailedUploadLeavesTheStoreWithTheNext() {
        restApi.setAuthentication(apiKey, secret);
        EcuCommandRepository commands = RepositoryFactory.INSTANCE.getEcuCommandRepository();
        // Points the API at port 1 so that the first upload fails; its outcome is only waited for,
        // not checked.
        restApi.baseUrl("https://localhost:1/");
        commands.sendEcuCommands(Collections.singletonList(command("first"))).test().awaitDone(30, java.util.concurrent.TimeUnit.SECONDS);
        restApi.baseUrl("https://localhost:" + middleware.port() + "/");

        // The second send succeeds, the server has received two commands (the leftover "first" and
        // "second"), and the store ends empty.
        assertTrue(commands.sendEcuCommands(Collections.singletonList(command("second"))).blockingGet());
        assertEquals(2, middleware.ecuCommands.size());
        assertTrue(commands.getAll().blockingGet().isEmpty());
    }

    /**
     * Each command names "accm-1", the device the issued key belongs to.
     */
    private static EcuCommandPrivate command(String encoded) {
        EcuCommandPrivate command = new EcuCommandPrivate();
        command.setEncodedMessage(encoded);
        command.setSharedDeviceId("accm-1");
        return command;
    }
}
