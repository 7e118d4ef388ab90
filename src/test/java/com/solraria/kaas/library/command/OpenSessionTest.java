package com.solraria.kaas.library.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Parcel;

import app.config.CredentialStore;
import app.config.Settings;
import app.status.AuthenticationResult;

import com.runtime.loader.ClassResolver;
import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RtcSyncJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.GetMiddlewarePublicKeyJsonResponse;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.core.SecurityCore;
import com.solraria.kaas.core.security.provider.KeyStoreSecurityProvider;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.CancelableThreadsExecutor;
import scheduling.SdkScheduler;

import uk.co.obrinor.stubs.keyless.MiddlewareServer;

/**
 * Opening the SDK session with the backend's token: accepted only when a shipped key file signed
 * the backend key; the session then points the middleware client at the token's server.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSessionTest {

    /** The asset opener the key-file reader looks up by a hidden name; the test hands it the plain one. */
    public static InputStream open(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }

    private Application app;
    private Settings settings;
    private SecurityController security;
    private String baseUrl;
    private String apiKey;

    @Before
    public void setUp() throws Exception {
        ClassResolver.methodCache.put(-1622394145, OpenSessionTest.class.getMethod("open", AssetManager.class, String.class));
        app = RuntimeEnvironment.getApplication();
        settings = new Settings(app);
        security = new KeyStoreSecurityProvider(app, 5, TimeUnit.SECONDS, 0, 0, TimeUnit.MILLISECONDS, 0, TimeUnit.SECONDS);
        security.initProvider(false).blockingGet();
    }

    private AuthenticationResult open(MiddlewareServer middleware) {
        String request = "1$" + java.util.Base64.getEncoder().encodeToString(
                ("{\"onlinePublicKey\":\"" + security.getPublicKey(true).blockingGet() + "\"}").getBytes());
        String token = middleware.openSession(request, "localhost:18091/");
        OpenSessionCommand command = new OpenSessionCommand(new CancelableThreadsExecutor(), new SdkScheduler(), security,
                settings, new CredentialStore(app), restApi(), app);
        return command.executeCompletable(OpenSessionCommand.SessionResponseTokenParams.of(token)).execute();
    }

    @Test
    public void aTokenFromTheShippedKeysBackendOpensTheSession() throws Exception {
        MiddlewareServer middleware = new MiddlewareServer(MiddlewareServer.rootKey(
                Paths.get("stubs/data/keyless-middleware-root-key.txt"), Paths.get("src/main/assets/kaas/middleware_public_key.txt")));

        assertEquals(AuthenticationResult.SUCCESSFUL, open(middleware));
        assertTrue(settings.isFlagSet(Settings.Key.SESSION_OPEN));
        assertEquals("https://localhost:18091/", baseUrl);
        assertEquals(java.util.Base64.getEncoder().encodeToString(middleware.backendPublicKey()),
                settings.getString(Settings.Key.MIDDLEWARE_PUBLIC, null).trim());
        assertEquals(AuthenticationResult.ALREADY_OPEN, open(middleware));
    }

    @Test
    public void aBackendKeyNoShippedKeySignedIsRefused() throws Exception {
        assertEquals(AuthenticationResult.INVALID_SIGNATURE, open(new MiddlewareServer(SecurityCore.generateKeyPair())));
        assertFalse(settings.isFlagSet(Settings.Key.SESSION_OPEN));
    }

    /** The middleware client as the session configures it. */
    private RestApi restApi() {
        return new RestApi() {
            @Override public void setAuthentication(String key, String secret) { apiKey = key; }
            @Override public void baseUrl(String url) { baseUrl = url; }
            @Override public void setSdkVersion(String version) { }
            @Override public Single<RtcSyncPrivate> getRtcSync(RtcSyncJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<List<EcuMessage>> getEcuMessages(String id) { throw new UnsupportedOperationException(); }
            @Override public Single<List<EcuMessage>> getEcuMessages(List<String> ids) { throw new UnsupportedOperationException(); }
            @Override public Single<Boolean> sendEcuCommands(EcuCommandJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<List<VirtualKey>> getVirtualKeys() { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<Long> getServerTime() { throw new UnsupportedOperationException(); }
            @Override public Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request) { throw new UnsupportedOperationException(); }
            @Override public Single<GetMiddlewarePublicKeyJsonResponse> getMiddlewarePublicKey() { throw new UnsupportedOperationException(); }
            @Override public int describeContents() { return 0; }
            @Override public void writeToParcel(Parcel dest, int flags) { }
        };
    }
}
